package com.calrenor.uum.service;

import com.calrenor.kduck.remote.annotation.ProxyService;

/**
 * Remote proxy bound by the service name "accountProxyService": finds the account a sign-in name
 * belongs to.
 */
@ProxyService(serviceName = "accountProxyService")
public interface AccountProxyService {

    /**
     * Returns the account of this name, or null when there is none.
     */
    AccountInfo loadAccountByAccountName(String accountName);

    /**
     * An account: the name it signs in with and the user name it shows.
     */
    class AccountInfo {

        private String accountName;

        private String userName;

        public AccountInfo(String accountName, String userName) {
            this.accountName = accountName;
            this.userName = userName;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
