package com.calrenor.orguser;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Org tree top -> mid -> leaf, with one user in mid and two in leaf. */
class HrOrgUserControllerTest extends BaseIT {

    private final String s = Long.toString(System.nanoTime(), 36).toUpperCase();
    private final String top = "HT" + s, mid = "HM" + s, leaf = "HL" + s;

    @BeforeEach
    void orgsAndUsers() {
        account("admin");
        jdbc.update("INSERT INTO BOE_ORG_INFO (ORG_ID, ORG_CODE, ORG_NAME, ORG_PARENT_ID, DATA_PATH) VALUES (?,?,?,?,?),(?,?,?,?,?),(?,?,?,?,?)",
                top, top, "Top", null, "/" + top + "/",
                mid, mid, "Mid", top, "/" + top + "/" + mid + "/",
                leaf, leaf, "Leaf", mid, "/" + top + "/" + mid + "/" + leaf + "/");
        jdbc.update("INSERT INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME, ORG_ID) VALUES (?,?,?,?),(?,?,?,?),(?,?,?,?)",
                "i1" + s, "c1" + s, "Ann " + s, mid, "i2" + s, "c2" + s, "Ben " + s, leaf, "i3" + s, "c3" + s, "Bea " + s, leaf);
    }

    @Test
    void orgTreeRecursiveAndNot() throws Exception {
        // recursive: the rows on the org's path; the org itself is not the configured root and its
        // parent is outside the result, so its children come back as the roots
        mvc.perform(post("/module/partyhr/getHrOrgTree").param("orgId", top).with(signedIn("admin")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].id").value(mid))
                .andExpect(jsonPath("$.data[0].data.dataPath").value("/" + top + "/" + mid + "/"))
                .andExpect(jsonPath("$.data[0].children[0].id").value(leaf));
        // an org that does not exist has no tree
        mvc.perform(post("/module/partyhr/getHrOrgTree").param("orgId", "NO" + s).with(signedIn("admin")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data").isEmpty());
        // one level: the org's direct children only, without the grandchild
        mvc.perform(post("/module/partyhr/getHrOrgTree").param("orgId", top).param("isRecursive", "false").with(signedIn("admin")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].id").value(mid))
                .andExpect(jsonPath("$.data[0].children").isEmpty());
    }

    @Test
    void userListFiltersPagesAndDrillsDownAndGetReturnsTheUser() throws Exception {
        mvc.perform(get("/module/partyhr/list").param("userName", s).param("currentPage", "2").param("pageSize", "2").with(signedIn("admin")))
                .andExpect(jsonPath("$.count").value(3))
                .andExpect(jsonPath("$.data.length()").value(1));
        // a page whose count is -1 takes the service's own count query and keeps the requested page
        mvc.perform(get("/module/partyhr/list").param("userName", s).param("count", "-1").param("pageSize", "2").with(signedIn("admin")))
                .andExpect(jsonPath("$.count").value(3))
                .andExpect(jsonPath("$.currentPage").value(1))
                .andExpect(jsonPath("$.data.length()").value(2));
        mvc.perform(get("/module/partyhr/list").param("orgId", mid).with(signedIn("admin")))
                .andExpect(jsonPath("$.count").value(1))
                .andExpect(jsonPath("$.data[0].userCode").value("c1" + s))
                .andExpect(jsonPath("$.data[0].orgName").value("Mid"));
        mvc.perform(get("/module/partyhr/list").param("orgId", mid).param("drillType", "1").with(signedIn("admin")))
                .andExpect(jsonPath("$.count").value(3));
        mvc.perform(get("/module/partyhr/get").param("userInfoId", "i2" + s).with(signedIn("admin")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.userCode").value("c2" + s));
    }
}
