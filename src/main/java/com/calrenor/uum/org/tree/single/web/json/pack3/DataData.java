/*
 * Bean of four unchecked string attributes hung off each node in this package. Any field may be
 * null and its getter simply returns it.
 */
package com.calrenor.uum.org.tree.single.web.json.pack3;

public class DataData {

    private String orgName;

    private String dataPath;

    private String orgCategory;

    private String orgCategoryCode;

    public DataData() {
    }

    /**
     * Copies the four arguments into fields in the order orgName, dataPath, orgCategory,
     * orgCategoryCode.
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
