/*
 * Holds one employee record as a keyed map of attributes, built on ValueMap so the same object can
 * be created from a plain Map or passed on as one. The public string constants name the keys. Each
 * getter or setter pair reads or writes a single key through the superclass's getValueAsString and
 * setValue, so every accessor deals only in Strings. No state lives outside the inherited map.
 * getOrgId is the one accessor with logic: it falls back to the last segment of the org path ID
 * when no org ID is stored. The private djPolity key can be reached only through its own accessor
 * pair.
 */
package com.calrenor.orguser.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * Each public constant is the map key that holds one attribute. Code that builds a Map for the map
 * constructor, or reads this object as a map, must use these same strings, or the typed accessors
 * will not see the values.
 */
public class HrUserInfo extends ValueMap {

    /**
     * 用户员工信息表ID
     */
    public static final String USER_INFO_ID = "userInfoId";

    /**
     * 员工编号
     */
    public static final String USER_CODE = "userCode";

    /**
     * 性别
     */
    public static final String SEX = "sex";

    /**
     * 姓名
     */
    public static final String USER_NAME = "userName";

    /**
     * 手机号
     */
    public static final String MOBILE = "mobile";

    /**
     * 行政级别
     */
    public static final String RANK = "rank";

    /**
     * 固定电话
     */
    public static final String TELEPHONE = "telephone";

    /**
     * 工资关系所在本库
     */
    public static final String PAYROLL_PLACE = "payrollPlace";

    /**
     * 在职/外聘
     */
    public static final String TYPE = "type";

    /**
     * 工作场所
     */
    public static final String WORKPLACE = "workplace";

    /**
     * 邮箱
     */
    public static final String EMAIL = "email";

    /**
     * 员工状态
     */
    public static final String STATUS = "status";

    /**
     * 所在部门
     */
    public static final String ORG_ID = "orgId";

    /**
     * 所在部门路径ID
     */
    public static final String ORG_PATH_ID = "orgPathId";

    /**
     * 所在部门路径
     */
    public static final String ORG_PATH = "orgPath";

    /**
     * 职务名称
     */
    public static final String JOB_NAME = "jobName";

    /**
     * 身份证号
     */
    public static final String ID_CARD_NUM = "idCardNum";

    /**
     * 政治面貌（领导采集推荐）
     */
    public static final String POLITY = "polity";

    /**
     * 婚姻状况
     */
    public static final String MARITAL = "marital";

    /**
     * 学历
     */
    public static final String EDUCATION = "education";

    /**
     * 籍贯
     */
    public static final String RESIDENCE_PLACE = "residencePlace";

    /**
     * 年龄
     */
    public static final String AGE = "age";

    /**
     * 出生日期
     */
    public static final String BIRTHDAY = "birthday";

    /**
     * 岗位（见代码）
     */
    public static final String POSITION = "position";

    /**
     * 民族
     */
    public static final String NATION = "nation";

    /**
     * 工资关系所在部门（见代码）code
     */
    public static final String B_PAY_PLACE = "bPayPlace";

    /**
     * 工资关系所在部门描述
     */
    public static final String B_PAY_PLC_DESCR = "bPayPlcDescr";

    /**
     * 学历形式描述
     */
    public static final String B_EDU_TYPE_DESCR = "bEduTypeDescr";

    /**
     * 毕业学校
     */
    public static final String GRADUATE_SCHOOL = "graduateSchool";

    /**
     * 毕业时间
     */
    public static final String GRADUATION_TIME = "graduationTime";

    /**
     * 是否境外派遣 Y-是 N-否
     */
    public static final String STUDYABROAD = "studyabroad";

    /**
     * 管理岗位名称
     */
    public static final String DUTY_NAME = "dutyName";

    /**
     * 管理岗位开始时间
     */
    public static final String POS_BEG_DATE = "posBegDate";

    /**
     * @desc 岗位大类
     */
    public static final String CG_SIL_DESCR = "cgSilDescr";

