/*
 * Looks up an account name as an HR user code and returns an AccountInfo that pairs the given name
 * with that user's display name.
 */
package com.calrenor.uum.service.impl;

import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.orguser.service.UserInfoService;
import com.calrenor.uum.service.AccountProxyService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AccountServiceImpl implements AccountProxyService {

    @Autowired
    private UserInfoService userInfoService;

    @Override
    public AccountInfo loadAccountByAccountName(String accountName) {
        HrUserInfo userInfo = userInfoService.getUserInfoByCode(accountName);
        // A code with no matching HR user yields null, not an empty AccountInfo, so callers must
        // check for null.
        return userInfo == null ? null : new AccountInfo(accountName, userInfo.getUserName());
    }
}
