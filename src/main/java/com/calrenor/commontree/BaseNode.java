/*
 * Abstract base for tree nodes. Subclasses supply the id, parent id, title, tree path and payload.
 * This class holds the child list, the display flags (expand, selected, disabled, checkDisabled)
 * and an attached DataData value. Children are added one at a time with addChild or replaced all
 * at once with setChildrenList, and callers read them only through a read-only view.
 */
package com.calrenor.commontree;

import com.calrenor.uum.org.tree.single.web.json.pack1.DataData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseNode<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty mutable list, so addChild works without any prior setup.
     */
    private List<BaseNode> children = new ArrayList<>();


    private Boolean expand = false;
    private Boolean selected = false;
    private Boolean disabled = false;

    /**
     * checkDisabled defaults to true, while the other three flags default to false.
     */
    private Boolean checkDisabled = true;


    public abstract String getId();
    public abstract String getPid();
    public abstract String getTitle();
    public abstract String getTreePath();

    public Boolean getExpand() {
        return expand;
    }

    public void setExpand(Boolean expand) {
        this.expand = expand;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getCheckDisabled() {
        return checkDisabled;
    }

    public void setCheckDisabled(Boolean checkDisabled) {
        this.checkDisabled = checkDisabled;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    //树中对象数据
    public abstract T getTreeData();

    /**
     * @param child 孩子节点
     */
    public void addChild(BaseNode child) {
        children.add(child);
    }

    /**
     * @param childrenList 孩子节点列表
     */
    public void setChildrenList(List<BaseNode> childrenList) {
        // Stores the given list itself rather than a copy, so later changes to the caller's list
        // show up here. If an unmodifiable list is passed, addChild then throws
        // UnsupportedOperationException.
        children = childrenList;
    }

    /**
     * @return 不可变更的直接孩子列表
     */
    public List<BaseNode> getChildren() {
        // The view wraps the live list, so it reflects later addChild calls but rejects any change
        // made through it.
        return Collections.unmodifiableList(children);
    }

    private DataData data;

    public DataData getData() {
        return data;
    }

    public void setData(DataData data) {
        this.data = data;
    }
}
