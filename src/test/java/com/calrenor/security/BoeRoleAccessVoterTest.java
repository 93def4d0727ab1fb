/*
 * Checks that the access voter lets /module/mailbox/url through only for a signed-in request:
 * without sign-in it answers 401, and signed in as the account set up before each test it answers
 * 200.
 */
package com.calrenor.security;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calrenor.BaseIT;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BoeRoleAccessVoterTest extends BaseIT {

    @BeforeEach
    void signInAccount() {
        account("u1");
    }

    @Test
    void routeIsRefusedWithoutSignInAndOpenWhenSignedIn() throws Exception {
        mvc.perform(get("/module/mailbox/url")).andExpect(status().isUnauthorized());
        mvc.perform(get("/module/mailbox/url").with(signedIn("u1"))).andExpect(status().isOk());
    }
}
