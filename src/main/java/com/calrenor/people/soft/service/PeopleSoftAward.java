/*
 * Holds one teacher's personal award record as plain strings for sending to the HR system.
 * syncPersonalAward copies every field except businessId into an upper-case keyed map, turning
 * null or empty values into "", and stores the whole object, businessId included, as JSON in the
 * sync log. Nothing is validated or converted here; the only rewrite happens at send time, when
 * the award date loses its hyphens.
 */
package com.calrenor.people.soft.service;

/*
       同步优秀教师个人获奖信息到人事系统的参数
 */
public class PeopleSoftAward{

    //职工号
    private String emplId;

    //表示要采取的动作
    private String action;

    /**
     * Sent unchanged under the key SEQNBR; the same key is read back from a successful award reply
     * and becomes the returned businessId.
     */
    private String seqnbr;

    //获奖类别
    private String awardType;
    /**
     * Sent under B_AW_TYPE_OT, next to awardType, which goes as B_AWARD_TYPE.
     */
    private String awTypeOt;


    //获奖级别
    private String awardLvl;
    /**
     * Sent under B_AW_LVL_OT, next to awardLvl, which goes as B_AWARD_LVL.
     */
    private String awLvlOt;


//    奖项名称

    private String awardName;

    /**
     * Sent under B_PRJCT_ROLE.
     */
    private String prjctRole;

    /**
     * Sent under B_MNRSP_PSN_SW.
     */
    private String mnrspPsnSw;


    //格式：yyyy-mm-dd，发送时去掉“-”

    private String awardDt;

    //奖项单位

    private String awardUnit;

    //主管部门
    private String awardRm;
    //奖励类别

    private String prizeType;

    //课题名称
    private String projectName;
    //个人在课题中的排名

    private String awardRank;

    //奖励金额
    private String prizeAwrd;


//    业务系统主键

    private String businessId;

    public String getEmplId() {
        return emplId;
    }

    public void setEmplId(String emplId) {
        this.emplId = emplId;
    }


    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getAwTypeOt() {
        return awTypeOt;
    }

    public void setAwTypeOt(String awTypeOt) {
        this.awTypeOt = awTypeOt;
    }

    public String getAwardLvl() {
        return awardLvl;
    }

    public void setAwardLvl(String awardLvl) {
        this.awardLvl = awardLvl;
    }

    public String getAwLvlOt() {
        return awLvlOt;
    }

    public void setAwLvlOt(String awLvlOt) {
        this.awLvlOt = awLvlOt;
    }

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getPrjctRole() {
        return prjctRole;
    }

    public void setPrjctRole(String prjctRole) {
        this.prjctRole = prjctRole;
    }

    public String getMnrspPsnSw() {
        return mnrspPsnSw;
    }

    public void setMnrspPsnSw(String mnrspPsnSw) {
        this.mnrspPsnSw = mnrspPsnSw;
    }

    public String getAwardDt() {
        return awardDt;
    }

    /**
     * No format check happens here; at send time every "-" is removed, so "yyyy-mm-dd" goes out as
     * "yyyymmdd", and a value without hyphens goes out unchanged.
     */
    public void setAwardDt(String awardDt) {
        this.awardDt = awardDt;
    }

    public String getAwardUnit() {
        return awardUnit;
    }

    public void setAwardUnit(String awardUnit) {
        this.awardUnit = awardUnit;
    }

    public String getAwardRm() {
        return awardRm;
    }

    public void setAwardRm(String awardRm) {
        this.awardRm = awardRm;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAwardRank() {
        return awardRank;
    }

    public void setAwardRank(String awardRank) {
        this.awardRank = awardRank;
    }

    public String getPrizeAwrd() {
        return prizeAwrd;
    }

    public void setPrizeAwrd(String prizeAwrd) {
        this.prizeAwrd = prizeAwrd;
    }

    /**
     * businessId is never put into the request map; it only keys the HrSyncLog row written after
     * each award sync, and listRewardSoft looks rows up by it.
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSeqnbr() {
        return seqnbr;
    }

    public void setSeqnbr(String seqnbr) {
        this.seqnbr = seqnbr;
    }
}
