// Stands in for the missing framework class com.calrenor.kduck.security.principal.AuthUserHolder.
package com.calrenor.kduck.security.principal;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The user signed in for the current request.
 */
public class AuthUserHolder {

    private AuthUserHolder() {
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static AuthUser getAuthUser() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication != null && authentication.getPrincipal() instanceof AuthUser) {
            return (AuthUser) authentication.getPrincipal();
        }
        return null;
    }
}
