package com.calrenor.orguser.service;

import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.service.ValueMapList;

import java.util.List;

/**
 * Exposed as a proxied service under the name "hrUserInfoService". That name, not the interface
 * name, is what remote lookups resolve, so changing it breaks callers that use the old name.
 */
@ProxyService(serviceName = "hrUserInfoService")
public interface UserInfoService{

	String TABLE_CODE = "BOE_USER_INFO";
	/**
	 * Code used for employee identity entries, the data returned by listUserIdentity.
	 */
	String CODE_USER_IDENTITY = "BOE_USER_IDENTITY";
	/** 
	 * 批量导入员工信息。
	 * @return void
	 */
	void batchAddUserInfo(List<HrUserInfo> userInfos);
	
	/** 
	 * 添加员工信息。
	 * @return String
	 */
	String addUserInfo(HrUserInfo userInfo);
	
	/** 
	 * 更新员工信息。
	 * @return void
	 */
	void updateUserInfo(HrUserInfo userInfo);
	
	/** 
	 * 删除员工信息。
	 * @return void
	 */
	void deleteUserInfo(String[] userInfoIds);
	
	/**
	 * 根据工号获取员工信息。
	 * @return HrUserInfo
	 */
	HrUserInfo getUserInfoByCode(String userCode);

	/**获取多个用户的信息。
	 */
	List<HrUserInfo> listHrUserInfos(String[] userCodes);

	/**
	 * Filtered, paged listing. Compare listHrUserInfosExact, whose name suggests exact matching on
	 * the same kind of parameters.
	 */
	List<HrUserInfo> listHrUserInfos(ValueMap param, Page page);

	List<HrUserIdentity> listUserIdentity(String userId);

	/**
	 * Sets one polity value on every code in userCodes and returns a ValueMap rather than void, so
	 * callers can read back a result of the bulk update.
	 */
	ValueMap updatePolity(String[] userCodes, String polity);
	
	List<HrUserInfo> listHrUserInfosExact(ValueMap param, Page page);

	HrUserInfo getUserInfoById(String userInfoId);
	
	/**
	 * Returns a generic ValueMapList, not HrUserInfo objects, so rows are read by key rather than
	 * through typed accessors.
	 */
	ValueMapList listHrOrgUser(ValueMap param, Page page);
	ValueMapList listUserInfo(ValueMap param);
}
