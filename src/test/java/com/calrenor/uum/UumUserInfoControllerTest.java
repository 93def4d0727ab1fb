/*
 * Integration tests for the /uuminfo endpoints, run through MockMvc against the shared test
 * database that BaseIT supplies. Before each test, a small org tree and two users are written
 * straight into the tables with JDBC. Each test then calls an endpoint as a signed-in user. It
 * checks the JSON envelope (code 1 for success, -1 for failure) and, where the endpoint writes,
 * the stored rows afterwards.
 */
package com.calrenor.uum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * /uuminfo routes. Party duties, party positions and the BOE68 dictionary (M -> 20) come from the line systems'
 * data file.
 */
class UumUserInfoControllerTest extends BaseIT {

    @BeforeEach
    void users() {
        // Earlier rows are deleted first so that every test starts from the same data; LIKE 'T6I%'
        // also catches the parent T6IP.
        jdbc.update("DELETE FROM BOE_USER_INFO WHERE USER_CODE IN ('T6M001', 'T6I002')");
        jdbc.update("DELETE FROM BOE_ORG_INFO WHERE ORG_ID LIKE 'T6I%'");
        // T6IP has the correct path under HRROOT and a code that differs from its id, while T6IA
        // and T6IB carry stale '/OLD/' paths for the path rebuild to replace.
        jdbc.update("INSERT INTO BOE_ORG_INFO (ORG_ID, ORG_CODE, ORG_NAME, ORG_PARENT_ID, DATA_PATH, EFFECTIVE_STATUS) VALUES"
                + " ('T6IP', 'T6IP-CODE', 'T6 parent', 'HRROOT', '/HRROOT/T6IP/', 'A'),"
                + " ('T6IA', 'T6IA', 'T6 info org', 'T6IP', '/OLD/T6IA/', 'A'),"
                + " ('T6IB', 'T6IB', 'T6 info sub', 'T6IA', '/OLD/T6IA/T6IB/', 'A')");
        // POLITY, DUTY_NAME and POSITION are stored as code_name pairs; the manager's duty code is
        // the letter M, the clerk's is the number 12, and the clerk has no position.
        jdbc.update("INSERT INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME, SEX, ORG_ID, ORG_PATH, STATUS, POLITY,"
                + " DUTY_NAME, POSITION) VALUES"
                + " ('T6I-U1', 'T6M001', 'T6 manager', '1', 'T6IA', 'T6 parent/T6 info org', '2', '01_中共党员', 'M_经理', 'P01_部长'),"
                + " ('T6I-U2', 'T6I002', 'T6 clerk', '2', 'T6IA', 'T6 parent/T6 info org', '2', '03_共青团员', '12_专员', NULL)");
    }

    @Test
    void profileOfTheSignedInUser() throws Exception {
        // Stored values are split and mapped: polity '01_中共党员' becomes polity 01 plus polityName,
        // sex '1' becomes 男, and duty prefix M becomes dutyCode 20. The last three fields hold
        // values that are not in the seeded rows.
        mvc.perform(get("/uuminfo/getUserInfo").with(signedIn("T6M001")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.userName").value("T6 manager"))
                .andExpect(jsonPath("$.data.orgName").value("T6 info org"))
                .andExpect(jsonPath("$.data.sex").value("男"))
                .andExpect(jsonPath("$.data.polity").value("01"))
                .andExpect(jsonPath("$.data.polityName").value("中共党员"))
                .andExpect(jsonPath("$.data.positionName").value("部长"))
                .andExpect(jsonPath("$.data.dutyCode").value("20"))
                .andExpect(jsonPath("$.data.positionNames").value("书记,委员"))
                .andExpect(jsonPath("$.data.djPartyDuty").value("第一党支部 书记,机关党委 委员"))
                .andExpect(jsonPath("$.data.gjPartyDuty").value("工会委员会 主席"));
    }

    @Test
    void profileByIdTakesANumericDutyCodeAsIs() throws Exception {
        // The userId parameter is matched against USER_INFO_ID (T6I-U2), and the reply carries
        // that row's USER_CODE; the 12 prefix of '12_专员' passes through without mapping.
        mvc.perform(get("/uuminfo/getUserInfoByCode").param("userId", "T6I-U2").with(signedIn("T6M001")))
                .andExpect(jsonPath("$.data.userCode").value("T6I002"))
                .andExpect(jsonPath("$.data.dutyCode").value("12"));
        // An unknown id is reported in the body with code -1, and the HTTP status is not checked.
        mvc.perform(get("/uuminfo/getUserInfoByCode").param("userId", "T6I-NONE").with(signedIn("T6M001")))
                .andExpect(jsonPath("$.code").value(-1));
    }

    @Test
    void updateAllDataPathRebuildsThePathsUnderTheOrg() throws Exception {
        // the stored parent is found by its id, which differs from its code
        mvc.perform(put("/uuminfo/updateAllDataPath").param("orgId", "T6IA").with(signedIn("T6M001")))
                .andExpect(jsonPath("$.code").value(1));
        // T6IA takes its parent's stored path '/HRROOT/T6IP/' and appends its own id:
        // '/HRROOT/T6IP/' + 'T6IA/'.
        assertEquals("/HRROOT/T6IP/T6IA/", jdbc.queryForObject("SELECT DATA_PATH FROM BOE_ORG_INFO WHERE ORG_ID = 'T6IA'", String.class));
        // The rebuild reaches the whole subtree: T6IB is built on T6IA's new path rather than on
        // its old '/OLD/' one.
        assertEquals("/HRROOT/T6IP/T6IA/T6IB/", jdbc.queryForObject("SELECT DATA_PATH FROM BOE_ORG_INFO WHERE ORG_ID = 'T6IB'", String.class));
    }
}
