/*
 * Typed view of a content item stored as string-keyed values in a ValueMap, alongside int codes
 * for its workflow state and its genre. Each String constant names a map key, and each getter and
 * setter pair reads or writes that key through the inherited getValueAs and setValue calls, so the
 * accessors and direct map access share the same entries. Beyond the body text and cover images,
 * the keys record who and when for four events: creation, modification, publishing and revoking.
 */
package com.calrenor.pd.dj.infopublish.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

/**
 * The state and genre codes are plain ints while getInfoState and getInfoType return Integer, so
 * comparing a getter result with == against a code unboxes it and throws NullPointerException when
 * the getter returns null; check for null first.
 */
public class InfoContent extends ValueMap {
	/**初稿**/
	public static final int INFO_STATE_ROUGH_DRAFT=1;
	/**打回**/
	public static final int INFO_STATE_REJECTED=2;
	/**提交**/
	public static final int INFO_STATE_SUBMIT=3;
	/**已发表**/
	public static final int INFO_STATE_PUBLISHED=4;
	/**撤销**/
	public static final int INFO_STATE_REVOKE=5;
	/**信息体裁-文章**/
	public static final int INFO_TYPE_ARTICLE=1;
	/**信息体裁-图片**/
	public static final int INFO_TYPE_IMAGE=2;
	/**信息体裁-视频**/
	public static final int INFO_TYPE_VIDEO=3;
	/**信息体裁-音频**/
	public static final int INFO_TYPE_AUDIO=4;
	/**信息体裁  法规库  */
	public static final int INFO_TYPE_REGULATIONS=5;
	/**
	 * Map key names; each string is where the matching accessor stores its value, so changing one
	 * breaks any code that reads the map with the old string.
	 */
	public static final String INFO_ID="infoId";
	public static final String SOURCE_ID="sourceId";
	/**
	 * The key is spelled regulationFleId, and the getter and setter follow that spelling, so
	 * direct map lookups must use this exact string.
	 */
	public static final String REGULATION_FLE_ID="regulationFleId";
	public static final String CATEGORY_ID="categoryId";
	public static final String TITLE="title";
	/**
	 * The setter accepts any Integer, so nothing in this class limits the stored value to the
	 * INFO_TYPE_ codes.
	 */
	public static final String INFO_TYPE="infoType";
	public static final String KEYWORD="keyword";
	public static final String INFO_SOURCE="infoSource";
	public static final String TAGS="tags";
	public static final String SUMMARY="summary";
	/**
	 * Shares its name with the class, but it is only the key for the body text, read and written
	 * as a String.
	 */
	public static final String INFO_CONTENT="infoContent";
	public static final String GUIDE_INFO="guideInfo";
	public static final String GUIDE_BG_IMG="guideBgImg";
	public static final String GUIDE_DATE="guideDate";
	public static final String AUTHOR="author";
	public static final String IS_ORIGINAL="isOriginal";
	public static final String COVER_PIC_ID="coverPicId";
	/**
	 * setInfoState stores any Integer as given, so keeping the value within the INFO_STATE_ codes
	 * 1 to 5 is up to callers.
	 */
	public static final String INFO_STATE="infoState";
	public static final String CREATE_DATE="createDate";
	public static final String PUBLISH_DATE="publishDate";
	public static final String ATTACHMENT_ID="attachmentId";
	public static final String IS_PUBLISH_PORTAL="isPublishPortal";
	public static final String CREATE_USER_ID="createUserId";
	public static final String CREATE_USER_NAME="createUserName";
	public static final String CREATE_ORG_ID="createOrgId";
	public static final String CREATE_ORG_NAME="createOrgName";
	/**
	 * Two separate Integer counters with their own keys; no increment method exists here, so
	 * callers read the value, add to it and set it back.
	 */
	public static final String BROWSE_TOTAL="browseTotal";
	public static final String READ_TOTAL="readTotal";

	/**
	 * Publish keys record the publishing user and organization apart from the create keys, so
	 * publisher and creator can differ.
	 */
	public static final String BIG_COVER_PIC_ID="bigCoverPicId";
	public static final String PUBLISH_ORG_ID="publishOrgId";
	public static final String PUBLISH_ORG_NAME="publishOrgName";
	public static final String PUBLISH_USER_ID="publishUserId";
	public static final String PUBLISH_USER_NAME="publishUserName";
	/**
	 * Each setter overwrites the single value under its key, so these hold only the latest
	 * modifying user and date.
	 */
	public static final String MODIFY_USER_ID="modifyUserId";
	public static final String MODIFY_USER_NAME="modifyUserName";
	public static final String MODIFY_DATE="modifyDate";

	/**
	 * Revoke keys hold a user id, name and date; no other setter here clears them, so they stay
	 * until a caller overwrites them.
	 */
	public static final String REVOKE_USER_ID="revokeUserId";
	public static final String REVOKE_USER_NAME="revokeUserName";
	public static final String REVOKE_DATE="revokeDate";
	

