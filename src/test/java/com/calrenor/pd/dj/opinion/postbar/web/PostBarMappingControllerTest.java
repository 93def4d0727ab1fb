/*
 * Walks the post-bar mapping routes for one org. Two mappings are added, one is renamed, and both
 * are listed in order. Their order is then swapped, one is disabled through the delete route, and
 * the available list keeps only the enabled one. A second test checks that add without orgId is
 * refused with 400 and writes no row. barIds reads ids straight from the table by BAR_ORDER, which
 * is how the tests learn the new ids and check the reordering.
 */
package com.calrenor.pd.dj.opinion.postbar.web;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calrenor.BaseIT;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PostBarMappingControllerTest extends BaseIT {

    private static final String USER = "test-postbar-user";

    @BeforeEach
    void user() {
        account(USER);
    }

    private List<String> barIds(String orgId) {
        return jdbc.queryForList("SELECT POST_BAR_ID FROM post_bar_mapping WHERE ORG_ID = ? ORDER BY BAR_ORDER", String.class, orgId);
    }

    @Test
    void mappingsAreAddedUpdatedListedDisabledAndReordered() throws Exception {
        // A fresh org id per run keeps this test's mappings apart from any earlier rows.
        String orgId = "test-org-" + System.nanoTime();
        for (String name : new String[]{"一支部贴吧", "二支部贴吧"}) {
            mvc.perform(post("/module/postBarMapping/add").param("orgId", orgId).param("orgName", "测试支部")
                            .param("postBarName", name).with(signedIn(USER)))
                    .andExpect(jsonPath("$.code").value(1));
        }
        List<String> ids = barIds(orgId);
        // Read by BAR_ORDER, the ids come in the order the mappings were added.
        String first = ids.get(0), second = ids.get(1);

        mvc.perform(put("/module/postBarMapping/update").param("postBarId", second).param("orgId", orgId)
                        .param("postBarName", "二支部新贴吧").with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1));
        mvc.perform(get("/module/postBarMapping/list").param("orgId", orgId).param("pageSize", "5").with(signedIn(USER)))
                .andExpect(jsonPath("$.data[*].postBarName", contains("一支部贴吧", "二支部新贴吧")))
                .andExpect(jsonPath("$.data[*].isEnable", contains(1, 1)));

        // After the order route is called with these two ids, reading by BAR_ORDER gives second
        // before first.
        mvc.perform(put("/module/postBarMapping/order").param("postBarId1", second).param("postBarId2", first).with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals(List.of(second, first), barIds(orgId));

        // Delete disables rather than removes: the row stays with IS_ENABLE 0, and
        // listAvailablePostBar leaves it out.
        mvc.perform(delete("/module/postBarMapping/delete").param("postBarId", first).with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals(0, jdbc.queryForObject("SELECT IS_ENABLE FROM post_bar_mapping WHERE POST_BAR_ID = ?", Integer.class, first));
        mvc.perform(get("/module/postBarMapping/listAvailablePostBar").param("orgId", orgId).with(signedIn(USER)))
                .andExpect(jsonPath("$.data[*].postBarId", contains(second)));
    }

    @Test
    void addIsRefusedWithoutAnOrgId() throws Exception {
        String name = "无组织贴吧-" + System.nanoTime();
        // The name is unique, so the count below proves that nothing was written for the refused
        // request.
        mvc.perform(post("/module/postBarMapping/add").param("postBarName", name).with(signedIn(USER)))
                .andExpect(status().isBadRequest());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM post_bar_mapping WHERE POST_BAR_NAME = ?", Integer.class, name));
    }
}
