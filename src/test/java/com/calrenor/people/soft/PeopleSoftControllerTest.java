/*
 * Posts award data and polity changes to the HR routes and checks both the JSON answer and the log
 * row each call leaves. Awards are logged in hr_sync_log and polity changes in K_RECORD_LOG. An
 * empty employee id is the case the remote side refuses; the answer is then code -1 and the log
 * row records the failure.
 */
package com.calrenor.people.soft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/** The routes call the PeopleSoft SOAP stand-in, which refuses an empty employee id. */
class PeopleSoftControllerTest extends BaseIT {

    /**
     * A base-36 nanoTime suffix keeps the employee and business ids distinct per test instance, so
     * the log lookups by those values find only this run's rows.
     */
    private final String suffix = Long.toString(System.nanoTime(), 36).toUpperCase();

    @BeforeEach
    void signInAccount() {
        account("admin");
    }

    @Test
    void awardIsLoggedWithTheReturnedBusinessIdOrTheRefusal() throws Exception {
        // The award name carries XML-special characters and a CDATA end marker, and the call still
        // succeeds. The answer's businessId is 1, not the id that was sent.
        mvc.perform(post("/peopleSoft/award/get").with(signedIn("admin")).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"emplId\":\"E" + suffix + "\",\"awardName\":\"A & <B> ]]> C\",\"awardDt\":\"2024-05-01\",\"businessId\":\"ok" + suffix + "\"}"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.businessId").value("1"));
        // SYNC_STATE 1 marks the accepted award.
        assertEquals(1, jdbc.queryForObject("SELECT SYNC_STATE FROM hr_sync_log WHERE BUSINESS_ID = ?", Integer.class, "ok" + suffix));

        // An empty emplId is refused with code -1 and the refusal text, and its log row keeps
        // SYNC_STATE 0.
        mvc.perform(post("/peopleSoft/award/get").with(signedIn("admin")).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"emplId\":\"\",\"businessId\":\"no" + suffix + "\"}"))
                .andExpect(jsonPath("$.code").value(-1))
                .andExpect(jsonPath("$.message").value("EMPLID is empty"));
        assertEquals(0, jdbc.queryForObject("SELECT SYNC_STATE FROM hr_sync_log WHERE BUSINESS_ID = ?", Integer.class, "no" + suffix));
    }

    @Test
    void polityChangeIsRecordedAndARefusalGivesMinusOne() throws Exception {
        mvc.perform(get("/peopleSoft/personal/get").param("userCode", "E" + suffix).param("polity", "01").with(signedIn("admin")))
                .andExpect(jsonPath("$.code").value(1));
        // Both outcomes log LOG_STATUS 1, so the code inside the stored return JSON tells them
        // apart: S for this success, E for the refusal below. The LIKE on the logged params finds
        // the row by this run's employee id.
        assertEquals("1|S", jdbc.queryForObject("SELECT CONCAT(LOG_STATUS, '|', JSON_VALUE(LOG_RT_VALUE, '$.code')) FROM K_RECORD_LOG WHERE LOG_PARAMS LIKE ?",
                String.class, "%\"emplid\":\"E" + suffix + "\"%"));

        // The userCode is empty, so the log row is found by the unique polity value instead.
        mvc.perform(get("/peopleSoft/personal/get").param("userCode", "").param("polity", "p" + suffix).with(signedIn("admin")))
                .andExpect(jsonPath("$.code").value(-1))
                .andExpect(jsonPath("$.message").value(Matchers.containsString("empty")));
        assertEquals("1|E", jdbc.queryForObject("SELECT CONCAT(LOG_STATUS, '|', JSON_VALUE(LOG_RT_VALUE, '$.code')) FROM K_RECORD_LOG WHERE LOG_PARAMS LIKE ?",
                String.class, "%\"polt\":\"p" + suffix + "\"%"));
    }
}
