// Stands in for the missing framework class com.calrenor.kduck.security.principal.AuthUser.
package com.calrenor.kduck.security.principal;

import java.util.Collections;

import org.springframework.security.core.userdetails.User;

/**
 * The signed-in user. The name given at sign-in is the user's code, returned as both the user id
 * and the login name.
 */
public class AuthUser extends User {

    public AuthUser(String userCode) {
        super(userCode, "", Collections.emptyList());
    }

    public String getUserId() {
        return getUsername();
    }

    public String getLoginName() {
        return getUsername();
    }
}
