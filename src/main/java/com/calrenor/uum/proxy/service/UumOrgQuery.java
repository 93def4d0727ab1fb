/*
 * A mutable holder that a caller fills with filters and a page, hands to the lookup, and reads
 * back through getResultList once the lookup has run. resultList has no initial value, so it reads
 * null until it is set.
 */
package com.calrenor.uum.proxy.service;

import com.calrenor.kduck.service.Page;

import java.util.List;

/**
 * Filters of an organisation lookup and, after the lookup, its result list. A filter left
 * null is not applied; a null page returns every match.
 */
public class UumOrgQuery {

    private String[] orgIds;

    /**
     * parentIds is stored and returned as the same array, so later changes to that array show
     * through the getter.
     */
    private String[] parentIds;

    private String pid;

    private String dataPath;

    private String orgName;

    private Page page;

    private List<UumOrgInfo> resultList;

    public UumOrgQuery() {
    }

    public String[] getOrgIds() {
        return orgIds;
    }

    public String[] getParentIds() {
        return parentIds;
    }

    public void setParentIds(String[] parentIds) {
        this.parentIds = parentIds;
    }

    public String getPid() {
        return pid;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<UumOrgInfo> getResultList() {
        return resultList;
    }

    /**
     * setResultList stores the given list reference, so the query and the caller share one list
     * object.
     */
    public void setResultList(List<UumOrgInfo> resultList) {
        this.resultList = resultList;
    }
}
