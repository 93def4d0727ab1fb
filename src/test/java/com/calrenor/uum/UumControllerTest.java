/*
 * Tests the /boe routes with two fixture users in org T6CO. T6M001 has STATUS '2'. T6C001 has
 * STATUS '3' and a name containing "Zqxname". The identity expectations rest on the line systems'
 * data file named in the class comment. The link routes are checked against fixed local addresses
 * rather than injected settings.
 */
package com.calrenor.uum;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * /boe routes. The identities come from the line systems' data file, where T6M001 is manager in YWX01, YWX03 and
 * YWX05, member in YWX04 and unknown to YWX06.
 */
class UumControllerTest extends BaseIT {

    @BeforeEach
    void users() {
        jdbc.update("DELETE FROM BOE_USER_INFO WHERE USER_CODE IN ('T6M001', 'T6C001')");
        jdbc.update("DELETE FROM BOE_ORG_INFO WHERE ORG_ID = 'T6CO'");
        jdbc.update("INSERT INTO BOE_ORG_INFO (ORG_ID, ORG_CODE, ORG_NAME, ORG_PARENT_ID, DATA_PATH, EFFECTIVE_STATUS)"
                + " VALUES ('T6CO', 'T6CO', 'T6 controller org', 'HRROOT', '/HRROOT/T6CO/', 'A')");
        jdbc.update("INSERT INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME, ORG_ID, STATUS) VALUES"
                + " ('T6C-U1', 'T6M001', 'T6 manager', 'T6CO', '2'), ('T6C-U2', 'T6C001', 'T6 Zqxname left', 'T6CO', '3')");
    }

    @Test
    void identitiesAreTheManagerOnesOverTheFiveLines() throws Exception {
        mvc.perform(get("/boe/userIdentity/list").with(signedIn("T6M001")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data[*].identityType").value(contains("YWX01", "YWX03", "YWX05")))
                .andExpect(jsonPath("$.data[0].systemName").value("党建"))
                .andExpect(jsonPath("$.data[0].userCategory").value("manager"))
                .andExpect(jsonPath("$.data[1].systemUrl").value("http://localhost:8080/gj/"));
        mvc.perform(get("/boe/userIdentity/Qx").with(signedIn("T6M001")))
                .andExpect(jsonPath("$.data.identityType").value("YWX05"));
        // a member identity and no identity both answer an empty object
        mvc.perform(get("/boe/userIdentity/Tj").with(signedIn("T6M001")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.data").value(nullValue()));
        mvc.perform(get("/boe/userIdentity/Qh").with(signedIn("T6M001")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.data").value(nullValue()));
    }

    @Test
    void listUsersFindsByNamePartAndTheLinksAreTheSettings() throws Exception {
        mvc.perform(get("/boe/listUsers").param("name", "Zqxname").with(signedIn("T6M001")))
                .andExpect(jsonPath("$.data[*].userCode").value(contains("T6C001")))
                .andExpect(jsonPath("$.data[0].orgName").value("T6 controller org"));
        mvc.perform(get("/boe/getElearningUrl").with(signedIn("T6M001")))
                .andExpect(jsonPath("$.data").value("http://localhost:8080/elearning"));
        mvc.perform(get("/boe/getRedirectUrl").with(signedIn("T6M001")))
                .andExpect(jsonPath("$.data").value("http://localhost:8080/sso/login"));
    }
}
