/*
 * Carries an employee id, adjustment date and political-status code; syncPersonalPolity sends them
 * under "emplid", "date" and "polt" as given, without the empty-to-"" defaulting used for awards.
 */
package com.calrenor.people.soft.service;

/*
    同步到人事系统的政治面貌信息
 */
public class PeopleSoftPersonal {
    //职工编号
    private String emplid;
    //调整日期
    private String date;
    //政治面貌编码
    private String polt;

    public String getEmplid() {
        return emplid;
    }

    public void setEmplid(String emplid) {
        this.emplid = emplid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPolt() {
        return polt;
    }

    public void setPolt(String polt) {
        this.polt = polt;
    }

}
