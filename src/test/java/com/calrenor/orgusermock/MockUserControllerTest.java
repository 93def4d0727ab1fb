/*
 * Checks the mock remote user routes against the BOE_*_MOCK tables: each request answers one page
 * of records with the full total, and the status fields narrow the result. The expected totals are
 * counted from the tables themselves, because the shared database may hold other rows.
 */
package com.calrenor.orgusermock;

import static org.hamcrest.Matchers.hasKey;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class MockUserControllerTest extends BaseIT {

    private final String s = Long.toString(System.nanoTime(), 36).toUpperCase();

    /**
     * Each test inserts mock rows under these suffixed ids. Deleting them afterwards keeps the
     * mock tables from growing across runs.
     */
    @AfterEach
    void removeMockRows() {
        jdbc.update("DELETE FROM BOE_USER_INFO_MOCK WHERE USER_CODE IN (?, ?)", "MU1" + s, "MU2" + s);
        jdbc.update("DELETE FROM BOE_ORG_INFO_MOCK WHERE ORG_ID IN (?, ?)", "MO1" + s, "MO2" + s);
    }

    @Test
    void mockRoutesAnswerOnePageWithTheFullTotal() throws Exception {
        jdbc.update("INSERT INTO BOE_ORG_INFO_MOCK (ORG_ID, ORG_CODE, ORG_NAME) VALUES (?,?,?),(?,?,?)", "MO1" + s, "MO1" + s, "A", "MO2" + s, "MO2" + s, "B");
        // The user total counts only mock users whose org is in BOE_ORG_INFO (see the join below),
        // so MO1 is put there too.
        jdbc.update("INSERT INTO BOE_ORG_INFO (ORG_ID, ORG_CODE, ORG_NAME) VALUES (?,?,?)", "MO1" + s, "MO1" + s, "A");
        jdbc.update("INSERT INTO BOE_USER_INFO_MOCK (USER_INFO_ID, USER_CODE, ORG_ID, DIMISSION_TIME) VALUES (?,?,?,?),(?,?,?,?)",
                "MU1" + s, "MU1" + s, "MO1" + s, "2024-01-01", "MU2" + s, "MU2" + s, "MO1" + s, null);
        // These counts are the totals the routes must report, whatever else the tables hold.
        int orgs = jdbc.queryForObject("SELECT COUNT(*) FROM BOE_ORG_INFO_MOCK", Integer.class);
        int users = jdbc.queryForObject("SELECT COUNT(*) FROM BOE_USER_INFO_MOCK u JOIN BOE_ORG_INFO o ON o.ORG_ID = u.ORG_ID", Integer.class);

        // pageSize 1 gives one record, while total still counts every mock org.
        mvc.perform(post("/mockremoteuser/getOrgInfo").contentType(MediaType.APPLICATION_JSON).content("{\"pageNo\":1,\"pageSize\":1,\"appId\":\"-1\"}"))
                .andExpect(jsonPath("$.result").value(true))
                .andExpect(jsonPath("$.data.total").value(orgs))
                .andExpect(jsonPath("$.data.record.length()").value(1));
        // Page 2 of size 1 returns a single record. That record must carry the DimissionTime key,
        // spelled with a capital D.
        mvc.perform(post("/mockremoteuser/getUserInfo").contentType(MediaType.APPLICATION_JSON).content("{\"pageNo\":2,\"pageSize\":1}"))
                .andExpect(jsonPath("$.result").value(true))
                .andExpect(jsonPath("$.data.total").value(users))
                .andExpect(jsonPath("$.data.record.length()").value(1))
                .andExpect(jsonPath("$.data.record[0]", hasKey("DimissionTime")));
    }

    @Test
    void mockRoutesFilterByTheQuerysStatus() throws Exception {
        // Only MO1 has the suffixed effective status, so filtering by it must give a total of 1
        // and that org.
        jdbc.update("INSERT INTO BOE_ORG_INFO_MOCK (ORG_ID, ORG_CODE, ORG_NAME, EFFECTIVE_STATUS) VALUES (?,?,?,?),(?,?,?,?)",
                "MO1" + s, "MO1" + s, "A", "I" + s, "MO2" + s, "MO2" + s, "B", "A");
        jdbc.update("INSERT INTO BOE_ORG_INFO (ORG_ID, ORG_CODE, ORG_NAME) VALUES (?,?,?)", "MO1" + s, "MO1" + s, "A");
        // Likewise, only MU1 has the suffixed status, so that filter finds just MU1.
        jdbc.update("INSERT INTO BOE_USER_INFO_MOCK (USER_INFO_ID, USER_CODE, ORG_ID, STATUS) VALUES (?,?,?,?),(?,?,?,?)",
                "MU1" + s, "MU1" + s, "MO1" + s, "S" + s, "MU2" + s, "MU2" + s, "MO1" + s, "2");

        mvc.perform(post("/mockremoteuser/getOrgInfo").contentType(MediaType.APPLICATION_JSON).content("{\"pageNo\":1,\"effectiveStatus\":\"I" + s + "\"}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.record[0].orgId").value("MO1" + s));
        mvc.perform(post("/mockremoteuser/getUserInfo").contentType(MediaType.APPLICATION_JSON).content("{\"pageNo\":1,\"status\":\"S" + s + "\"}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.record[0].userCode").value("MU1" + s));
    }
}
