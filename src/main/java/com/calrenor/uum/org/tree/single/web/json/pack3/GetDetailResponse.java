/*
 * Root node for a detail response. It mirrors ChildrenData field for field, and its children list
 * holds that package's ChildrenData, so everything below the root is ChildrenData. The same six
 * getters (id, level, selected, expand, leaf, disabled) throw a RuntimeException on a null field.
 * Title, pid, data and children are returned as stored, null included.
 */
package com.calrenor.uum.org.tree.single.web.json.pack3;

import java.util.List;

public class GetDetailResponse {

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
     * Every field is null after this constructor; set the six checked fields before reading them.
     */
    public GetDetailResponse() {
    }

    public GetDetailResponse(String id, String title, String pid, String level, Boolean selected, Boolean expand,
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
     * Throws on a null id, so a detail response cannot be read back without one.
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
     * Returns the stored list by reference. Edits made through it change this response's tree, and
     * null means no children were set.
     */
    public List<ChildrenData> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenData> children) {
        this.children = children;
    }
}
