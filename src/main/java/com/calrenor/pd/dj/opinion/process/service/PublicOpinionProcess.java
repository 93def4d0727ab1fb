/*
 * Holds one disposal record of a public opinion item as a key-value map. Every field is an entry
 * of the inherited ValueMap, stored under a string key declared as a constant. Each getter or
 * setter reads or writes that one key through ValueMap's typed accessors. No state is kept outside
 * the map, so an entry put in by key, for example through a constructor, is visible through the
 * matching getter, and the reverse. The Integer constants are codes meant for the processState
 * entry.
 */
package com.calrenor.pd.dj.opinion.process.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

/**
 * <p>Title: PublicOpinionProcess</p>
 * <p>Description: PublicOpinionProcess</p>
 */

public class PublicOpinionProcess extends ValueMap {

	/**
	 * State codes for the processState entry. They are Integer objects, so compare them with
	 * equals or intValue, not ==, because == on Integer compares references rather than the
	 * numbers held.
	 */
	public static final Integer PROCESS_STATE_WCL = 0;

	public static final Integer PROCESS_STATE_YCL = 1;

	public static final Integer PROCESS_STATE_BH = 2;

	public static final Integer PROCESS_STATE_TG = 3;

	/**
	 * Holds 5, not 4. The codes follow the numbering given on the processState key, so the
	 * constants are not consecutive.
	 */
	public static final Integer PROCESS_STATE_TH = 5;

	public static final Integer PROCESS_STATE_XDCL = 6;

	/**
	 * 舆情处置id
	 */
	public final static String PROCESS_ID = "processId";

	/**
	 * 舆情id
	 */
	public final static String PUBLIC_OPINION_ID = "publicOpinionId";

	/**
	 * 用户姓名
	 */
	public final static String USER_NAME = "userName";

	/**
	 * 用户id
	 */
	public final static String USER_ID = "userId";

	/**
	 * 创建时间
	 */
	public final static String CREATE_DATE = "createDate";

	/**
	 * 所在党组织名称
	 */
	public final static String ORG_NAME = "orgName";

	/**
	 * 所在党组织id
	 */
	public final static String ORG_ID = "orgId";

	/**
	 * 处理状态  0-待处理 1-待审核 2-审核驳回 3-审核通过 4-未处理 5-退回修改 6-删除
	 */
	public final static String PROCESS_STATE = "processState";

	/**
	 * 处置内容
	 */
	public final static String PROCESS_CONTENT = "processContent";

	/**
	 * 现场照片id
	 */
	public final static String PROCESS_FILE_ID = "processFileId";

	/**
	 * 审核内容
	 */
	public final static String AUDIT_CONTENT = "auditContent";

	/**
	 * 审核用户id
	 */
	public final static String AUDIT_USER_ID = "auditUserId";
	/**
	 * 审核用户name
	 */
	public final static String AUDIT_USER_NAME = "auditUserName";

	/**
	 * 审核所在党组织名称
	 */
	public final static String AUDIT_ORG_NAME = "auditOrgName";
	/**
	 * 审核所在党组织
	 */
	public final static String AUDIT_ORG_ID = "auditOrgId";


	/**
	 * 审核时间
	 */
	public final static String AUDIT_TIME = "auditTime";

	/**
	 * 性别
	 */
	public final static String GENDER = "gender";

	/**
	 * 政治面貌
	 */
	public final static String POLITICAL = "political";

	/**
	 * 身份证
	 */
	public final static String USER_CODE = "userCode";
	/**
	 * 是否分享 1 是 0否
	 */
	public final static String IS_SHARE = "isShare";

	/** Constructors **/
	public PublicOpinionProcess() {
		// Starts with an empty map; fields appear only once a setter or a direct put adds them.
		super();
	}

	/**
	 * Copies every entry of the given map by key. Any ValueMap whose keys match these constants,
	 * including another PublicOpinionProcess, is then readable through these getters.
	 */
	public PublicOpinionProcess(ValueMap valueMap) {
		// A null argument leaves the new object empty instead of reaching putAll.
		if (valueMap != null) {
			super.putAll(valueMap);
		}
	}

	/**
	 * Passes the map straight to the ValueMap constructor with no null check of its own, so what
	 * happens on null depends on ValueMap.
	 */
	public PublicOpinionProcess(Map map) {
		super(map);
	}


	/**
	 * Reads the isShare entry through ValueMap's Integer accessor. setIsShare writes the same key,
	 * so a value set there is read back here.
	 */
	public Integer getIsShare() {
		return super.getValueAsInteger(IS_SHARE);
	}

	public void setIsShare(Integer isShare) {
		super.setValue(IS_SHARE, isShare);
	}

	/**
	 * @return 舆情处置id
	 */
	public String getProcessId() {
		// String getters follow this pattern: look up the constant key and return it through
		// getValueAsString. Changing a key constant therefore changes which map entry both the
		// getter and the setter of that field touch.
		return super.getValueAsString(PROCESS_ID);
	}

	/**
	 * @param processId 舆情处置id
	 */
	public void setProcessId(String processId) {
		super.setValue(PROCESS_ID, processId);
	}

	/**
	 * @return 舆情id
	 */
	public String getPublicOpinionId() {
		return super.getValueAsString(PUBLIC_OPINION_ID);
	}

	/**
	 * @param publicOpinionId 舆情id
	 */
	public void setPublicOpinionId(String publicOpinionId) {
		super.setValue(PUBLIC_OPINION_ID, publicOpinionId);
	}

	/**
	 * @return 用户姓名
	 */
	public String getUserName() {
		return super.getValueAsString(USER_NAME);
	}