    /**
     * @desc 岗位小类
     */
    public static final String CG_SIL_DESCR_2 = "cgSilDescr2";

    /**
     * @desc 招聘渠道
     */
    public static final String RECRUITMENT_CHANNELS = "recruitmentChannels";

    /**
     * @desc 国籍
     */
    public static final String NATIONALITY = "nationality";
    /**
     * This is a separate key from NATIONALITY, differing by one letter. A value stored under one
     * of them is never returned by the other's getter, so readers and writers must agree on which
     * key they use.
     */
    public static final String NATIONNALITY = "nationnality";

    /**
     * @desc 籍贯（身份证所列）
     */
    public static final String NATIVE_PLACE = "nativePlace";

    /**
     * @desc 户口类型描述
     */
    public static final String HUKOU_TP_DESCR = "hukouTpDescr";

    /**
     * @desc 证件类别描述
     */
    public static final String ID_CLASS = "idClass";

    /**
     * @desc 证件号码
     */
    public static final String ID_CARD = "idCard";

    /**
     * @desc 所属地
     */
    public static final String REGRESIDENCE = "regresidence";

    /*
     *@Desc 入党时间
     */
    public static final String B_BEG_DT = "bBegDt";

    /**
     * @desc 转正时间
     */
    public static final String B_END_DT = "bEndDt";

    /*@desc 最高学历
     */
    public static final String HIGHEST_EDUCATION = "highestEducation";

    /**
     * @desc 学历层次
     */
    public static final String B_HIST_EDLVL = "bHistEdlvl";

    /**
     * @desc 家庭住址
     */
    public static final String FAMILY_ADDRESS = "familyAddress";

    /**
     * @desc 现居住地
     */
    public static final String B_NOW_ADDRESS = "bNowAddress";

    /**
     * @desc 标准岗位
     */
    public static final String STD_POSITION = "stdPosition";

    /**
     * @desc 工资范围描述
     */
    public static final String B_BAND_ID = "bBandId";

    /**
     * @desc 社会工作经历（兼职）
     */
    public static final String WORK_4BOE = "work4Boe";

    /**
     * @desc 所在单位
     */
    public static final String WORK_4COMPANY = "work4Company";

    /**
     * @desc 社会工作时长
     */
    public static final String TIME_2WORK = "time2Work";

    /**
     * @desc 境外工作经历
     */
    public static final String B_WORKPLACE = "bWorkplace";

    /**
     * @desc 职称
     */
    public static final String B_TITLE_TYPE = "bTitleType";

    /*@DESC 专业资格名称
     */
    public static final String B_TITLE_MAJOR = "bTitleMajor";

    /**
     * 专业资格获得日期
     */
    public static final String B_POSBEG_DT = "bPosbegDt";

    /**
     * 离职时间
     */
    public static final String DIMISSION_TIME = "dimissionTime";

    /**
     * @desc 是否双肩挑 Y-是 N-否
     */
    public static final String IS_MGR = "isMgr";

    /**
     * Unlike the other keys, this one is private. Code outside the class can reach it only through
     * getDjPolity and setDjPolity. It is also a separate entry from POLITY, so setting one never
     * changes the other.
     */
    private static final String DJ_POLITY = "djPolity";

    /**
     * Starts with no entries. Every getter then reads whatever the superclass returns for an
     * absent key until a matching setter has been called.
     */
    public HrUserInfo() {
    }

    /**
     * Hands the map to the superclass, and every accessor here reads from and writes to that
     * backing store. Entries whose keys do not match the constants above stay in the map but have
     * no typed accessor.
     */
    public HrUserInfo(Map<String, Object> map) {
        super(map);
    }

    /**
     * Reads through getValueAsString, so a value that went into the map as a non-String, for
     * example through the map constructor, comes back in the superclass's string form rather than
     * as its original type.
     */
    public String getUserInfoId() {
        return super.getValueAsString(USER_INFO_ID);
    }

