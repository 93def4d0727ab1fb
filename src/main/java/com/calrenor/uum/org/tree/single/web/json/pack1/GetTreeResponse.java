/*
 * Top-level tree node returned as a response. It has the same ten fields and the same
 * null-checking getters as ChildrenData in this package, and its children list holds ChildrenData
 * nodes, so the root is this type and every deeper level is ChildrenData. The id, level, selected,
 * expand, leaf and disabled getters throw a RuntimeException while their field is null. Title,
 * pid, data and children may be read back as null.
 */
package com.calrenor.uum.org.tree.single.web.json.pack1;

import java.util.List;

public class GetTreeResponse {

    private String id;

    private String title;

    private String pid;

    private String level;

    private Boolean selected;

    private Boolean expand;

    private Boolean leaf;

    private Boolean disabled;

    private DataData data;

    private List<ChildrenData> children;

    /**
     * Leaves all fields null; the six checked getters throw until each one is set.
     */
    public GetTreeResponse() {
    }

    public GetTreeResponse(String id, String title, String pid, String level, Boolean selected, Boolean expand,
            Boolean leaf, Boolean disabled, DataData data, List<ChildrenData> children) {
        this.id = id;
        this.title = title;
        this.pid = pid;
        this.level = level;
        this.selected = selected;
        this.expand = expand;
        this.leaf = leaf;
        this.disabled = disabled;
        this.data = data;
        this.children = children;
    }

    /**
     * Throws instead of returning null, so a response built without an id fails at the first read
     * of this property rather than silently carrying no id.
     */
    public String getId() {
        if (this.id == null)
            throw new RuntimeException("id不能为null");
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLevel() {
        if (this.level == null)
            throw new RuntimeException("level不能为null");
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Boolean getSelected() {
        if (this.selected == null)
            throw new RuntimeException("selected不能为null");
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getExpand() {
        if (this.expand == null)
            throw new RuntimeException("expand不能为null");
        return expand;
    }

    public void setExpand(Boolean expand) {
        this.expand = expand;
    }

    public Boolean getLeaf() {
        if (this.leaf == null)
            throw new RuntimeException("leaf不能为null");
        return leaf;
    }

    public void setLeaf(Boolean leaf) {
        this.leaf = leaf;
    }

    public Boolean getDisabled() {
        if (this.disabled == null)
            throw new RuntimeException("disabled不能为null");
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public DataData getData() {
        return data;
    }

    public void setData(DataData data) {
        this.data = data;
    }

    /**
     * Returns the list reference held by this response, so callers that add to it change the tree
     * this response returns.
     */
    public List<ChildrenData> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenData> children) {
        this.children = children;
    }
}
