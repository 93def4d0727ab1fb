/*
 * Calls uumProxyService and accountProxyService methods through /stub/proxy/{service}/{method},
 * where the request body is a JSON array of the method's arguments. Each test first seeds
 * BOE_USER_INFO rows directly, and the polity test also seeds BOE_USER_INFO_MOCK. The tests then
 * check the returned data, the rows written and, for the polity update, what each PdLineSystem
 * bean recorded.
 */
package com.calrenor.uum;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;
import com.calrenor.pd.proxy.standin.PdLineSystem;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Remote calls of uumProxyService and accountProxyService through the remote-call endpoint.
 */
class UumProxyServiceTest extends BaseIT {

    /**
     * Spring injects every PdLineSystem bean here, and the polity test checks which of them were
     * told of the change.
     */
    @Autowired
    private List<PdLineSystem> lineSystems;

    /**
     * args must be a JSON array with one element per method argument. For example, [["a","b"],
     * "01#dj"] passes a list and then a string.
     */
    private ResultActions call(String service, String method, String args) throws Exception {
        return mvc.perform(post("/stub/proxy/" + service + "/" + method).contentType(MediaType.APPLICATION_JSON).content(args));
    }

    @Test
    void updatePolityWritesLogsTellsTheOtherLinesAndTheMockHr() throws Exception {
        String known = "T6P" + System.nanoTime() % 1000000000L;
        String unknown = known + "X";
        jdbc.update("INSERT INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME, STATUS, POLITY) VALUES (?, ?, 'T6 polity', '2', '03_共青团员')", known, known);
        jdbc.update("INSERT INTO BOE_USER_INFO_MOCK (USER_INFO_ID, USER_CODE, USER_NAME, STATUS, POLITY) VALUES (?, ?, 'T6 polity', '2', '03_共青团员')", known, known);

        call("uumProxyService", "updatePolity", "[[\"" + known + "\", \"" + unknown + "\"], \"01#dj\"]")
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.userCode").value(contains(known)));

        assertEquals("01", jdbc.queryForObject("SELECT DJ_POLITY FROM BOE_USER_INFO WHERE USER_CODE = ?", String.class, known));
        assertEquals("01_中共党员", jdbc.queryForObject("SELECT POLITY FROM BOE_USER_INFO_MOCK WHERE USER_CODE = ?", String.class, known));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM SEND_POLITY_LOG WHERE USER_CODE IN (?, ?) AND POLITY = '01'"
                + " AND SOURCE = 'dj' AND OPEARTE_TIME IS NOT NULL", Integer.class, known, unknown));
        // A line counts as told if it recorded both codes, in request order, together with polity
        // "01".
        for (PdLineSystem line : lineSystems) {
            boolean told = line.getReceivedPolities().stream()
                    .anyMatch(received -> received.get("userCodes").equals(Arrays.asList(known, unknown)) && "01".equals(received.get("polity")));
            // a change from "dj" goes to every line but the party-building one
            assertEquals(!line.getLineCode().equals("YWX01"), told, line.getLineCode());
        }
    }

    @Test
    void userListsDefaultToTheValidStatuses() throws Exception {
        jdbc.update("DELETE FROM BOE_ORG_INFO WHERE ORG_ID = 'T6SO'");
        jdbc.update("DELETE FROM BOE_USER_INFO WHERE USER_INFO_ID LIKE 'T6S-%'");
        jdbc.update("INSERT INTO BOE_ORG_INFO (ORG_ID, ORG_CODE, ORG_NAME, ORG_PARENT_ID, DATA_PATH, EFFECTIVE_STATUS)"
                + " VALUES ('T6SO', 'T6SO', 'T6 status org', 'HRROOT', '/HRROOT/T6SO/', 'A')");
        jdbc.update("INSERT INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME, ORG_ID, STATUS, B_PAY_PLACE) VALUES"
                + " ('T6S-1', 'T6S1', 'T6 s1', 'T6SO', '2', 'T6P1'), ('T6S-2', 'T6S2', 'T6 s2', 'T6SO', '02', 'T6P2'),"
                + " ('T6S-3', 'T6S3', 'T6 s3', 'T6SO', '3', NULL)");

        call("uumProxyService", "listUumUsers", "[{\"orgId\": \"T6SO\"}]")
                .andExpect(jsonPath("$.data.resultList[*].userCode").value(containsInAnyOrder("T6S1", "T6S2")))
                .andExpect(jsonPath("$.data.resultList[0].orgName").value("T6 status org"));
        call("uumProxyService", "listUumUsers", "[{\"orgId\": \"T6SO\", \"bpayPlace\": [\"T6P2\"]}]")
                .andExpect(jsonPath("$.data.resultList[*].userCode").value(contains("T6S2")));
        call("uumProxyService", "listUumUsersExact", "[{\"orgId\": \"T6SO\", \"status\": [\"3\"]}]")
                .andExpect(jsonPath("$.data.resultList[*].userCode").value(contains("T6S3")));
        call("uumProxyService", "getUumUsers", "[[\"T6S1\", \"T6S3\"]]")
                .andExpect(jsonPath("$.data[*].userCode").value(containsInAnyOrder("T6S1", "T6S3")));
    }

    @Test
    void accountLookupAsTheSignInUsesIt() throws Exception {
        jdbc.update("DELETE FROM BOE_USER_INFO WHERE USER_INFO_ID = 'T6A-1'");
        jdbc.update("INSERT INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME, STATUS) VALUES ('T6A-1', 'T6A1', 'T6 account', '2')");
        call("accountProxyService", "loadAccountByAccountName", "[\"T6A1\"]")
                .andExpect(jsonPath("$.data.accountName").value("T6A1"))
                .andExpect(jsonPath("$.data.userName").value("T6 account"));
    }
}