	public InfoContent() {
		super();
	}

	/**
	 * Starts from an existing map instead of an empty one, so every getter reads whatever the map
	 * already holds under these keys.
	 */
	public InfoContent(Map<String,Object> values) {
		super(values);
	}

	/**
	 * Dates come back through getValueAsDate, so conversion of a stored non-Date value is decided
	 * by ValueMap, not by this class.
	 */
	public java.util.Date getRevokeDate() {
		return super.getValueAsDate(REVOKE_DATE);	
	}

	public void setRevokeDate(java.util.Date revokeDate) {
		super.setValue(REVOKE_DATE, revokeDate);	
	}

	public String getRevokeUserName() {
		return super.getValueAsString(REVOKE_USER_NAME);	
	}

	public void setRevokeUserName(String revokeUserName) {
		super.setValue(REVOKE_USER_NAME, revokeUserName);	
	}

	public String getRevokeUserId() {
		return super.getValueAsString(REVOKE_USER_ID);	
	}

	public void setRevokeUserId(String revokeUserId) {
		super.setValue(REVOKE_USER_ID, revokeUserId);	
	}

	public java.util.Date getModifyDate() {
		return super.getValueAsDate(MODIFY_DATE);	
	}

	public void setModifyDate(java.util.Date modifyDate) {
		super.setValue(MODIFY_DATE, modifyDate);	
	}

	public String getModifyUserName() {
		return super.getValueAsString(MODIFY_USER_NAME);	
	}

	public void setModifyUserName(String modifyUserName) {
		super.setValue(MODIFY_USER_NAME, modifyUserName);	
	}

	public String getModifyUserId() {
		return super.getValueAsString(MODIFY_USER_ID);	
	}

	public void setModifyUserId(String modifyUserId) {
		super.setValue(MODIFY_USER_ID, modifyUserId);	
	}

	public String getPublishUserName() {
		return super.getValueAsString(PUBLISH_USER_NAME);	
	}

	public void setPublishUserName(String publishUserName) {
		super.setValue(PUBLISH_USER_NAME, publishUserName);	
	}

	public String getPublishUserId() {
		return super.getValueAsString(PUBLISH_USER_ID);	
	}

	public void setPublishUserId(String publishUserId) {
		super.setValue(PUBLISH_USER_ID, publishUserId);	
	}

	public String getPublishOrgName() {
		return super.getValueAsString(PUBLISH_ORG_NAME);	
	}

	public void setPublishOrgName(String publishOrgName) {
		super.setValue(PUBLISH_ORG_NAME, publishOrgName);	
	}

	public String getPublishOrgId() {
		return super.getValueAsString(PUBLISH_ORG_ID);	
	}

	public void setPublishOrgId(String publishOrgId) {
		super.setValue(PUBLISH_ORG_ID, publishOrgId);	
	}

	public String getBigCoverPicId() {
		return super.getValueAsString(BIG_COVER_PIC_ID);
	}

	public void setBigCoverPicId(String bigCoverPicId) {
		super.setValue(BIG_COVER_PIC_ID, bigCoverPicId);
	}

	public String getInfoId() {
		return super.getValueAsString(INFO_ID);	
	}

	public void setInfoId(String infoId) {
		super.setValue(INFO_ID, infoId);	
	}
	
	public String getCategoryId() {
		return super.getValueAsString(CATEGORY_ID);	
	}

	public void setCategoryId(String categoryId) {
		super.setValue(CATEGORY_ID, categoryId);	
	}
	
	public String getTitle() {
		return super.getValueAsString(TITLE);	
	}

	public void setTitle(String title) {
		super.setValue(TITLE, title);	
	}
	
	/**
	 * Holds an INFO_TYPE_ value 1 to 4, or INFO_TYPE_REGULATIONS (5) for the regulation library;
	 * type 5 and the revoked state share the number 5.
	 */
	public Integer getInfoType() {
		return super.getValueAsInteger(INFO_TYPE);	
	}

	public void setInfoType(Integer infoType) {
		super.setValue(INFO_TYPE, infoType);	
	}
	
	public String getKeyword() {
		return super.getValueAsString(KEYWORD);	
	}

	public void setKeyword(String keyword) {
		super.setValue(KEYWORD, keyword);	
	}
	
	public String getInfoSource() {
		return super.getValueAsString(INFO_SOURCE);	
	}

	public void setInfoSource(String infoSource) {
		super.setValue(INFO_SOURCE, infoSource);	
	}
	
	public String getTags() {
		return super.getValueAsString(TAGS);	
	}

	public void setTags(String tags) {
		super.setValue(TAGS, tags);	
	}
	
	public String getSummary() {
		return super.getValueAsString(SUMMARY);	
	}

	public void setSummary(String summary) {
		super.setValue(SUMMARY, summary);	
	}
	
	public String getInfoContent() {
		return super.getValueAsString(INFO_CONTENT);	
	}