	/**
	 * @param userName 用户姓名
	 */
	public void setUserName(String userName) {
		super.setValue(USER_NAME, userName);
	}

	/**
	 * @return 用户id
	 */
	public String getUserId() {
		return super.getValueAsString(USER_ID);
	}

	/**
	 * @param userId 用户id
	 */
	public void setUserId(String userId) {
		super.setValue(USER_ID, userId);
	}

	/**
	 * @return 创建时间
	 */
	public Date getCreateDate() {
		// Reads createDate through ValueMap's Date accessor rather than casting here.
		return super.getValueAsDate(CREATE_DATE);
	}

	/**
	 * @param createDate 创建时间
	 */
	public void setCreateDate(Date createDate) {
		super.setValue(CREATE_DATE, createDate);
	}

	/**
	 * @return 所在党组织名称
	 */
	public String getOrgName() {
		return super.getValueAsString(ORG_NAME);
	}

	/**
	 * @param orgName 所在党组织名称
	 */
	public void setOrgName(String orgName) {
		super.setValue(ORG_NAME, orgName);
	}

	/**
	 * @return 所在党组织id
	 */
	public String getOrgId() {
		return super.getValueAsString(ORG_ID);
	}

	/**
	 * @param orgId 所在党组织id
	 */
	public void setOrgId(String orgId) {
		super.setValue(ORG_ID, orgId);
	}

	/**
	 * @return 处理状态
	 */
	public Integer getProcessState() {
		// The result may be any Integer put under processState. Neither this getter nor its setter
		// limits the value to the declared state constants.
		return super.getValueAsInteger(PROCESS_STATE);
	}

	/**
	 * @param processState 处理状态
	 */
	public void setProcessState(Integer processState) {
		// Stores the value as given, without checking it against the state constants.
		super.setValue(PROCESS_STATE, processState);
	}

	/**
	 * @return 处置内容
	 */
	public String getProcessContent() {
		return super.getValueAsString(PROCESS_CONTENT);
	}

	/**
	 * @param processContent 处置内容
	 */
	public void setProcessContent(String processContent) {
		super.setValue(PROCESS_CONTENT, processContent);
	}

	/**
	 * @return 现场照片id
	 */
	public String getProcessFileId() {
		return super.getValueAsString(PROCESS_FILE_ID);
	}

	/**
	 * @param processFileId 现场照片id
	 */
	public void setProcessFileId(String processFileId) {
		super.setValue(PROCESS_FILE_ID, processFileId);
	}

	/**
	 * @return 审核内容
	 */
	public String getAuditContent() {
		// Audit entries are kept under their own keys, apart from userId, userName and orgId.
		// Setting one group does not overwrite the other.
		return super.getValueAsString(AUDIT_CONTENT);
	}

	/**
	 * @param auditContent 审核内容
	 */
	public void setAuditContent(String auditContent) {
		super.setValue(AUDIT_CONTENT, auditContent);
	}

	/**
	 * @return 审核用户id
	 */
	public String getAuditUserId() {
		return super.getValueAsString(AUDIT_USER_ID);
	}

	/**
	 * @param auditUserId 审核用户id
	 */
	public void setAuditUserId(String auditUserId) {
		super.setValue(AUDIT_USER_ID, auditUserId);
	}

	/**
	 * @return 审核用户name
	 */
	public String getAuditUserName() {
		return super.getValueAsString(AUDIT_USER_NAME);
	}

	/**
	 * @param auditUserName 审核用户name
	 */
	public void setAuditUserName(String auditUserName) {
		super.setValue(AUDIT_USER_NAME, auditUserName);
	}
	/**
	 * @return 审核党组织名称
	 */
	public String getAuditOrgName() {
		return super.getValueAsString(AUDIT_ORG_NAME);
	}

	/**
	 * @param auditOrgName 审核党组织名称
	 */
	public void setAuditOrgName(String auditOrgName) {
		super.setValue(AUDIT_ORG_NAME, auditOrgName);
	}

	/**
	 * @return 审核所在党组织id
	 */
	public String getAuditOrgId() {
		return super.getValueAsString(AUDIT_ORG_ID);
	}

	/**
	 * @param auditOrgId 审核党组织id
	 */
	public void setAuditOrgId(String auditOrgId) {
		super.setValue(AUDIT_ORG_ID, auditOrgId);
	}

	/**
	 * @return 审核时间
	 */
	public Date getAuditTime() {
		// auditTime is read through the same Date accessor as createDate.
		return super.getValueAsDate(AUDIT_TIME);
	}

	/**
	 * @param auditTime 审核时间
	 */
	public void setAuditTime(Date auditTime) {
		super.setValue(AUDIT_TIME, auditTime);
	}

	/**
	 * @return 性别
	 */
	public Integer getGender() {
		// gender is handled as an Integer; this class defines no codes for it.
		return super.getValueAsInteger(GENDER);
	}

	/**
	 * @param gender 性别
	 */
	public void setGender(Integer gender) {
		super.setValue(GENDER, gender);
	}

	/**
	 * @return 政治面貌
	 */
	public String getPolitical() {
		return super.getValueAsString(POLITICAL);
	}

	/**
	 * @param political 政治面貌
	 */
	public void setPolitical(String political) {
		super.setValue(POLITICAL, political);
	}

	/**
	 * @return 身份证
	 */
	public String getUserCode() {
		return super.getValueAsString(USER_CODE);
	}

	/**
	 * @param userCode 身份证
	 */
	public void setUserCode(String userCode) {
		// Setting userCode replaces any earlier value under that key, because each field is one
		// entry of the single map.
		super.setValue(USER_CODE, userCode);
	}
}
