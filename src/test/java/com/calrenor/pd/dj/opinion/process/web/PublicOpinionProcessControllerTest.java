/*
 * Drives the public opinion process routes through MockMvc against a real database. Before each
 * test one process row is seeded in state 0 with fresh ids. The first test then calls submit,
 * update, get, audit and send-back in that order, reading the row back with jdbc after each call.
 * That order matters: the get expects what submit wrote, and send-back replaces the state the
 * audit set. The second test checks that a missing parameter gives 400 and that an unknown process
 * surfaces as a ServletException while the seeded row stays in state 0.
 */
package com.calrenor.pd.dj.opinion.process.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calrenor.BaseIT;

import java.util.Map;

import javax.servlet.ServletException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PublicOpinionProcessControllerTest extends BaseIT {

    /**
     * Used as the reviewer's id, code and sign-in name. The audit records this user's org,
     * USER_ORG, as AUDIT_ORG_ID.
     */
    private static final String USER = "test-process-user";

    private static final String USER_ORG = "test-audit-org";

    private String processId;

    private String opinionId;

    @BeforeEach
    void processToHandle() {
        // INSERT IGNORE keeps a single reviewer row even though every test inserts the same fixed
        // USER_INFO_ID.
        jdbc.update("INSERT IGNORE INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME, ORG_ID, STATUS) VALUES (?, ?, ?, ?, '2')",
                USER, USER, "舆情审核人", USER_ORG);
        // The nanoTime suffix gives each test its own process and opinion ids, so rows left by
        // earlier runs do not match the lookups below.
        String suffix = String.valueOf(System.nanoTime());
        processId = "test-process-" + suffix;
        opinionId = "test-opinion-" + suffix;
        jdbc.update("INSERT INTO public_opinion_process (PROCESS_ID, PUBLIC_OPINION_ID, ORG_ID, ORG_NAME, PROCESS_STATE) VALUES (?, ?, ?, ?, 0)",
                processId, opinionId, "test-branch", "一支部");
    }

    /**
     * Queries again on every call, so each assertion sees the row as the latest request left it.
     */
    private Map<String, Object> process() {
        return jdbc.queryForMap("SELECT * FROM public_opinion_process WHERE PROCESS_ID = ?", processId);
    }

    @Test
    void processIsSubmittedUpdatedReadAuditedAndSentBack() throws Exception {
        mvc.perform(put("/module/publicOpinionProcess/submitProcess").param("processId", processId).param("publicOpinionId", opinionId)
                        .param("processContent", "已在贴吧回复并澄清").with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1));
        // Submitting moves the process from state 0 to 1 and stores the content that was sent.
        assertEquals(1, process().get("PROCESS_STATE"));
        assertEquals("已在贴吧回复并澄清", process().get("PROCESS_CONTENT"));

        mvc.perform(put("/module/publicOpinionProcess/update").param("processId", processId).param("publicOpinionId", opinionId)
                        .param("processFileId", "test-photo").with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals("test-photo", process().get("PROCESS_FILE_ID"));

        // isSubmit 1 follows from the submit above, and the list under publicOpinionProcesses
        // holds this process at index 0.
        mvc.perform(get("/module/publicOpinionProcess/get").param("processId", processId).with(signedIn(USER)))
                .andExpect(jsonPath("$.data.publicOpinionId").value(opinionId))
                .andExpect(jsonPath("$.data.isSubmit").value(1))
                .andExpect(jsonPath("$.data.publicOpinionProcess.processContent").value("已在贴吧回复并澄清"))
                .andExpect(jsonPath("$.data.publicOpinionProcesses[0].processId").value(processId));

        // The new state 2 comes from the request parameter; the audit also stamps the reviewer's
        // org and the audit time.
        mvc.perform(put("/module/publicOpinionProcess/auditProcess").param("processId", processId).param("publicOpinionId", opinionId)
                        .param("processState", "2").param("auditContent", "请补充现场照片").with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals(2, process().get("PROCESS_STATE"));
        assertEquals(USER_ORG, process().get("AUDIT_ORG_ID"));
        assertNotNull(process().get("AUDIT_TIME"));

        mvc.perform(put("/module/publicOpinionProcess/sendBackProcess").param("processId", processId).param("publicOpinionId", opinionId)
                        .with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1));
        // Send-back replaces the audited state 2 with 5.
        assertEquals(5, process().get("PROCESS_STATE"));
    }

    @Test
    void processCallsAreRefusedWithoutARequiredFieldOrForAnUnknownProcess() throws Exception {
        // publicOpinionId is left out, so the route answers 400 before anything is written.
        mvc.perform(put("/module/publicOpinionProcess/submitProcess").param("processId", processId)
                        .param("processContent", "缺少舆情").with(signedIn(USER)))
                .andExpect(status().isBadRequest());
        // For an unknown process id no JSON answer comes back: the error leaves MockMvc wrapped in
        // a ServletException, and its cause carries the message checked next.
        ServletException refused = assertThrows(ServletException.class, () ->
                mvc.perform(put("/module/publicOpinionProcess/sendBackProcess").param("processId", processId + "-none")
                        .param("publicOpinionId", opinionId).with(signedIn(USER))));
        assertTrue(refused.getCause().getMessage().contains("未找到处理信息"));
        // Neither refused call changed the seeded row.
        assertEquals(0, process().get("PROCESS_STATE"));
    }
}
