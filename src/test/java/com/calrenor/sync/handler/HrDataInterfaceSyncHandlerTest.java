/*
 * Calls the user sync handler directly and checks three rules of its run. An incremental run
 * starts one day before the latest successful start in BOE_SYNC_LOG. Paging ends at the first
 * empty page. A failed fetch leaves the run logged with state 2. The tests change shared state
 * (log rows, mock users, the AccessInfo fetch address) and undo it in finally.
 */
package com.calrenor.sync.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calrenor.BaseIT;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.sync.AccessInfo;
import com.calrenor.sync.params.HrUserQuery;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

class HrDataInterfaceSyncHandlerTest extends BaseIT {

    @Autowired
    private HrDataInterfaceSyncHandler<HrUserInfo, HrUserQuery> hrUserDataSyncHandler;

    @Autowired
    private AccessInfo accessInfo;

    private final String s = Long.toString(System.nanoTime(), 36).toUpperCase();

    @Test
    void incrementalRunAsksForChangesSinceOneDayBeforeTheLastSuccessfulStart() {
        // far-future rows so they are the latest; the failed one is later still and must be ignored
        jdbc.update("INSERT INTO BOE_SYNC_LOG (SYNC_LOG_ID, SYNC_START_TIME, SYNC_OBJECT, SYNC_STATE) VALUES (?,?,?,?),(?,?,?,?)",
                "ok" + s, "2099-03-02 10:20:30", "HrUserDataSyncHandlerImpl", 1,
                "failed" + s, "2099-06-01 00:00:00", "HrUserDataSyncHandlerImpl", 2);
        try {
            HrUserQuery query = new HrUserQuery();
            // With no start date set, the handler fills it from the log: 2099-03-02 10:20:30 minus
            // one day gives 2099-03-01 10:20:30. The later row has state 2 and is skipped.
            hrUserDataSyncHandler.executeByPage(query);
            assertEquals("2099-03-01 10:20:30", query.getStartDate());
        } finally {
            jdbc.update("DELETE FROM BOE_SYNC_LOG WHERE SYNC_LOG_ID IN (?, ?)", "ok" + s, "failed" + s);
        }
    }

    @Test
    void pagingStopsAtTheFirstEmptyPage() {
        // the mock lists a user only when its org is in the real org table
        jdbc.update("INSERT INTO BOE_ORG_INFO (ORG_ID, ORG_CODE, ORG_NAME, DATA_PATH) VALUES (?,?,?,?)", "PA" + s, "PA" + s, "A", "/PA" + s + "/");
        jdbc.update("INSERT INTO BOE_USER_INFO_MOCK (USER_INFO_ID, USER_CODE, USER_NAME, ORG_ID) VALUES (?,?,?,?)", "PU" + s, "PU" + s, "U", "PA" + s);
        try {
            // the loop asks for page 1 (the only page at this size) and page 2 (empty), then stops
            HrUserQuery userQuery = new HrUserQuery();
            // A page size large enough that page 1 holds every mock user, so page 2 comes back
            // empty.
            userQuery.setPageSize(100000);
            hrUserDataSyncHandler.executeCustomQuery(userQuery);
            // pageNo ends at 3 because it is advanced past each page fetched: page 1, then the
            // empty page 2.
            assertEquals(3, userQuery.getPageNo());
        } finally {
            jdbc.update("DELETE FROM BOE_USER_INFO_MOCK WHERE USER_CODE = ?", "PU" + s);
        }
    }

    @Test
    void aFailedFetchStaysLoggedAsFailed() {
        Timestamp start = new Timestamp(System.currentTimeMillis());
        Object fetchUrl = ReflectionTestUtils.getField(accessInfo, "fetchUrl");
        // Port 1 refuses connections, so the fetch fails.
        ReflectionTestUtils.setField(accessInfo, "fetchUrl", "http://localhost:1/");
        try {
            hrUserDataSyncHandler.executeCustomQuery(new HrUserQuery());
        } finally {
            ReflectionTestUtils.setField(accessInfo, "fetchUrl", fetchUrl);
        }
        // The failed run's log row, found by its start time, keeps SYNC_STATE 2.
        assertEquals(2, jdbc.queryForObject("SELECT SYNC_STATE FROM BOE_SYNC_LOG WHERE SYNC_OBJECT = 'HrUserDataSyncHandlerImpl'"
                + " AND SYNC_START_TIME >= ?", Integer.class, start));
    }
}
