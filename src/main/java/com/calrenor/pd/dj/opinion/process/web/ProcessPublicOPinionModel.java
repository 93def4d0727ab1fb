/*
 * Carries a public opinion item together with its disposal data as one key-value map, and is the
 * type PublicOpinionProcessService.getProcessPublicOPinion returns. Every field is an entry of the
 * inherited ValueMap under a constant string key, and the getters and setters only read and write
 * those entries. Besides single values, it nests string arrays of sources, types, levels and post
 * bars, a list of bound organizations, a list of disposal records, and one PublicOpinionProcess
 * under publicOpinionProcess. Several key strings equal those in PublicOpinionProcess:
 * publicOpinionId, orgId, orgName, createDate, auditUserId, auditTime, auditOrgId and
 * auditOrgName. Copying one map into the other therefore carries these entries across.
 */
package com.calrenor.pd.dj.opinion.process.web;

import com.calrenor.kduck.service.ValueMap;
import com.calrenor.pd.dj.opinion.information.service.PublicOpinionOrg;
import com.calrenor.pd.dj.opinion.process.service.PublicOpinionProcess;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Adds typed access only. Any key outside the constants can still be stored and read by name
 * through the ValueMap methods.
 */
public class ProcessPublicOPinionModel extends ValueMap {

    /**
     * 舆情id
     */
    public static final String PUBLIC_OPINION_ID = "publicOpinionId";

    /**
     * 所在党组织id
     */
    public final static String ORG_ID = "orgId";

    /**
     * 所在党组织名称
     */
    public final static String ORG_NAME = "orgName";


    /**
     * 创建者用户姓名
     */
    public final static String CREATE_USER_NAME = "createUserName";

    /**
     * 创建用户id
     */
    public final static String CREATE_USER_ID = "createUserId";

    /**
     * 发布时间
     */
    public final static String POST_DATE = "postDate";

    /**
     * 创建时间
     */
    public final static String CREATE_DATE = "createDate";

    /**
     * 舆情来源   0-新闻 1-社交媒体 2-论坛 3-媒体 4-其他网站
     */
    public static final String PUBLIC_OPINION_SOURCE = "publicOpinionSource";

    /**
     * 其他舆情来源
     */
    public static final String PUBLIC_OPINION_OTHER_SOURCE = "publicOpinionOtherSource";

    /**
     * 其他类型
     */
    public static final String PUBLIC_OPINION_OTHER_TYPE = "publicOpinionOtherType";

    /**
     * 说明
     */
    public static final String PUBLIC_OPINION_EXPLAIN = "publicOpinionExplain";

    /**
     * 审批结果  0-未审批 1-通过 2-驳回
     */
    public static final String APPROVE_RESULT = "approveResult";

    /**
     * 舆情状态   0-待审核 1-待处理 2-已处理 3-退回修改 4-存档 5-删除
     */
    public static final String PUBLIC_OPINION_STATE = "publicOpinionState";

    /**
     * 落实状态
     */
    public static final String IS_GROUP_CREATE = "isGroupCreate";

    /**
     * 舆情来源
     */
    public static final String OPINION_SOURCES = "opinionSources";

    /**
     * 舆情内容
     */
    public static final String OPINION_TYPES = "opinionTypes";

    /**
     * 舆情等级
     */
    public static final String OPINION_LEVELS = "opinionLevels";

    /**
     * 舆情帖吧
     */
    public static final String POST_BARS = "postBars";

    /**
     * 舆情所绑定的组织id集合
     */
    public static final String PUBLIC_OPINION_ORG_IDS = "publicOpinionOrgIds";

    /**
     * 舆情所对应的多次处置
     */
    public static final String PUBLIC_OPINION_PROCESSES = "publicOpinionProcesses";

    /**
     * 从帖吧页面来的舆情要有一个parentId
     */
    public static final String PARENT_ID = "parentId";

    /**
     * 审核的内容
     */
    public final static String AUDIT_CONENT = "auditConent";

    /**
     * 审核用户id
     */
    public final static String AUDIT_USER_ID = "auditUserId";

    /**
     * 审核时间
     */
    public final static String AUDIT_TIME = "auditTime";

    /**
     * 审核所在党组织id
     */
    public final static String AUDIT_ORG_ID = "auditOrgId";

    /**
     * 审核所在党组织name
     */
    public final static String AUDIT_ORG_NAME = "auditOrgName";
    /**
     * 舆情处置信息
     */
    public final static String PUBLIC_OPINION_PROCESS = "publicOpinionProcess";

