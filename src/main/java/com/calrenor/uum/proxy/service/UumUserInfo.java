/*
 * Holds a flat snapshot of one person's HR record, built either empty for the setters or from an
 * HrUserInfo in one constructor pass. That constructor copies most values as they are and parses
 * two timestamps and an age, with fallbacks when parsing fails. It takes the text before the first
 * underscore of the duty, job and nationality values as codes. It also computes length of service
 * from work4Company to today as a years-and-months label. The getters return stored values, except
 * getIdCardNum, which falls back to idCard when idCardNum is empty.
 */
package com.calrenor.uum.proxy.service;

import com.calrenor.orguser.service.HrUserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.util.ObjectUtils;

public class UumUserInfo {

    private String userInfoId;
    private String userCode;
    private String sex;
    private String userName;
    private String mobile;
    private String rank;
    private String telephone;
    private String payrollPlace;
    private String type;
    private String workplace;
    private String email;
    private String status;
    private String orgId;
    private String orgPathId;
    private String orgPath;
    private String jobName;
    /**
     * Derived in the constructor from jobName, not copied from the source; the setter can
     * overwrite it.
     */
    private String jobCode;
    private String nation;
    private String orgName;
    private String idCardNum;
    /**
     * Filled from the source's getPolity, so the names differ between the two classes.
     */
    private String political;
    private String marital;
    private String education;
    private String residencePlace;
    /**
     * Set to 0 when the source age is missing or not a whole number, so 0 cannot be told apart
     * from an unknown age.
     */
    private Integer age;
    private String birthday;

    //薪酬支付地点
    private String bPayPlace;
    private String bPayPlcDescr;
    private String bEduTypeDescr;

    private String graduateSchool;
    /**
     * Stays null when the source text is missing or not in the month/day/year hour:minute:second
     * pattern.
     */
    private Date graduationTime;
    private String studyabroad;
    private String dutyName;
    /**
     * Derived from dutyName as the text before its first underscore.
     */
    private String dutyCode;
    private Date posBegDate;
    //聘用类型
    private String cgSilDescr;
    //聘用小类
    private String cgSilDescr2;
    //招聘渠道
    private String recruitmentChannels;
    //国籍
    private String nationality;
    //国籍
    private String nationnality;
    //籍贯
    private String nativePlace;
    //户口类型
    private String hukouTpDescr;
    //住所类型
    private String regresidence;

    private String idClass;
    /**
     * Used by getIdCardNum as the fallback when idCardNum is empty.
     */
    private String idCard;
    private String bBegDt;
    private String bEndDt;
    private String highestEducation;
    private String bHistEdlvl;
    private String  familyAddress;
    private String bNowAddress;
    private String stdPosition;
    private String bBandId;
    //开始在公司工作时间
    private String work4BOE;

    private String work4Company;
    /**
     * Derived as a label such as "3年2个月", counted from work4Company to the current date.
     */
    private String work4CompanyMonths;

    private String time2Work;
    private String bWorkplace;
    private String bTitleType;

    private String dimissionTime;

    /**
     * The part of nationnality before its first underscore, kept apart from the copied nationality
     * field.
     */
    private String nationalityStr;
    //是否是集团内部人员还是集团外部人员
    private String isMgr;

    /**
     * Leaves every field null, including derived ones such as work4CompanyMonths, age and the code
     * fields.
     */
    public UumUserInfo(){}

