/*
 * A mutable bean of nine String properties with a no-argument constructor and a getter and setter
 * each, so it can be built empty and filled field by field. It holds no logic.
 */
package com.calrenor.uum.org.tree.single.web.json.pack4;

/**
 * One user of the organisation user list. Every field is text and may be null.
 */
public class ListOrgUserResponse {

    private String userId;

    private String userName;

    /**
     * gender and political are free text rather than codes checked against a list.
     */
    private String gender;

    private String phone;

    /**
     * orgName holds a name, not an id, so no link to an organisation record is kept here.
     */
    private String orgName;

    private String political;

    private String userCode;

    private String email;

    /**
     * birthday and phone are text, so their format is whatever the filler writes; nothing here
     * parses them.
     */
    private String birthday;

    public ListOrgUserResponse() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPolitical() {
        return political;
    }

    public void setPolitical(String political) {
        this.political = political;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
