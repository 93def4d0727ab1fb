/*
 * Plain holder of four string attributes attached to a tree node. Unlike the node classes, none of
 * its getters checks for null, so every field may stay null after the no-argument constructor.
 */
package com.calrenor.uum.org.tree.single.web.json.pack1;

public class DataData {

    private String orgName;

    private String dataPath;

    private String orgCategory;

    private String orgCategoryCode;

    public DataData() {
    }

    /**
     * Stores the four strings in argument order (orgName, dataPath, orgCategory, orgCategoryCode)
     * with no checks, so swapped arguments go unnoticed.
     */
    public DataData(String orgName, String dataPath, String orgCategory, String orgCategoryCode) {
        this.orgName = orgName;
        this.dataPath = dataPath;
        this.orgCategory = orgCategory;
        this.orgCategoryCode = orgCategoryCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getOrgCategory() {
        return orgCategory;
    }

    public void setOrgCategory(String orgCategory) {
        this.orgCategory = orgCategory;
    }

    public String getOrgCategoryCode() {
        return orgCategoryCode;
    }

    public void setOrgCategoryCode(String orgCategoryCode) {
        this.orgCategoryCode = orgCategoryCode;
    }
}
