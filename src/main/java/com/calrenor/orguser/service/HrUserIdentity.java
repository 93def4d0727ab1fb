/*
 * Map-backed identity record for a user: its own id, its type, a numeric state and the owning
 * user's id, each under the key named by its constant.
 */
package com.calrenor.orguser.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

public class HrUserIdentity extends ValueMap {

  /**
   * userInfoId and identityState match the parameter keys UserIdentityQuery filters on, and that
   * query sorts by the IDENTITY_TYPE column.
   */
  public static final String USER_IDENTITY_ID = "userIdentityId";
  public static final String IDENTITY_TYPE = "identityType";
  public static final String IDENTITY_STATE = "identityState";
  public static final String USER_INFO_ID = "userInfoId";

  public HrUserIdentity() {
  }

  public HrUserIdentity(Map<String, Object> map) {
    super(map);
  }

  public String getUserIdentityId() {
    return super.getValueAsString("userIdentityId");
  }

  public void setUserIdentityId(String userIdentityId) {
    super.setValue("userIdentityId", userIdentityId);
  }

  public String getIdentityType() {
    return super.getValueAsString("identityType");
  }

  public void setIdentityType(String identityType) {
    super.setValue("identityType", identityType);
  }

  /**
   * The state is read as an Integer through getValueAsInteger, while the identity type stays a
   * string.
   */
  public Integer getIdentityState() {
    return super.getValueAsInteger("identityState");
  }

  public void setIdentityState(Integer identityState) {
    super.setValue("identityState", identityState);
  }

  public String getUserInfoId() {
    return super.getValueAsString("userInfoId");
  }

  public void setUserInfoId(String userInfoId) {
    super.setValue("userInfoId", userInfoId);
  }
}