    /**
     * A null userInfo fails with a NullPointerException on the first getter. Derived fields are
     * computed from the source's own getters, not from this object's setters, so the order of the
     * copy lines matters only for work4Company, which must be set before the service-length block
     * reads it.
     */
    public UumUserInfo(HrUserInfo userInfo){
        this.userInfoId = userInfo.getUserInfoId();
        this.userCode = userInfo.getUserCode();
        this.sex = userInfo.getSex();
        this.userName = userInfo.getUserName();
        this.mobile = userInfo.getMobile();
        this.rank = userInfo.getRank();
        this.telephone = userInfo.getTelephone();
        this.payrollPlace = userInfo.getPayrollPlace();
        this.type = userInfo.getType();
        this.workplace = userInfo.getWorkplace();
        this.email = userInfo.getEmail();
        this.status = userInfo.getStatus();

        this.orgId = userInfo.getOrgId();
        this.orgPathId = userInfo.getOrgPathId();
        this.orgPath = userInfo.getOrgPath();
        this.jobName = userInfo.getJobName();

        this.idCardNum = userInfo.getIdCardNum();
        this.political = userInfo.getPolity();
        this.marital = userInfo.getMarital();

        this.education = userInfo.getEducation();
        this.residencePlace = userInfo.getResidencePlace();
        this.bPayPlace = userInfo.getBPayPlace();
        this.bPayPlcDescr = userInfo.getBPayPlcDescr();
        this.bEduTypeDescr = userInfo.getBEduTypeDescr();
        this.graduateSchool = userInfo.getGraduateSchool();
        // DateUtils.parseDate throws on null text and on text that matches no pattern; both are
        // swallowed, so graduationTime stays null. For example "07/01/2015 00:00:00" parses to
        // midnight on that day in the default time zone.
        try {
            this.graduationTime = DateUtils.parseDate(userInfo.getGraduationTime(), new String[]{"MM/dd/yyyy HH:mm:ss"});
        } catch (Exception e) {
        }
        this.studyabroad = userInfo.getStudyabroad();
        this.dutyName = userInfo.getDutyName();
        // The duty code is the text before the first underscore: "D01_Manager" gives "D01", and a
        // name with no underscore gives the whole name. A name made only of underscores splits
        // into an empty array, which the second check skips, leaving dutyCode null.
        if(!ObjectUtils.isEmpty(userInfo.getDutyName())){
            String[] s = userInfo.getDutyName().split("_");
            if(!ObjectUtils.isEmpty(s)){
                this.dutyCode = s[0];
            }
        }
        // Same rule as dutyCode: "J7_Engineer" gives jobCode "J7".
        if(!ObjectUtils.isEmpty(userInfo.getJobName())){
            String[] s = userInfo.getJobName().split("_");
            if(!ObjectUtils.isEmpty(s)){
                this.jobCode = s[0];
            }
        }
        // Same pattern and the same silent fallback to null as graduationTime.
        try {
            this.posBegDate = DateUtils.parseDate(userInfo.getPosBegDate(), new String[]{"MM/dd/yyyy HH:mm:ss"});
        } catch (Exception e) {
        }
        this.cgSilDescr = userInfo.getCgSilDescr();
        this.cgSilDescr2 = userInfo.getCgSilDescr2();
        this.recruitmentChannels = userInfo.getRecruitmentChannels();
        try {
            // Integer.valueOf rejects null, empty, decimal and padded text alike, so "35" gives 35
            // while "", " 35" or "35.0" all give 0.
            this.age = Integer.valueOf(userInfo.getAge());
        } catch (Exception e) {
            this.age = 0;
        }
        this.birthday = userInfo.getBirthday();
        this.nation = userInfo.getNation();
        // Read through the generic value lookup by key rather than a typed getter, so it is null
        // if the source carries no "orgName" entry.
        this.orgName =  userInfo.getValueAsString("orgName");
        this.nationality =userInfo.getNationality();
        // Uses the double-n nationnality value; "CHN_China" would give nationalityStr "CHN".
        if(!ObjectUtils.isEmpty(userInfo.getNationnality())){
            String[] s = userInfo.getNationnality().split("_");
            if(!ObjectUtils.isEmpty(s)){
                this.nationalityStr= s[0];
            }
        }
        this.nationnality = userInfo.getNationnality();
        this.nativePlace = userInfo.getNativePlace();
        this.hukouTpDescr = userInfo.getHukouTpDescr();
        this.idClass = userInfo.getIdClass();
        this.idCard = userInfo.getIdCard();
        this.bBegDt = userInfo.getBBegDt();
        this.bEndDt = userInfo.getBEndDt();
        this.highestEducation = userInfo.getHighestEducation();
        this.bHistEdlvl = userInfo.getBHistEdlvl();
        this.familyAddress = userInfo.getFamilyAddress();
        this.bNowAddress = userInfo.getBNowAddress();
        this.stdPosition = userInfo.getStdPosition();
        this.bBandId = userInfo.getBBandId();


        this.work4BOE = userInfo.getWork4Boe();
        this.work4Company = userInfo.getWork4Company();
        // 计算在公司的工龄（x年y个月）
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date date = new java.util.Date();
        try {
            date = DateUtils.parseDate(work4Company, new String[]{"MM/dd/yyyy HH:mm:ss"});
        } catch (ParseException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Both dates are reduced to calendar days in the default time zone, so the time of day
        // never affects the month count.
        Temporal start = LocalDate.parse(sdf.format(date));
        Temporal end = LocalDate.parse(sdf.format(new java.util.Date()));
        // ChronoUnit.MONTHS counts only whole months between the two days; a start date after
        // today gives a negative count.
        long elapsedMonths = ChronoUnit.MONTHS.between(start,end);
        // A boxed long is never empty to this check, so the label is set for every count, zero
        // included.
        if(!ObjectUtils.isEmpty(elapsedMonths)){
            int totalMonths = (int)elapsedMonths;
            // Java's % and / keep the sign, so 38 months gives "3年2个月" and -14 gives "-1年-2个月".
            int months = totalMonths % 12;
            int years = totalMonths / 12;
            this.work4CompanyMonths =years+"年"+months+"个月";
        }

        this.time2Work = userInfo.getTime2Work();
        this.bWorkplace = userInfo.getBWorkplace();
        this.bTitleType = userInfo.getBTitleType();
        this.regresidence = userInfo.getRegresidence();

        this.dimissionTime = userInfo.getDimissionTime();
        this.isMgr = userInfo.getIsMgr();
    }

    public String getNationalityStr() {
        return nationalityStr;
    }

    public void setNationalityStr(String nationalityStr) {
        this.nationalityStr = nationalityStr;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getDutyCode() {
        return dutyCode;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }



    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPayrollPlace() {
        return payrollPlace;
    }

    public void setPayrollPlace(String payrollPlace) {
        this.payrollPlace = payrollPlace;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgPathId() {
        return orgPathId;
    }

    public void setOrgPathId(String orgPathId) {
        this.orgPathId = orgPathId;
    }

    public String getOrgPath() {
        return orgPath;
    }

    public void setOrgPath(String orgPath) {
        this.orgPath = orgPath;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }




    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }


    /**
     * Returns idCard whenever idCardNum is null or the empty string; the setter still stores the
     * raw value, so getter and field can differ.
     */
    public String getIdCardNum() {
        if (StringUtils.isEmpty(idCardNum)) {
            return idCard;
        }
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }



    public String getPolitical() {
        return political;
    }

    public void setPolitical(String political) {
        this.political = political;
    }

    public String getMarital() {
        return marital;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }


    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getResidencePlace() {
        return residencePlace;
    }

    public void setResidencePlace(String residencePlace) {
        this.residencePlace = residencePlace;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }




    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    /**
     * The getter keeps a lowercase b after get, while the source record is read through
     * getBPayPlace in the constructor.
     */
    public String getbPayPlace() {
        return bPayPlace;
    }

    public void setbPayPlace(String bPayPlace) {
        this.bPayPlace = bPayPlace;
    }

    public String getbPayPlcDescr() {
        return bPayPlcDescr;
    }

    public void setbPayPlcDescr(String bPayPlcDescr) {
        this.bPayPlcDescr = bPayPlcDescr;
    }

    public String getbEduTypeDescr() {
        return bEduTypeDescr;
    }

    public void setbEduTypeDescr(String bEduTypeDescr) {
        this.bEduTypeDescr = bEduTypeDescr;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public Date getGraduationTime() {
        return graduationTime;
    }

    public void setGraduationTime(Date graduationTime) {
        this.graduationTime = graduationTime;
    }

    public String getStudyabroad() {
        return studyabroad;
    }

    public void setStudyabroad(String studyabroad) {
        this.studyabroad = studyabroad;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public Date getPosBegDate() {
        return posBegDate;
    }

    public void setPosBegDate(Date posBegDate) {
        this.posBegDate = posBegDate;
    }

    public String getCgSilDescr() {
        return cgSilDescr;
    }

    public void setCgSilDescr(String cgSilDescr) {
        this.cgSilDescr = cgSilDescr;
    }

    public String getCgSilDescr2() {
        return cgSilDescr2;
    }

    public void setCgSilDescr2(String cgSilDescr2) {
        this.cgSilDescr2 = cgSilDescr2;
    }

    public String getRecruitmentChannels() {
        return recruitmentChannels;
    }

    public void setRecruitmentChannels(String recruitmentChannels) {
        this.recruitmentChannels = recruitmentChannels;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationnality() {
        return nationnality;
    }

    public void setNationnality(String nationnality) {
        this.nationnality = nationnality;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getHukouTpDescr() {
        return hukouTpDescr;
    }

    public void setHukouTpDescr(String hukouTpDescr) {
        this.hukouTpDescr = hukouTpDescr;
    }

    public String getIdClass() {
        return idClass;
    }

    public void setIdClass(String idClass) {
        this.idClass = idClass;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getbBegDt() {
        return bBegDt;
    }

    public void setbBegDt(String bBegDt) {
        this.bBegDt = bBegDt;
    }

    public String getbEndDt() {
        return bEndDt;
    }

    public void setbEndDt(String bEndDt) {
        this.bEndDt = bEndDt;
    }

    public String getHighestEducation() {
        return highestEducation;
    }

    public void setHighestEducation(String highestEducation) {
        this.highestEducation = highestEducation;
    }

    public String getbHistEdlvl() {
        return bHistEdlvl;
    }

    public void setbHistEdlvl(String bHistEdlvl) {
        this.bHistEdlvl = bHistEdlvl;
    }
    public String getFamilyAddress() {
        return familyAddress;
    }

    public void setFamilyAddress(String familyAddress) {
        this.familyAddress = familyAddress;
    }

    public String getbNowAddress() {
        return bNowAddress;
    }

    public void setbNowAddress(String bNowAddress) {
        this.bNowAddress = bNowAddress;
    }

    public String getStdPosition() {
        return stdPosition;
    }

    public void setStdPosition(String stdPosition) {
        this.stdPosition = stdPosition;
    }

    public String getbBandId() {
        return bBandId;
    }

    public void setbBandId(String bBandId) {
        this.bBandId = bBandId;
    }

    public String getWork4BOE() {
        return work4BOE;
    }

    public void setWork4BOE(String work4BOE) {
        this.work4BOE = work4BOE;
    }

    /**
     * Returns the raw start text; the parsed value is used only to build work4CompanyMonths.
     */
    public String getWork4Company() {
        return work4Company;
    }

    public void setWork4Company(String work4Company) {
        this.work4Company = work4Company;
    }

    public String getTime2Work() {
        return time2Work;
    }

    public void setTime2Work(String time2Work) {
        this.time2Work = time2Work;
    }

    public String getbWorkplace() {
        return bWorkplace;
    }

    public void setbWorkplace(String bWorkplace) {
        this.bWorkplace = bWorkplace;
    }

    public String getbTitleType() {
        return bTitleType;
    }

    public void setbTitleType(String bTitleType) {
        this.bTitleType = bTitleType;
    }

    public String getRegresidence() {
        return regresidence;
    }

    public void setRegresidence(String regresidence) {
        this.regresidence = regresidence;
    }


    public String getDimissionTime() {
        return dimissionTime;
    }

    public void setDimissionTime(String dimissionTime) {
        this.dimissionTime = dimissionTime;
    }

    public String getWork4CompanyMonths() {
        return work4CompanyMonths;
    }

    /**
     * Overwrites the derived label directly; changing work4Company later does not recompute it.
     */
    public void setWork4CompanyMonths(String work4CompanyMonths) {
        this.work4CompanyMonths = work4CompanyMonths;
    }

    public String getIsMgr() {
        return isMgr;
    }

    /**
     * Stored as the source text; no mapping of this flag happens in this class.
     */
    public void setIsMgr(String isMgr) {
        this.isMgr = isMgr;
    }
}