    /**
     * Like every setter here, this overwrites the single entry under its key. Calling it twice
     * keeps only the last value.
     */
    public void setUserInfoId(String userInfoId) {
        super.setValue(USER_INFO_ID, userInfoId);
    }

    /**
     * The employee code is a plain stored string, and this class does no check or normalising on
     * it.
     */
    public String getUserCode() {
        return super.getValueAsString(USER_CODE);
    }

    public void setUserCode(String userCode) {
        super.setValue(USER_CODE, userCode);
    }

    public String getSex() {
        return super.getValueAsString(SEX);
    }

    public void setSex(String sex) {
        super.setValue(SEX, sex);
    }

    public String getUserName() {
        return super.getValueAsString(USER_NAME);
    }

    public void setUserName(String userName) {
        super.setValue(USER_NAME, userName);
    }

    public String getMobile() {
        return super.getValueAsString(MOBILE);
    }

    public void setMobile(String mobile) {
        super.setValue(MOBILE, mobile);
    }

    public String getRank() {
        return super.getValueAsString(RANK);
    }

    public void setRank(String rank) {
        super.setValue(RANK, rank);
    }

    public String getTelephone() {
        return super.getValueAsString(TELEPHONE);
    }

    public void setTelephone(String telephone) {
        super.setValue(TELEPHONE, telephone);
    }

    public String getPayrollPlace() {
        return super.getValueAsString(PAYROLL_PLACE);
    }

    public void setPayrollPlace(String payrollPlace) {
        super.setValue(PAYROLL_PLACE, payrollPlace);
    }

    public String getType() {
        return super.getValueAsString(TYPE);
    }

    public void setType(String type) {
        super.setValue(TYPE, type);
    }

    public String getWorkplace() {
        return super.getValueAsString(WORKPLACE);
    }

    public void setWorkplace(String workplace) {
        super.setValue(WORKPLACE, workplace);
    }

    public String getEmail() {
        return super.getValueAsString(EMAIL);
    }

    public void setEmail(String email) {
        super.setValue(EMAIL, email);
    }

    public String getStatus() {
        return super.getValueAsString(STATUS);
    }

    public void setStatus(String status) {
        super.setValue(STATUS, status);
    }

    /**
     * The value here is the source for the fallback in getOrgId whenever no org ID is stored. Its
     * segments are expected to be separated by "/".
     */
    public String getOrgPathId() {
        return super.getValueAsString(ORG_PATH_ID);
    }

    /**
     * Changing the path ID also changes what getOrgId returns while ORG_ID is empty, because the
     * fallback reads this key fresh on each call.
     */
    public void setOrgPathId(String orgPathId) {
        super.setValue(ORG_PATH_ID, orgPathId);
    }

    public String getOrgPath() {
        return super.getValueAsString(ORG_PATH);
    }

    public void setOrgPath(String orgPath) {
        super.setValue(ORG_PATH, orgPath);
    }

    public String getJobName() {
        return super.getValueAsString(JOB_NAME);
    }

    public void setJobName(String jobName) {
        super.setValue(JOB_NAME, jobName);
    }

    /**
     * Returns the stored org ID when it is non-empty. Otherwise it derives the ID from the org
     * path ID. The derived value is only returned, never written back, so the map still holds no
     * ORG_ID entry afterwards.
     */
    public String getOrgId() {
        String orgId = super.getValueAsString(ORG_ID);
        // Spring's StringUtils.isEmpty treats both null and "" as empty. The fallback therefore
        // runs only when ORG_ID is null or blank-free empty and the path ID has at least one
        // character.
        if (StringUtils.isEmpty(orgId) && !StringUtils.isEmpty(getOrgPathId())) {
            // For example, a path ID of "root/dept/team" splits into ["root", "dept", "team"].
            // String.split drops trailing empty strings, so "root/dept/" becomes ["root", "dept"].
            String[] split = getOrgPathId().split("/");
            // Takes the last element as the org ID: "team" for "root/dept/team", and "dept" for
            // "root/dept/". A path with no "/" returns the whole path ID.
            return split[split.length - 1];
        }
        // Reached when ORG_ID is non-empty, or when both ORG_ID and the path ID are empty. In the
        // second case the method returns whatever empty value was stored for ORG_ID.
        return orgId;
    }

