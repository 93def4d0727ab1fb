/*
 * Declares the mock HR lookups: paged queries for users and for organizations, each returning a
 * FetchResponse, and a bulk update of users' political-status code.
 */
package com.calrenor.orgusermock.service;

import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.sync.params.HrOrgQuery;
import com.calrenor.sync.params.HrUserQuery;
import com.calrenor.sync.results.FetchResponse;

public interface MockUserService {

    FetchResponse<HrUserInfo> listUsers(HrUserQuery userQuery);

    FetchResponse<HrOrgInfo> getOrgInfo(HrOrgQuery orgQuery);

    void updatePolity(String[] userCodes, String polity);
}