    /**
     * 是否提交过舆情处置
     */
    public final static String IS_SUBMIT = "isSubmit";

    /** Constructors **/
    public ProcessPublicOPinionModel() {
        // Starts with an empty map; no field has a default value.
        super();
    }

    /**
     * Copies all entries of the given ValueMap. A PublicOpinionProcess passed here brings its
     * publicOpinionId, orgId and shared audit keys into the model unchanged.
     */
    public ProcessPublicOPinionModel(ValueMap valueMap) {
        // A null argument gives an empty model instead of reaching putAll.
        if (valueMap != null) {
            super.putAll(valueMap);
        }
    }

    /**
     * Hands the map to the ValueMap constructor with no null check of its own.
     */
    public ProcessPublicOPinionModel(Map map) {
        super(map);
    }

    /**
     * @return 舆情id
     */
    public String getPublicOpinionId() {
        // Uses the same key string as PublicOpinionProcess.PUBLIC_OPINION_ID, so a model built
        // from a disposal record's map already carries the opinion id.
        return super.getValueAsString(PUBLIC_OPINION_ID);
    }

    /**
     * @param publicOpinionId 舆情id
     */
    public void setPublicOpinionId(String publicOpinionId) {
        super.setValue(PUBLIC_OPINION_ID, publicOpinionId);
    }

    /**
     * @return 创建用户名
     */
    public String getCreateUserName() {
        // The creator fields use createUserName and createUserId. These differ from the userName
        // and userId keys of PublicOpinionProcess, so copying a disposal record in does not fill
        // them.
        return super.getValueAsString(CREATE_USER_NAME);
    }

    /**
     * @param createUserName 创建用户名
     */
    public void setCreateUserName(String createUserName) {
        super.setValue(CREATE_USER_NAME, createUserName);
    }

    /**
     * @return 创建用户id
     */
    public String getCreateUserId() {
        return super.getValueAsString(CREATE_USER_ID);
    }

    /**
     * @param createUserId 创建用户id
     */
    public void setCreateUserId(String createUserId) {
        super.setValue(CREATE_USER_ID, createUserId);
    }

    /**
     * @return 发布时间
     */
    public Date getPostDate() {
        // postDate and createDate are separate entries; setting one leaves the other as it was.
        return super.getValueAsDate(POST_DATE);
    }

    /**
     * @param postDate 发布时间
     */
    public void setPostDate(Date postDate) {
        super.setValue(POST_DATE, postDate);
    }

    /**
     * @return 创建时间
     */
    public Date getCreateDate() {
        return super.getValueAsDate(CREATE_DATE);
    }

    /**
     * @param createDate 创建时间
     */
    public void setCreateDate(Date createDate) {
        super.setValue(CREATE_DATE, createDate);
    }

    /**
     * @return 舆情来源   0-新闻 1-社交媒体 2-论坛 3-媒体 4-其他网站
     */
    public Integer getPublicOpinionSource() {
        // Integer source code. The free-text publicOpinionOtherSource entry is stored on its own,
        // and this class does not tie the two together.
        return super.getValueAsInteger(PUBLIC_OPINION_SOURCE);
    }

    /**
     * @param publicOpinionSource 舆情来源   0-新闻 1-社交媒体 2-论坛 3-媒体 4-其他网站
     */
    public void setPublicOpinionSource(Integer publicOpinionSource) {
        super.setValue(PUBLIC_OPINION_SOURCE, publicOpinionSource);
    }

    /**
     * @return 其他舆情来源
     */
    public String getPublicOpinionOtherSource() {
        return super.getValueAsString(PUBLIC_OPINION_OTHER_SOURCE);
    }

    /**
     * @param publicOpinionOtherSource 其他舆情来源
     */
    public void setPublicOpinionOtherSource(String publicOpinionOtherSource) {
        super.setValue(PUBLIC_OPINION_OTHER_SOURCE, publicOpinionOtherSource);
    }

    /**
     * @return 其他类型
     */
    public String getPublicOpinionOtherType() {
        return super.getValueAsString(PUBLIC_OPINION_OTHER_TYPE);
    }

    /**
     * @param publicOpinionOtherType 其他类型
     */
    public void setPublicOpinionOtherType(String publicOpinionOtherType) {
        super.setValue(PUBLIC_OPINION_OTHER_TYPE, publicOpinionOtherType);
    }

    /**
     * @return 说明
     */
    public String getPublicOpinionExplain() {
        return super.getValueAsString(PUBLIC_OPINION_EXPLAIN);
    }

