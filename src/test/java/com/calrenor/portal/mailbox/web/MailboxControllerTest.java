/*
 * Checks the mailbox portal routes. The two ranking routes relay lists from MailboxOpenApiStub.
 * verifyLogin returns a token that the stub maps back to the signed-in user. A failing verifyLogin
 * answers -1 with the front page address. The failure test changes private fields of both
 * controller beans through reflection and restores them in finally, because the beans are shared
 * with the other tests in the context.
 */
package com.calrenor.portal.mailbox.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;
import com.calrenor.portal.mailbox.web.impl.MailboxControllerImpl;
import com.calrenor.stub.mailbox.MailboxOpenApiStub;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.test.util.ReflectionTestUtils;

class MailboxControllerTest extends BaseIT {

    /**
     * Both controller beans are injected because the fields changed below are spread over them:
     * encrypt on the impl, verifyLogin on the controller, FrontPageUrl on both.
     */
    @Autowired
    private MailboxControllerImpl mailboxControllerImpl;

    @Autowired
    private MailboxController mailboxController;

    @Autowired
    private MailboxOpenApiStub mailboxOpenApi;

    /**
     * The configured front page, used to put both FrontPageUrl fields back after the failure test.
     */
    @Value("${boe.mailbox.FrontPageUrl}")
    private String frontPageUrl;

    @BeforeEach
    void signInAccount() {
        account("mailbox-user");
    }

    @Test
    void rankingsComeFromTheMailboxOpenApi() throws Exception {
        // The expected titles, urls and sort values are what MailboxOpenApiStub returns. For the
        // reply list, sort 6 at index 5 shows at least six entries in order.
        mvc.perform(get("/module/portal/mailbox/getClickRanking").with(signedIn("mailbox-user")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.info").value("点击榜"))
                .andExpect(jsonPath("$.data.data[0].sort").value(1))
                .andExpect(jsonPath("$.data.data[0].title_whole").value("新员工入职培训安排的意见和反馈"))
                .andExpect(jsonPath("$.data.data[0].url").value("http://localhost/mailbox/post/3"));
        mvc.perform(get("/module/portal/mailbox/getReplyRanking").with(signedIn("mailbox-user")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.info").value("回复榜"))
                .andExpect(jsonPath("$.data.data[0].title_whole").value("希望开设更多职业技能提升课程"))
                .andExpect(jsonPath("$.data.data[5].sort").value(6));
    }

    @Test
    void verifyLoginGivesATokenForTheSignedInUser() throws Exception {
        String body = mvc.perform(get("/module/portal/mailbox/verifyLogin").with(signedIn("mailbox-user")))
                .andExpect(jsonPath("$.code").value(1))
                .andReturn().getResponse().getContentAsString();
        // loginOf maps the issued token back to the login it was issued for.
        String token = JsonPath.read(body, "$.data.token");
        assertEquals("mailbox-user", mailboxOpenApi.loginOf(token));
    }

    @Test
    void aWrongSignOrAFailedRequestIsRefusedWithTheFrontPage() throws Exception {
        // The original values are read first so finally can put them back.
        String encrypt = (String) ReflectionTestUtils.getField(mailboxControllerImpl, "encrypt");
        String verifyLogin = (String) ReflectionTestUtils.getField(mailboxController, "verifyLogin");
        // a front page address with a hyphen in it
        String front = frontPageUrl + "/front-page";
        try {
            // Appending a character to encrypt makes the signature fail. The answer is -1 with the
            // sign error message, the front page in data.info and no token.
            ReflectionTestUtils.setField(mailboxControllerImpl, "encrypt", encrypt + "x");
            // Set on both beans, so data.info shows the hyphenated address whichever bean builds
            // the refusal.
            ReflectionTestUtils.setField(mailboxControllerImpl, "FrontPageUrl", front);
            ReflectionTestUtils.setField(mailboxController, "FrontPageUrl", front);
            mvc.perform(get("/module/portal/mailbox/verifyLogin").with(signedIn("mailbox-user")))
                    .andExpect(jsonPath("$.code").value(-1))
                    .andExpect(jsonPath("$.message").value("签名错误"))
                    .andExpect(jsonPath("$.data.info").value(front))
                    .andExpect(jsonPath("$.data.token").doesNotExist());

            // Port 1 refuses connections, so the verify-login request fails and the same -1 answer
            // with the front page comes back.
            ReflectionTestUtils.setField(mailboxController, "verifyLogin", "http://localhost:1/");
            mvc.perform(get("/module/portal/mailbox/verifyLogin").with(signedIn("mailbox-user")))
                    .andExpect(jsonPath("$.code").value(-1))
                    .andExpect(jsonPath("$.data.info").value(front));
        } finally {
            // Restoring in finally means a failed assertion cannot leave the shared beans changed
            // for later tests.
            ReflectionTestUtils.setField(mailboxControllerImpl, "encrypt", encrypt);
            ReflectionTestUtils.setField(mailboxControllerImpl, "FrontPageUrl", frontPageUrl);
            ReflectionTestUtils.setField(mailboxController, "FrontPageUrl", frontPageUrl);
            ReflectionTestUtils.setField(mailboxController, "verifyLogin", verifyLogin);
        }
    }
}
