// Stands in for the missing framework class com.calrenor.kduck.module.apidata.builder.model.Tree.
package com.calrenor.kduck.module.apidata.builder.model;

import java.util.List;

/**
 * One node of a built tree: the element it was built from (data), its id, title and parent id, its
 * depth counted from 1 at the roots, and its flags. Children stay null until a child is attached.
 */
public class Tree<T> {

    private final String id;

    private final String title;

    private final String pid;

    private final T data;

    private final boolean selected;

    private final boolean disabled;

    private int level;

    private boolean expand;

    private boolean leaf;

    private List<Tree<T>> children;

    public Tree(String id, String title, String pid, T data, boolean selected, boolean disabled) {
        this.id = id;
        this.title = title;
        this.pid = pid;
        this.data = data;
        this.selected = selected;
        this.disabled = disabled;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPid() {
        return pid;
    }

    public T getData() {
        return data;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean getExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean getLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public List<Tree<T>> getChildren() {
        return children;
    }

    public void setChildren(List<Tree<T>> children) {
        this.children = children;
    }
}
