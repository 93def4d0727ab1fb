package com.calrenor.commontree;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Node of the HR organization tree, built from one BOE_ORG_INFO row: id is the orgId, pid and
 * parentId both hold the orgParentId, treePath the DATA_PATH. orgType may be null, and such a node
 * never passes an org type filter.
 */
public class HrOrgNode extends BaseNode<HrOrgNode> {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String shortTitle;
    private String orgType;
    private String parentId;
    private String treePath;
    private int level;

    public HrOrgNode(String id, String title, String shortTitle, String orgType, String parentId, String treePath, int level) {
        this.id = id;
        this.title = title;
        this.shortTitle = shortTitle;
        this.orgType = orgType;
        this.parentId = parentId;
        this.treePath = treePath;
        this.level = level;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getPid() {
        return parentId;
    }

    public String getParentId() {
        return parentId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getOrgType() {
        return orgType;
    }

    @Override
    public String getTreePath() {
        return treePath;
    }

    public int getLevel() {
        return level;
    }

    /**
     * The node carries its own data; left out of the JSON, which would otherwise nest the node in
     * itself.
     */
    @Override
    @JsonIgnore
    public HrOrgNode getTreeData() {
        return this;
    }
}