    /**
     * Once a non-empty org ID is stored, getOrgId stops consulting the path ID, even if the path
     * is later changed to point elsewhere.
     */
    public void setOrgId(String orgId) {
        super.setValue(ORG_ID, orgId);
    }

    public String getIdCardNum() {
        return super.getValueAsString(ID_CARD_NUM);
    }

    public void setIdCardNum(String idCardNum) {
        super.setValue(ID_CARD_NUM, idCardNum);
    }

    /**
     * Reads only the POLITY key. The private djPolity entry is a separate attribute and is not
     * consulted here.
     */
    public String getPolity() {
        return super.getValueAsString(POLITY);
    }

    public void setPolity(String polity) {
        super.setValue(POLITY, polity);
    }

    public String getMarital() {
        return super.getValueAsString(MARITAL);
    }

    public void setMarital(String marital) {
        super.setValue(MARITAL, marital);
    }

    public String getEducation() {
        return super.getValueAsString(EDUCATION);
    }

    public void setEducation(String education) {
        super.setValue(EDUCATION, education);
    }

    public String getResidencePlace() {
        return super.getValueAsString(RESIDENCE_PLACE);
    }

    public void setResidencePlace(String residencePlace) {
        super.setValue(RESIDENCE_PLACE, residencePlace);
    }

    /**
     * Age is stored and returned as text. Nothing in this class computes it from BIRTHDAY, so the
     * two can disagree if only one is updated.
     */
    public String getAge() {
        return super.getValueAsString(AGE);
    }

    public void setAge(String age) {
        super.setValue(AGE, age);
    }

    /**
     * Returned exactly as stored. No date parsing or format is applied here, and the same holds
     * for the other date-like keys such as graduationTime and posBegDate.
     */
    public String getBirthday() {
        return super.getValueAsString(BIRTHDAY);
    }

    public void setBirthday(String birthday) {
        super.setValue(BIRTHDAY, birthday);
    }

    public String getPosition() {
        return super.getValueAsString(POSITION);
    }

    public void setPosition(String position) {
        super.setValue(POSITION, position);
    }

    public String getNation() {
        return super.getValueAsString(NATION);
    }

    public void setNation(String nation) {
        super.setValue(NATION, nation);
    }

    public String getBPayPlace() {
        return super.getValueAsString(B_PAY_PLACE);
    }

    public void setBPayPlace(String bPayPlace) {
        super.setValue(B_PAY_PLACE, bPayPlace);
    }

    public String getBPayPlcDescr() {
        return super.getValueAsString(B_PAY_PLC_DESCR);
    }

    public void setBPayPlcDescr(String bPayPlcDescr) {
        super.setValue(B_PAY_PLC_DESCR, bPayPlcDescr);
    }

    public String getBEduTypeDescr() {
        return super.getValueAsString(B_EDU_TYPE_DESCR);
    }

    public void setBEduTypeDescr(String bEduTypeDescr) {
        super.setValue(B_EDU_TYPE_DESCR, bEduTypeDescr);
    }

    public String getGraduateSchool() {
        return super.getValueAsString(GRADUATE_SCHOOL);
    }

    public void setGraduateSchool(String graduateSchool) {
        super.setValue(GRADUATE_SCHOOL, graduateSchool);
    }

    public String getGraduationTime() {
        return super.getValueAsString(GRADUATION_TIME);
    }

    public void setGraduationTime(String graduationTime) {
        super.setValue(GRADUATION_TIME, graduationTime);
    }

