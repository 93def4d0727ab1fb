/*
 * Runs the HR sync routes against the mock org and user tables and checks what they store, log and
 * publish. Each test seeds a top org, a sub org under it and one user in the sub org, all coded
 * from one nanoTime suffix. It then triggers a sync and reads back BOE_ORG_INFO, BOE_USER_INFO,
 * diff_log, DIFF_LOG_INFO and BOE_SYNC_LOG. Captured standard output shows which events were
 * published. The second test ends by checking that the static event switch is on again.
 */
package com.calrenor.sync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calrenor.BaseIT;
import com.calrenor.sync.handler.EventSwitchCondition;

import java.sql.Timestamp;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * The sync routes read this service's own HR mock (BOE_ORG_INFO_MOCK, BOE_USER_INFO_MOCK) over HTTP.
 * Each test adds its own top org, sub org and user to the mock tables and removes them from the mock
 * afterwards; the synced copies stay (their codes are unique).
 */
@ExtendWith(OutputCaptureExtension.class)
class SyncBoeInfoControllerTest extends BaseIT {

    /**
     * A base-36 suffix shared by the three codes below, so this run's rows are told apart from
     * earlier runs'.
     */
    private final String s = Long.toString(System.nanoTime(), 36).toUpperCase();
    private final String top = "ST" + s, sub = "SS" + s, user = "SU" + s;

    private void mockOrgsAndUser() {
        // The top org has a null parent and the sub org points to it, which gives the synced
        // DATA_PATH /top/sub/. Both orgs have status A.
        jdbc.update("INSERT INTO BOE_ORG_INFO_MOCK (ORG_ID, ORG_CODE, ORG_NAME, ORG_PARENT_ID, EFFECTIVE_STATUS) VALUES (?,?,?,?,?),(?,?,?,?,?)",
                top, top, "Top " + s, null, "A", sub, sub, "Sub " + s, top, "A");
        // The user sits in the sub org with MOBILE 100. The second sync in the first test changes
        // this to 200 to produce exactly one changed property.
        jdbc.update("INSERT INTO BOE_USER_INFO_MOCK (USER_INFO_ID, USER_CODE, USER_NAME, STATUS, ORG_ID, MOBILE, POSITION, WORK_4BOE) VALUES (?,?,?,?,?,?,?,?)",
                "m" + s, user, "Name " + s, "2", sub, "100", "Engineer", "7");
    }

    @AfterEach
    void removeMockRows() {
        jdbc.update("DELETE FROM BOE_USER_INFO_MOCK WHERE USER_CODE = ?", user);
        jdbc.update("DELETE FROM BOE_ORG_INFO_MOCK WHERE ORG_ID IN (?, ?)", top, sub);
    }

