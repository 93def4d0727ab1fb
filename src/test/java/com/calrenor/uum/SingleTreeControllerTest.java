/*
 * Tests the single org tree routes on a fixture tree that is rebuilt before each test. Root T6TR
 * has the active children T6TA and T6TB and the withdrawn child T6TC, and T6TA1 and T6TA1X sit
 * below T6TA. Three users are attached to the tree, and one of them has STATUS '3'. The tests
 * cover level loading, opening the branch of a selected org, paged title search, the GET and POST
 * forms of the detail route, and the user list with drill-down, paging and a phone filter.
 */
package com.calrenor.uum;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * /uum/org/tree/single routes on the tree T6TR -> (T6TA -> T6TA1 -> T6TA1X, T6TB, T6TC withdrawn).
 */
class SingleTreeControllerTest extends BaseIT {

    @BeforeEach
    void tree() {
        jdbc.update("DELETE FROM BOE_ORG_INFO WHERE ORG_ID LIKE 'T6T%'");
        jdbc.update("DELETE FROM BOE_USER_INFO WHERE USER_INFO_ID LIKE 'T6T-%'");
        jdbc.update("INSERT INTO BOE_ORG_INFO (ORG_ID, ORG_CODE, ORG_NAME, ORG_PARENT_ID, DATA_PATH, EFFECTIVE_STATUS) VALUES"
                + " ('T6TR', 'T6TR', 'T6 tree root', 'HRROOT', '/T6TR/', 'A'),"
                + " ('T6TA', 'T6TA', 'T6 tree Kv a', 'T6TR', '/T6TR/T6TA/', 'A'),"
                + " ('T6TB', 'T6TB', 'T6 tree b', 'T6TR', '/T6TR/T6TB/', 'A'),"
                + " ('T6TC', 'T6TC', 'T6 tree Kv withdrawn', 'T6TR', '/T6TR/T6TC/', 'I'),"
                + " ('T6TA1', 'T6TA1', 'T6 tree Kv a1', 'T6TA', '/T6TR/T6TA/T6TA1/', 'A'),"
                + " ('T6TA1X', 'T6TA1X', 'T6 tree Kv a1x', 'T6TA1', '/T6TR/T6TA/T6TA1/T6TA1X/', 'A')");
        jdbc.update("INSERT INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME, ORG_ID, STATUS, MOBILE, POLITY) VALUES"
                + " ('T6T-U1', 'T6TU1', 'T6 tree one', 'T6TA', '2', '13900000601', '01_中共党员'),"
                + " ('T6T-U2', 'T6TU2', 'T6 tree two', 'T6TA1', '02', '13900000602', '03_共青团员'),"
                + " ('T6T-U3', 'T6TU3', 'T6 tree gone', 'T6TA', '3', '13900000603', NULL)");
    }

    @Test
    void getTreeLoadsTheLevelsWithLevelAndLeafFlags() throws Exception {
        mvc.perform(get("/uum/org/tree/single/getTree").param("rootId", "T6TR").with(signedIn("T6TU1")))
                .andExpect(jsonPath("$.data[*].id").value(contains("T6TR")))
                .andExpect(jsonPath("$.data[0].level").value("1"))
                .andExpect(jsonPath("$.data[0].leaf").value(false))
                .andExpect(jsonPath("$.data[0].children[*].id").value(contains("T6TA", "T6TB")))
                .andExpect(jsonPath("$.data[0].children[0].level").value("2"))
                // children not loaded but present: not a leaf, empty list; a real leaf has no list
                .andExpect(jsonPath("$.data[0].children[0].leaf").value(false))
                .andExpect(jsonPath("$.data[0].children[0].children").value(empty()))
                .andExpect(jsonPath("$.data[0].children[1].leaf").value(true))
                .andExpect(jsonPath("$.data[0].children[1].children").doesNotExist())
                .andExpect(jsonPath("$.data[0].children[1].data.orgName").value("T6 tree b"));
    }

    @Test
    void getTreeOpensTheBranchOfTheSelectedOrg() throws Exception {
        mvc.perform(get("/uum/org/tree/single/getTree").param("rootId", "T6TR").param("showRoot", "false")
                        .param("selectId", "T6TA1X").with(signedIn("T6TU1")))
                .andExpect(jsonPath("$.data[*].id").value(contains("T6TA", "T6TB")))
                .andExpect(jsonPath("$.data[0].level").value("1"))
                .andExpect(jsonPath("$.data[0].expand").value(true))
                .andExpect(jsonPath("$.data[1].expand").value(false))
                .andExpect(jsonPath("$.data[0].children[0].children[0].id").value("T6TA1X"))
                .andExpect(jsonPath("$.data[0].children[0].children[0].level").value("3"))
                .andExpect(jsonPath("$.data[0].children[0].children[0].selected").value(true))
                .andExpect(jsonPath("$.data[0].children[0].children[0].leaf").value(true));
    }

    @Test
    void searchTreeFindsByTitleUnderTheRootPageByPage() throws Exception {
        mvc.perform(get("/uum/org/tree/single/searchTree").param("rootId", "T6TR").param("title", "Kv")
                        .param("pageSize", "2").param("currentPage", "2").with(signedIn("T6TU1")))
                .andExpect(jsonPath("$.count").value(3))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].dataPath").value(startsWith("/T6TR/T6TA/")));
    }

    @Test
    void getDetailGivesTheChildrenOfTheAncestorsFromStartId() throws Exception {
        for (String path : new String[]{"getDetail", "getDetailPost"}) {
            mvc.perform((path.equals("getDetail") ? get("/uum/org/tree/single/getDetail") : post("/uum/org/tree/single/getDetailPost"))
                            .param("startId", "T6TA").param("id", "T6TA1X").with(signedIn("T6TU1")))
                    .andExpect(jsonPath("$.data[*].id").value(contains("T6TA1")))
                    .andExpect(jsonPath("$.data[0].children[*].id").value(contains("T6TA1X")))
                    .andExpect(jsonPath("$.data[0].children[0].selected").value(true));
        }
    }

    @Test
    void listOrgUserFiltersDrillsDownAndPages() throws Exception {
        mvc.perform(get("/uum/org/tree/single/listOrgUser").param("orgId", "T6TA").with(signedIn("T6TU1")))
                .andExpect(jsonPath("$.count").value(1))
                .andExpect(jsonPath("$.data[*].userCode").value(contains("T6TU1")))
                .andExpect(jsonPath("$.data[0].political").value("01"));
        mvc.perform(get("/uum/org/tree/single/listOrgUser").param("orgId", "T6TA").param("drillType", "1")
                        .param("pageSize", "1").param("currentPage", "2").with(signedIn("T6TU1")))
                .andExpect(jsonPath("$.count").value(2))
                .andExpect(jsonPath("$.data.length()").value(1));
        mvc.perform(get("/uum/org/tree/single/listOrgUser").param("orgId", "T6TA").param("drillType", "1")
                        .param("phone", "13900000602").with(signedIn("T6TU1")))
                .andExpect(jsonPath("$.data[*].userCode").value(contains("T6TU2")));
    }
}