    /**
     * Returns the stored flag text unchanged rather than a boolean, so callers compare the string
     * themselves.
     */
    public String getStudyabroad() {
        return super.getValueAsString(STUDYABROAD);
    }

    public void setStudyabroad(String studyabroad) {
        super.setValue(STUDYABROAD, studyabroad);
    }

    public String getDutyName() {
        return super.getValueAsString(DUTY_NAME);
    }

    public void setDutyName(String dutyName) {
        super.setValue(DUTY_NAME, dutyName);
    }

    public String getPosBegDate() {
        return super.getValueAsString(POS_BEG_DATE);
    }

    public void setPosBegDate(String posBegDate) {
        super.setValue(POS_BEG_DATE, posBegDate);
    }

    public String getCgSilDescr() {
        return super.getValueAsString(CG_SIL_DESCR);
    }

    public void setCgSilDescr(String cgSilDescr) {
        super.setValue(CG_SIL_DESCR, cgSilDescr);
    }

    public String getCgSilDescr2() {
        return super.getValueAsString(CG_SIL_DESCR_2);
    }

    public void setCgSilDescr2(String cgSilDescr2) {
        super.setValue(CG_SIL_DESCR_2, cgSilDescr2);
    }

    public String getRecruitmentChannels() {
        return super.getValueAsString(RECRUITMENT_CHANNELS);
    }

    public void setRecruitmentChannels(String recruitmentChannels) {
        super.setValue(RECRUITMENT_CHANNELS, recruitmentChannels);
    }

    public String getNationality() {
        return super.getValueAsString(NATIONALITY);
    }

    public void setNationality(String nationality) {
        super.setValue(NATIONALITY, nationality);
    }

    /**
     * Reads the NATIONNALITY key only. A value set through setNationality is not visible here.
     */
    public String getNationnality() {
        return super.getValueAsString(NATIONNALITY);
    }

    /**
     * Writes to the NATIONNALITY key, leaving any NATIONALITY entry untouched.
     */
    public void setNationnality(String nationnality) {
        super.setValue(NATIONNALITY, nationnality);
    }

    public String getNativePlace() {
        return super.getValueAsString(NATIVE_PLACE);
    }

    public void setNativePlace(String nativePlace) {
        super.setValue(NATIVE_PLACE, nativePlace);
    }

    public String getHukouTpDescr() {
        return super.getValueAsString(HUKOU_TP_DESCR);
    }

    public void setHukouTpDescr(String hukouTpDescr) {
        super.setValue(HUKOU_TP_DESCR, hukouTpDescr);
    }

    public String getIdClass() {
        return super.getValueAsString(ID_CLASS);
    }

    public void setIdClass(String idClass) {
        super.setValue(ID_CLASS, idClass);
    }

    public String getIdCard() {
        return super.getValueAsString(ID_CARD);
    }

    public void setIdCard(String idCard) {
        super.setValue(ID_CARD, idCard);
    }

    /**
     * Like every getter here, this only reads the current map entry. Nothing checks this date
     * against B_END_DT or enforces any order between them.
     */
    public String getBBegDt() {
        return super.getValueAsString(B_BEG_DT);
    }

    public void setBBegDt(String bBegDt) {
        super.setValue(B_BEG_DT, bBegDt);
    }

    public String getBEndDt() {
        return super.getValueAsString(B_END_DT);
    }

    public void setBEndDt(String bEndDt) {
        super.setValue(B_END_DT, bEndDt);
    }

    public String getHighestEducation() {
        return super.getValueAsString(HIGHEST_EDUCATION);
    }

    public void setHighestEducation(String highestEducation) {
        super.setValue(HIGHEST_EDUCATION, highestEducation);
    }

    public String getBHistEdlvl() {
        return super.getValueAsString(B_HIST_EDLVL);
    }

    public void setBHistEdlvl(String bHistEdlvl) {
        super.setValue(B_HIST_EDLVL, bHistEdlvl);
    }

