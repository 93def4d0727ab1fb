/*
 * Checks that the module endpoints return addresses taken from the settings for a signed-in user.
 * The mailbox URL comes back as is, and sign "ztjy" yields the ztjy setting. An unknown sign still
 * answers code 1 but carries no data. account(USER) is called before any signed-in request is
 * made.
 */
package com.calrenor.url;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class ThirdPartyUrlCollectionTest extends BaseIT {

    private static final String USER = "test-url-user";

    @Value("${boe.mailbox-url}")
    private String mailboxUrl;

    @Value("${boe.ztjy}")
    private String ztjyUrl;

    @Test
    void mailboxAndThirdPartyAddressesComeFromTheSettings() throws Exception {
        account(USER);
        mvc.perform(get("/module/mailbox/url").with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data").value(mailboxUrl));
        mvc.perform(get("/module/thirdPartyUrl").param("sign", "ztjy").with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data").value(ztjyUrl));
        // An unknown sign is not reported as an error, so the test checks for a missing data field
        // rather than a failure code.
        mvc.perform(get("/module/thirdPartyUrl").param("sign", "unknown").with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data").doesNotExist());
    }
}
