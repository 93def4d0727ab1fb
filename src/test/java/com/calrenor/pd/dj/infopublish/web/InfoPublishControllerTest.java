/*
 * Checks the info publishing routes as a signed-in account: newest published items per category
 * code, paging the public list of a category, one item with its dictionary texts, and the child
 * categories of a code. The expected ids, titles and texts are the contents of the data file named
 * below.
 */
package com.calrenor.pd.dj.infopublish.web;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The info publishing routes, on the categories and contents of the stand-in's data file
 * (stub/infopublish.json): category djyw holds six published items and a draft, tzgg one published
 * and one revoked item, spkj (a child of xxyd, as is llxx) three published videos.
 */
class InfoPublishControllerTest extends BaseIT {

    private static final String USER = "test-info-user";

    /**
     * Sign-in is refused without a BOE_USER_INFO row for the user.
     */
    @BeforeEach
    void user() {
        account(USER);
    }

    @Test
    void byCodeListGivesEachCodeItsNewestPublishedInfos() throws Exception {
        // Three comma-separated codes with rowNum 2. djyw gets its two newest published items, and
        // tzgg only its published one, as the revoked item is left out. The unknown code still
        // gets a key, with an empty list, and list rows carry no infoContent.
        mvc.perform(get("/infoPublish/info/public/byCode/list").param("code", "djyw,tzgg,nosuch").param("rowNum", "2").with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.djyw[*].infoId", contains("i-103", "i-102")))
                .andExpect(jsonPath("$.data.djyw[0].title").value("先进基层党组织风采展示"))
                .andExpect(jsonPath("$.data.djyw[0].infoContent").doesNotExist())
                .andExpect(jsonPath("$.data.tzgg[*].infoId", contains("i-201")))
                // the dictionary texts are added only where the route asks for them
                .andExpect(jsonPath("$.data.tzgg[0].infoType").value(5))
                .andExpect(jsonPath("$.data.tzgg[0].infoTypeText").doesNotExist())
                .andExpect(jsonPath("$.data.nosuch", hasSize(0)));
    }

    @Test
    void byCodeListTakesFivePerCodeWhenRowNumIsLeftOut() throws Exception {
        // Without rowNum, five items come per code. The order is newest first, which need not
        // follow the ids, and the draft i-104 never shows up.
        mvc.perform(get("/infoPublish/info/public/byCode/list").param("code", "djyw").with(signedIn(USER)))
                .andExpect(jsonPath("$.data.djyw[*].infoId", contains("i-103", "i-102", "i-101", "i-105", "i-106")));
    }

    /**
     * At four per page, the six published items leave two on page 2, while count still gives all
     * six.
     */
    @Test
    void publicListPagesThePublishedInfosOfTheCategory() throws Exception {
        // c-djyw holds six published infos and the draft i-104
        mvc.perform(get("/infoPublish/info/public/list").param("categoryId", "c-djyw")
                        .param("currentPage", "2").param("pageSize", "4").with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.count").value(6))
                .andExpect(jsonPath("$.currentPage").value(2))
                .andExpect(jsonPath("$.data.length()").value(2));
    }

    @Test
    void getGivesThePublishedInfoWithTheTextsOfItsStateAndType() throws Exception {
        // Unlike the list, get returns the content and adds the texts for infoState and infoType.
        mvc.perform(get("/infoPublish/info/public/get").param("infoId", "i-103").with(signedIn(USER)))
                .andExpect(jsonPath("$.data.infoContent").value("<p>先进基层党组织风采图片集。</p>"))
                .andExpect(jsonPath("$.data.infoState").value(4))
                .andExpect(jsonPath("$.data.infoStateText").value("已发布"))
                .andExpect(jsonPath("$.data.infoType").value(2))
                .andExpect(jsonPath("$.data.infoTypeText").value("图片"));
    }

    @Test
    void categoryByCodeListsTheChildCategoriesInOrder() throws Exception {
        // The children of xxyd come back in a fixed order, llxx before spkj, each with its name.
        mvc.perform(get("/infoPublish/category/byCode/list").param("code", "xxyd").with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data[*].categoryCode", contains("llxx", "spkj")))
                .andExpect(jsonPath("$.data[0].categoryName").value("理论学习"));
    }
}