    /**
     * @param publicOpinionExplain 说明
     */
    public void setPublicOpinionExplain(String publicOpinionExplain) {
        super.setValue(PUBLIC_OPINION_EXPLAIN, publicOpinionExplain);
    }

    /**
     * @return 审批结果
     */
    public Integer getApproveResult() {
        // approveResult is an entry separate from publicOpinionState; a setter for one leaves the
        // other unchanged.
        return super.getValueAsInteger(APPROVE_RESULT);
    }

    /**
     * @param approveResult 审批结果
     */
    public void setApproveResult(Integer approveResult) {
        super.setValue(APPROVE_RESULT, approveResult);
    }

    /**
     * @return 舆情状态   0-待审核 1-待处理 2-已处理 3-退回修改 4-存档 5-删除
     */
    public Integer getPublicOpinionState() {
        // Returns whatever Integer is stored under publicOpinionState. Its setter accepts any
        // value without checking it against the listed states.
        return super.getValueAsInteger(PUBLIC_OPINION_STATE);
    }

    /**
     * @param publicOpinionState 舆情状态
     */
    public void setPublicOpinionState(Integer publicOpinionState) {
        super.setValue(PUBLIC_OPINION_STATE, publicOpinionState);
    }

    /**
     * @return 落实状态
     */
    public Integer getIsGroupCreate() {
        // isGroupCreate is read through the Integer accessor; this class defines no codes for it.
        return super.getValueAsInteger(IS_GROUP_CREATE);
    }

    /**
     * @param isGroupCreate 落实状态
     */
    public void setIsGroupCreate(Integer isGroupCreate) {
        super.setValue(IS_GROUP_CREATE, isGroupCreate);
    }

    /**
     * @return 舆情来源
     */
    public String[] getOpinionSources() {
        // The setter stores an array under opinionSources, and this getter asks ValueMap for that
        // entry with String.class as the element type.
        return super.getValueAsArray(OPINION_SOURCES, String.class);
    }

    /**
     * @param opinionSources 舆情来源
     */
    public void setOpinionSources(String[] opinionSources) {
        super.setValue(OPINION_SOURCES, opinionSources);
    }

    /**
     * @return 舆情内容
     */
    public String[] getOpinionTypes() {
        // Same array pattern as opinionSources, under the opinionTypes key.
        return super.getValueAsArray(OPINION_TYPES, String.class);
    }

    /**
     * @param opinionTypes 舆情内容
     */
    public void setOpinionTypes(String[] opinionTypes) {
        super.setValue(OPINION_TYPES, opinionTypes);
    }

    /**
     * @return 舆情等级
     */
    public String[] getOpinionLevels() {
        // Same array pattern, under the opinionLevels key.
        return super.getValueAsArray(OPINION_LEVELS, String.class);
    }

    /**
     * @param opinionLevels 舆情等级
     */
    public void setOpinionLevels(String[] opinionLevels) {
        super.setValue(OPINION_LEVELS, opinionLevels);
    }

    /**
     * @return 舆情帖吧
     */
    public String[] getPostBars() {
        // Same array pattern, under the postBars key.
        return super.getValueAsArray(POST_BARS, String.class);
    }

    /**
     * @param postBars 舆情帖吧
     */
    public void setPostBars(String[] postBars) {
        super.setValue(POST_BARS, postBars);
    }

    /**
     * @return 舆情所绑定的组织
     */
    public List<PublicOpinionOrg> getPublicOpinionOrgIds() {
        // Despite the key name publicOpinionOrgIds, the entry is declared as a list of
        // PublicOpinionOrg objects, not of id strings.
        return super.getValueAsList(PUBLIC_OPINION_ORG_IDS);
    }

    /**
     * @param publicOpinionOrgIds 舆情所绑定的组织
     */
    public void setPublicOpinionOrgIds(List<PublicOpinionOrg> publicOpinionOrgIds) {
        super.setValue(PUBLIC_OPINION_ORG_IDS, publicOpinionOrgIds);
    }

    /**
     * @return 舆情处置
     */
    public List<PublicOpinionProcess> getPublicOpinionProcesses() {
        // Holds several disposal records of the item. getPublicOpinionProcess holds a single
        // record under a different key, and the two entries are independent of each other.
        return super.getValueAsList(PUBLIC_OPINION_PROCESSES);
    }

