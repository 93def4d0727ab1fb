/*
 * Gives a typed view of an administrative staff record held in a ValueMap, where each getter and
 * setter reads or writes one entry under the key named by a matching constant. Because the data
 * lives in the map, values put under these keys by other code show through the getters, and keys
 * not listed here stay in the map untouched.
 */
package com.calrenor.orguser.web.forms;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

public class HrOrgUser extends ValueMap {

    /**
     * These key names match the query parameters and response fields declared for the staff list
     * endpoint.
     */
    public static final String ORG_USER_ID = "orgUserId";
    public static final String USER_NAME = "userName";
    public static final String GENDER = "gender";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String ID_CARD_NUM = "idCardNum";
    public static final String ORG_ID = "orgId";
    public static final String DATA_PATH = "dataPath";
    public static final String ORDER_NUM = "orderNum";
    
    public HrOrgUser() {
    }

	/**
	 * A null argument leaves the new map empty instead of failing; otherwise every entry is copied
	 * in.
	 */
	public HrOrgUser(ValueMap valueMap) {
        if (valueMap != null) {
            super.putAll(valueMap);
        }
    }

    /**
     * The raw Map is handed to the ValueMap constructor as given.
     */
    public HrOrgUser(Map map) {
        super(map);
    }

    public String getOrgUserId() {
        return super.getValueAsString(ORG_USER_ID);
    }

    public void setOrgUserId(String orgUserId) {
        super.setValue(ORG_USER_ID, orgUserId);
    }
    public String getUserName() {
        return super.getValueAsString(USER_NAME);
    }

    public void setUserName(String userName) {
        super.setValue(USER_NAME, userName);
    }
    /**
     * Gender and order number are read through getValueAsInteger, while the other fields use
     * getValueAsString.
     */
    public Integer getGender() {
        return super.getValueAsInteger(GENDER);
    }

    public void setGender(Integer gender) {
        super.setValue(GENDER, gender);
    }
    public String getPhone() {
        return super.getValueAsString(PHONE);
    }

    public void setPhone(String phone) {
        super.setValue(PHONE, phone);
    }
    public String getEmail() {
        return super.getValueAsString(EMAIL);
    }

    public void setEmail(String email) {
        super.setValue(EMAIL, email);
    }
    public String getIdCardNum() {
        return super.getValueAsString(ID_CARD_NUM);
    }

    public void setIdCardNum(String idCardNum) {
        super.setValue(ID_CARD_NUM, idCardNum);
    }
    public String getOrgId() {
        return super.getValueAsString(ORG_ID);
    }

    public void setOrgId(String orgId) {
        super.setValue(ORG_ID, orgId);
    }
    public String getDataPath() {
        return super.getValueAsString(DATA_PATH);
    }

    public void setDataPath(String dataPath) {
        super.setValue(DATA_PATH, dataPath);
    }
    public Integer getOrderNum() {
        return super.getValueAsInteger(ORDER_NUM);
    }

    public void setOrderNum(Integer orderNum) {
        super.setValue(ORDER_NUM, orderNum);
    }
}
