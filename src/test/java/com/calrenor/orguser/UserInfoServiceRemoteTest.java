/*
 * Seeds one org with two users whose names share a prefix. It then calls hrUserInfoService through
 * the proxy endpoint, with the arguments posted as a JSON array, once to look up a user by code
 * and once to search by exact name.
 */
package com.calrenor.orguser;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/** Remote calls of hrUserInfoService through the framework's remote-call endpoint. */
class UserInfoServiceRemoteTest extends BaseIT {

    /**
     * The base-36 nanoTime suffix makes this instance's ids and names unique in the shared
     * database.
     */
    private final String s = Long.toString(System.nanoTime(), 36).toUpperCase();

    @Test
    void remoteCallsFindUsersByCodeAndByExactName() throws Exception {
        jdbc.update("INSERT INTO BOE_ORG_INFO (ORG_ID, ORG_CODE, ORG_NAME) VALUES (?,?,?)", "RO" + s, "RO" + s, "Org " + s);
        jdbc.update("INSERT INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME, ORG_ID) VALUES (?,?,?,?),(?,?,?,?)",
                "RI1" + s, "RC1" + s, "Name " + s, "RO" + s, "RI2" + s, "RC2" + s, "Name " + s + " Jr", "RO" + s);

        mvc.perform(post("/stub/proxy/hrUserInfoService/getUserInfoByCode").contentType(MediaType.APPLICATION_JSON).content("[\"RC2" + s + "\"]"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.userInfoId").value("RI2" + s));
        // The second array element is the page. Only RC1 matches, because the Jr name is longer
        // than the searched one. orgName comes from the seeded org row.
        mvc.perform(post("/stub/proxy/hrUserInfoService/listHrUserInfosExact").contentType(MediaType.APPLICATION_JSON)
                        .content("[{\"userName\":\"Name " + s + "\"},{\"currentPage\":1,\"pageSize\":10}]"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].userCode").value("RC1" + s))
                .andExpect(jsonPath("$.data[0].orgName").value("Org " + s));
    }
}