    public String getFamilyAddress() {
        return super.getValueAsString(FAMILY_ADDRESS);
    }

    public void setFamilyAddress(String familyAddress) {
        super.setValue(FAMILY_ADDRESS, familyAddress);
    }

    public String getBNowAddress() {
        return super.getValueAsString(B_NOW_ADDRESS);
    }

    public void setBNowAddress(String bNowAddress) {
        super.setValue(B_NOW_ADDRESS, bNowAddress);
    }

    public String getStdPosition() {
        return super.getValueAsString(STD_POSITION);
    }

    public void setStdPosition(String stdPosition) {
        super.setValue(STD_POSITION, stdPosition);
    }

    public String getBBandId() {
        return super.getValueAsString(B_BAND_ID);
    }

    public void setBBandId(String bBandId) {
        super.setValue(B_BAND_ID, bBandId);
    }

    /**
     * Reads WORK_4COMPANY only. The related WORK_4BOE and TIME_2WORK entries are independent keys
     * with their own accessors.
     */
    public String getWork4Company() {
        return super.getValueAsString(WORK_4COMPANY);
    }

    public void setWork4Company(String work4Company) {
        super.setValue(WORK_4COMPANY, work4Company);
    }

    public String getTime2Work() {
        return super.getValueAsString(TIME_2WORK);
    }

    public void setTime2Work(String time2Work) {
        super.setValue(TIME_2WORK, time2Work);
    }

    public String getBWorkplace() {
        return super.getValueAsString(B_WORKPLACE);
    }

    public void setBWorkplace(String bWorkplace) {
        super.setValue(B_WORKPLACE, bWorkplace);
    }

    public String getBTitleType() {
        return super.getValueAsString(B_TITLE_TYPE);
    }

    public void setBTitleType(String bTitleType) {
        super.setValue(B_TITLE_TYPE, bTitleType);
    }

    public String getRegresidence() {
        return super.getValueAsString(REGRESIDENCE);
    }

    public void setRegresidence(String regresidence) {
        super.setValue(REGRESIDENCE, regresidence);
    }

    /**
     * The only way for outside code to read the private DJ_POLITY entry, since the key constant
     * itself cannot be referenced outside this class.
     */
    public String getDjPolity() {
        return super.getValueAsString(DJ_POLITY);
    }

    /**
     * Stores under DJ_POLITY without touching POLITY, so the two political-status values can
     * differ on the same record.
     */
    public void setDjPolity(String djPolity) {
        super.setValue(DJ_POLITY, djPolity);
    }

    public String getWork4Boe() {
        return super.getValueAsString(WORK_4BOE);
    }

    public void setWork4Boe(String work4Boe) {
        super.setValue(WORK_4BOE, work4Boe);
    }

    public String getBTitleMajor() {
        return super.getValueAsString(B_TITLE_MAJOR);
    }

    public void setBTitleMajor(String bTitleMajor) {
        super.setValue(B_TITLE_MAJOR, bTitleMajor);
    }

    public String getBPosbegDt() {
        return super.getValueAsString(B_POSBEG_DT);
    }

    public void setBPosbegDt(String bPosbegDt) {
        super.setValue(B_POSBEG_DT, bPosbegDt);
    }

    public String getDimissionTime() {
        return super.getValueAsString(DIMISSION_TIME);
    }

    public void setDimissionTime(String dimissionTime) {
        super.setValue(DIMISSION_TIME, dimissionTime);
    }

    /**
     * Returns the raw stored text instead of a boolean. An absent key and any value other than the
     * expected flag are passed through unchanged for the caller to interpret.
     */
    public String getIsMgr() {
        return super.getValueAsString(IS_MGR);
    }

    /**
     * Accepts any string, because the setter does not restrict the value to the flag letters
     * described for this key.
     */
    public void setIsMgr(String isMgr) {
        super.setValue(IS_MGR, isMgr);
    }
}