    /**
     * @param publicOpinionProcesses 舆情处置
     */
    public void setPublicOpinionProcesses(List<PublicOpinionProcess> publicOpinionProcesses) {
        // Replaces the whole list entry; no merging with an earlier list takes place here.
        super.setValue(PUBLIC_OPINION_PROCESSES, publicOpinionProcesses);
    }

    /**
     * @return 组织id
     */
    public String getOrgId() {
        // The orgId key string matches PublicOpinionProcess, so the two types share this entry
        // when copied into each other.
        return super.getValueAsString(ORG_ID);
    }

    /**
     * @param orgId 组织id
     */
    public void setOrgId(String orgId) {
        super.setValue(ORG_ID, orgId);
    }

    /**
     * @return 组织名称
     */
    public String getOrgName() {
        return super.getValueAsString(ORG_NAME);
    }

    /**
     * @param orgName 组织名称
     */
    public void setOrgName(String orgName) {
        super.setValue(ORG_NAME, orgName);
    }

    /**
     * @return 父级id
     */
    public String getParentId() {
        // Read back as a String through the same accessor as the other ids.
        return super.getValueAsString(PARENT_ID);
    }

    /**
     * @param parentId 父级id
     */
    public void setParentId(String parentId) {
        super.setValue(PARENT_ID, parentId);
    }

    /**
     * @return 是否提交
     */
    public Integer getIsSubmit() {
        // isSubmit is handled as an Integer, like the other flags in this class.
        return super.getValueAsInteger(IS_SUBMIT);
    }

    /**
     * @param isSubmit 是否提交
     */
    public void setIsSubmit(Integer isSubmit) {
        super.setValue(IS_SUBMIT, isSubmit);
    }

    /**
     * @return 审核的内容
     */
    public String getAuditConent() {
        // The key text is exactly auditConent. Use this constant, not
        // PublicOpinionProcess.AUDIT_CONTENT, whose key is auditContent, to reach this entry;
        // copying between the two types does not move audit text across.
        return super.getValueAsString(AUDIT_CONENT);
    }

    /**
     * @param auditConent 审核的内容
     */
    public void setAuditConent(String auditConent) {
        super.setValue(AUDIT_CONENT, auditConent);
    }

    /**
     * @return 审核用户id
     */
    public String getAuditUserId() {
        // The auditUserId key equals the one in PublicOpinionProcess, so it carries over when the
        // maps are copied.
        return super.getValueAsString(AUDIT_USER_ID);
    }

    /**
     * @param auditUserId 审核用户id
     */
    public void setAuditUserId(String auditUserId) {
        super.setValue(AUDIT_USER_ID, auditUserId);
    }

    /**
     * @return 审核时间
     */
    public Date getAuditTime() {
        // Read through the Date accessor; the auditTime key matches PublicOpinionProcess.
        return super.getValueAsDate(AUDIT_TIME);
    }

    /**
     * @param auditTime 审核时间
     */
    public void setAuditTime(Date auditTime) {
        super.setValue(AUDIT_TIME, auditTime);
    }

    /**
     * @return 审核组织id
     */
    public String getAuditOrgId() {
        // The auditOrgId key matches PublicOpinionProcess.
        return super.getValueAsString(AUDIT_ORG_ID);
    }

    /**
     * @param auditOrgId 审核组织id
     */
    public void setAuditOrgId(String auditOrgId) {
        super.setValue(AUDIT_ORG_ID, auditOrgId);
    }

    /**
     * @return 审核组织名称
     */
    public String getAuditOrgName() {
        // The auditOrgName key matches PublicOpinionProcess.
        return super.getValueAsString(AUDIT_ORG_NAME);
    }

    /**
     * @param auditOrgName 审核组织名称
     */
    public void setAuditOrgName(String auditOrgName) {
        super.setValue(AUDIT_ORG_NAME, auditOrgName);
    }

    /**
     * @return 舆情处置信息
     */
    public PublicOpinionProcess getPublicOpinionProcess() {
        // Asks ValueMap for the publicOpinionProcess entry as a PublicOpinionProcess bean, so this
        // getter names its target class, unlike the list getter for publicOpinionProcesses.
        return super.getValueAsBean(PUBLIC_OPINION_PROCESS, PublicOpinionProcess.class);
    }

    /**
     * @param publicOpinionProcess 舆情处置信息
     */
    public void setPublicOpinionProcess(PublicOpinionProcess publicOpinionProcess) {
        // Stores the record as one value inside this map, separate from the publicOpinionProcesses
        // list; setting it leaves that list untouched.
        super.setValue(PUBLIC_OPINION_PROCESS, publicOpinionProcess);
    }
}