    private Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }

    @BeforeEach
    void signInAccount() {
        account("admin");
    }

    @Test
    void syncInfoStoresMockDataThenUpdatesAChangedUserAndPublishes(CapturedOutput output) throws Exception {
        mockOrgsAndUser();
        // Taken before the call, so the BOE_SYNC_LOG rows of this run can be counted by start
        // time.
        Timestamp start = now();
        mvc.perform(get("/syncBoeInfo/syncInfo").with(signedIn("admin"))).andExpect(status().isOk());

        // DATA_PATH is built from the parent chain, root first.
        assertEquals("/" + top + "/" + sub + "/", jdbc.queryForObject("SELECT DATA_PATH FROM BOE_ORG_INFO WHERE ORG_ID = ?", String.class, sub));
        // a text position is no position array: the user keeps its own orgId, position is cleared
        assertEquals(sub, jdbc.queryForObject("SELECT ORG_ID FROM BOE_USER_INFO WHERE USER_CODE = ? AND POSITION IS NULL", String.class, user));
        // the mock answers work4BOE, as the HR interface does, and the sync stores it as work4Boe
        assertEquals("7", jdbc.queryForObject("SELECT WORK_4BOE FROM BOE_USER_INFO WHERE USER_CODE = ?", String.class, user));
        // One 'add' diff each for the two orgs and the user, found by their codes.
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM diff_log WHERE OBJECT_ID IN (?,?,?) AND OPERATE_NAME = 'add'", Integer.class, top, sub, user));
        // This run writes four sync log rows with state 1.
        assertEquals(4, jdbc.queryForObject("SELECT COUNT(*) FROM BOE_SYNC_LOG WHERE SYNC_START_TIME >= ? AND SYNC_STATE = 1", Integer.class, start));
        // Both diff change events are logged as having no listener, and the user's JSON, with its
        // userCode, appears in the output.
        assertTrue(output.getOut().contains("Event diffChangeEvent.dj has no listener"));
        assertTrue(output.getOut().contains("Event diffChangeEvent.gj has no listener"));
        assertTrue(output.getOut().contains("\"userCode\":\"" + user + "\""));

        // Changing only MOBILE in the mock turns the second sync into an update with one changed
        // property.
        jdbc.update("UPDATE BOE_USER_INFO_MOCK SET MOBILE = '200' WHERE USER_CODE = ?", user);
        mvc.perform(get("/syncBoeInfo/syncInfo").with(signedIn("admin"))).andExpect(status().isOk());

        // DIFF_LOG_INFO is keyed by the stored USER_INFO_ID, while diff_log below is keyed by the
        // user code.
        String userInfoId = jdbc.queryForObject("SELECT USER_INFO_ID FROM BOE_USER_INFO WHERE USER_CODE = ? AND MOBILE = '200'", String.class, user);
        assertEquals(List.of("mobile|100|200"), jdbc.queryForList(
                "SELECT CONCAT(PROPERTY_NAME, '|', ORIGIN_VALUE, '|', FETCH_VALUE) FROM DIFF_LOG_INFO WHERE OBJECT_ID = ?", String.class, userInfoId));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM diff_log WHERE OBJECT_ID = ? AND OPERATE_NAME = 'update'", Integer.class, user));
        // (?s) lets .* span lines, while [^\n]* keeps eventType and userInfoId on one output line,
        // so both must come from the same published event.
        assertTrue(output.getOut().matches("(?s).*\"eventType\":\"UPDATE\"[^\n]*\"userInfoId\":\"" + userInfoId + "\".*"));
    }

    @Test
    void syncWithoutPublishingStoresUsersOnlyOrAllWithoutEventsAndEventsSwitchBackOn(CapturedOutput output) throws Exception {
        mockOrgsAndUser();
        // the mock joins its users with the real org table, so the user's org is put there directly
        jdbc.update("INSERT INTO BOE_ORG_INFO (ORG_ID, ORG_CODE, ORG_NAME, DATA_PATH) VALUES (?,?,?,?)", sub, sub, "Sub " + s, "/" + sub + "/");
        Timestamp start = now();
        // This route syncs users only, limited to those changed since startDate with status 2. The
        // top org is therefore not stored, and the only sync log object is the user handler.
        mvc.perform(get("/syncBoeInfo/syncUserInfoWithOutPublish").param("startDate", "2020-01-01 00:00:00").param("status", "2")
                .with(signedIn("admin"))).andExpect(status().isOk());

        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM BOE_USER_INFO WHERE USER_CODE = ?", Integer.class, user));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM BOE_ORG_INFO WHERE ORG_ID = ?", Integer.class, top));
        assertEquals(List.of("HrUserDataSyncHandlerImpl"), jdbc.queryForList(
                "SELECT DISTINCT SYNC_OBJECT FROM BOE_SYNC_LOG WHERE SYNC_START_TIME >= ?", String.class, start));

        // The full sync without publishing also stores the orgs, yet no diffChangeEvent line names
        // the top org or the user.
        mvc.perform(get("/syncBoeInfo/syncInfoWithOutPublish").with(signedIn("admin"))).andExpect(status().isOk());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM BOE_ORG_INFO WHERE ORG_ID = ?", Integer.class, top));
        assertFalse(output.getOut().matches("(?s).*diffChangeEvent[^\n]*(" + top + "|" + user + ").*"));
        // The event switch is on again after the non-publishing sync.
        assertTrue(EventSwitchCondition.getEventStatus());

        // Events are switched off by hand first, so the check shows that the enableEvent route
        // turns them back on.
        EventSwitchCondition.disableEvent();
        mvc.perform(get("/syncBoeInfo/enableEvent").with(signedIn("admin"))).andExpect(status().isOk());
        assertTrue(EventSwitchCondition.getEventStatus());
    }
}