	public void setInfoContent(String infoContent) {
		super.setValue(INFO_CONTENT, infoContent);	
	}
	
	public String getGuideInfo() {
		return super.getValueAsString(GUIDE_INFO);	
	}

	public void setGuideInfo(String guideInfo) {
		super.setValue(GUIDE_INFO, guideInfo);	
	}
	
	public String getGuideBgImg() {
		return super.getValueAsString(GUIDE_BG_IMG);	
	}

	public void setGuideBgImg(String guideBgImg) {
		super.setValue(GUIDE_BG_IMG, guideBgImg);	
	}
	

	
	public String getAuthor() {
		return super.getValueAsString(AUTHOR);	
	}

	public void setAuthor(String author) {
		super.setValue(AUTHOR, author);	
	}
	
	/**
	 * Returns Boolean, so if the getter gives null, unboxing it into a boolean throws
	 * NullPointerException.
	 */
	public Boolean getIsOriginal() {
		return super.getValueAsBoolean(IS_ORIGINAL);	
	}

	public void setIsOriginal(Boolean isOriginal) {
		super.setValue(IS_ORIGINAL, isOriginal);	
	}
	
	public String getCoverPicId() {
		return super.getValueAsString(COVER_PIC_ID);	
	}

	public void setCoverPicId(String coverPicId) {
		super.setValue(COVER_PIC_ID, coverPicId);	
	}
	
	public Integer getInfoState() {
		return super.getValueAsInteger(INFO_STATE);	
	}

	public void setInfoState(Integer infoState) {
		super.setValue(INFO_STATE, infoState);	
	}
	
	public java.util.Date getCreateDate() {
		return super.getValueAsDate(CREATE_DATE);	
	}

	public void setCreateDate(java.util.Date createDate) {
		super.setValue(CREATE_DATE, createDate);	
	}
	
	public java.util.Date getPublishDate() {
		return super.getValueAsDate(PUBLISH_DATE);	
	}

	public void setPublishDate(java.util.Date publishDate) {
		super.setValue(PUBLISH_DATE, publishDate);	
	}
	
	public String getAttachmentId() {
		return super.getValueAsString(ATTACHMENT_ID);	
	}

	public void setAttachmentId(String attachmentId) {
		super.setValue(ATTACHMENT_ID, attachmentId);	
	}
	
	public Boolean getIsPublishPortal() {
		return super.getValueAsBoolean(IS_PUBLISH_PORTAL);	
	}

	public void setIsPublishPortal(Boolean isPublishPortal) {
		super.setValue(IS_PUBLISH_PORTAL, isPublishPortal);	
	}
	
	public String getCreateUserId() {
		return super.getValueAsString(CREATE_USER_ID);	
	}

	public void setCreateUserId(String createUserId) {
		super.setValue(CREATE_USER_ID, createUserId);	
	}
	
	public String getCreateUserName() {
		return super.getValueAsString(CREATE_USER_NAME);	
	}

	public void setCreateUserName(String createUserName) {
		super.setValue(CREATE_USER_NAME, createUserName);	
	}
	
	public String getCreateOrgId() {
		return super.getValueAsString(CREATE_ORG_ID);	
	}

	public void setCreateOrgId(String createOrgId) {
		super.setValue(CREATE_ORG_ID, createOrgId);	
	}
	
	public String getCreateOrgName() {
		return super.getValueAsString(CREATE_ORG_NAME);	
	}

	public void setCreateOrgName(String createOrgName) {
		super.setValue(CREATE_ORG_NAME, createOrgName);	
	}
	
	/**
	 * For example, a stored 41 plus one view is written back as 42 through setBrowseTotal.
	 */
	public Integer getBrowseTotal() {
		return super.getValueAsInteger(BROWSE_TOTAL);	
	}

	public void setBrowseTotal(Integer browseTotal) {
		super.setValue(BROWSE_TOTAL, browseTotal);	
	}
	
	public Integer getReadTotal() {
		return super.getValueAsInteger(READ_TOTAL);	
	}

	public void setReadTotal(Integer readTotal) {
		super.setValue(READ_TOTAL, readTotal);	
	}
	
	public java.util.Date getGuideDate(){
		return super.getValueAsDate(GUIDE_DATE);
	}

	public void setGuideDate(java.util.Date guideDate){
		super.setValue(GUIDE_DATE,guideDate);
	}
	/**
	 * Plain string keys; nothing here ties them to INFO_TYPE_REGULATIONS, so setting the type
	 * leaves them untouched.
	 */
	public String getSourceId(){
		return super.getValueAsString(SOURCE_ID);
	}

	public void setSourceId(String sourceId){
		super.setValue(SOURCE_ID,sourceId);
	}
	public String getRegulationFleId(){
		return super.getValueAsString(REGULATION_FLE_ID);
	}

	public void setRegulationFleId(String regulationFleId){
		super.setValue(REGULATION_FLE_ID,regulationFleId);
	}
}
