/*
 * Mutable bean for one node of a tree. It holds the node's own text and flags, a DataData with
 * four string attributes, and a list of further ChildrenData, so nesting goes as deep as those
 * lists go. The id, level, selected, expand, leaf and disabled getters throw a RuntimeException
 * while their field is null. The title, pid, data and children getters return null freely. Each of
 * those six fields must therefore be set, through the full constructor or its setter, before any
 * code reads it through its getter.
 */
package com.calrenor.uum.org.tree.single.web.json.pack1;

import java.util.List;

public class ChildrenData {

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
     * Leaves every field null, so the six checked getters throw until their setters run.
     */
    public ChildrenData() {
    }

    /**
     * Stores each argument as given. Passing null for a checked field is accepted here and only
     * fails later, when that field's getter is called.
     */
    public ChildrenData(String id, String title, String pid, String level, Boolean selected, Boolean expand,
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

    /**
     * Never returns null, so callers can unbox the result without a null check; an unset flag
     * surfaces as the exception instead.
     */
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
     * Returns the stored list itself, not a copy, so changes made through it alter this node's
     * subtree. It is null when no children were set.
     */
    public List<ChildrenData> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenData> children) {
        this.children = children;
    }
}
