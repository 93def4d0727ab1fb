/*
 * Serves read-only HTTP GET endpoints under /infoPublish that return published information items
 * and information categories as JSON. Each handler reads its request parameters and makes one or
 * two calls into the content or category service. It then wraps the result in JsonObject, or in
 * JsonPageObject for the paged list. The two injected services are the controller's only state.
 * The binder set up in initBinder applies to objects bound from requests in every handler here.
 */
package com.calrenor.pd.dj.infopublish.web;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.kduck.web.json.JsonPageObject;
import com.calrenor.kduck.web.swagger.ApiField;
import com.calrenor.kduck.web.swagger.ApiJsonResponse;
import com.calrenor.kduck.web.swagger.ApiParamRequest;
import com.calrenor.pd.dj.infopublish.handler.annotations.DictField;
import com.calrenor.pd.dj.infopublish.handler.annotations.DictFields;
import com.calrenor.pd.dj.infopublish.service.InfoCategory;
import com.calrenor.pd.dj.infopublish.service.InfoCategoryService;
import com.calrenor.pd.dj.infopublish.service.InfoContent;
import com.calrenor.pd.dj.infopublish.service.InfoContentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 信息发布接口
 */
@RestController
@Api(tags = "信息发布相关接口")
@RequestMapping("/infoPublish")
public class InfoPublishController {

    /**
     * Source of all published content here: the per-code lists, the paged list and the single-item
     * lookup all come from this service.
     */
    @Autowired
    private InfoContentService infoService;

    /**
     * Used only by the sub-category endpoint, which resolves a code to a category and then lists
     * the categories below it.
     */
    @Autowired
    private InfoCategoryService categoryService;

    /**
     * Runs before request values are bound to handler arguments such as Page. Request parameters
     * with the listed names are ignored during binding rather than copied onto those objects.
     */
    @InitBinder
    public void initBinder(WebDataBinder binder) {
        //不允许受绑定的属性列表
        binder.setDisallowedFields("admin", "password", "root","secret");
    }

    /**
     * 信息发布的文章按分类编码code查询
     */
    @GetMapping("/info/public/byCode/list")
    @ApiOperation(value = "用于首页展现的数据查询。", notes = "默认仅返回标题，发布日期，大封面图，封面图，简述字段，不返回正文内容。")
    @ApiParamRequest({
            @ApiField(name = "code", value = "分类编码，如果多个，则以逗号（,）分隔。", paramType = "query"),
            @ApiField(name = "rowNum", value = "每个分类最多返回的记录数量,默认5条", paramType = "query")
    })
    @ApiJsonResponse({
            @ApiField(name = "codeName1[].infoId", value = "信息ID", paramType = "query"),
            @ApiField(name = "codeName1[].categoryId", value = "分类ID", paramType = "query"),
            @ApiField(name = "codeName1[].title", value = "标题", paramType = "query"),
            @ApiField(name = "codeName1[].summary", value = "概述", paramType = "query"),
            @ApiField(name = "codeName1[].bigCoverPicId", value = "大封面图", paramType = "query"),
            @ApiField(name = "codeName1[].coverPicId", value = "封面图", paramType = "query"),
            @ApiField(name = "codeName1[].publishDate", value = "发布日期", paramType = "query"),

            @ApiField(name = "codeName2[].infoId", value = "信息ID", paramType = "query"),
            @ApiField(name = "codeName2[].categoryId", value = "分类ID", paramType = "query"),
            @ApiField(name = "codeName2[].title", value = "标题", paramType = "query"),
            @ApiField(name = "codeName2[].summary", value = "概述", paramType = "query"),
            @ApiField(name = "codeName2[].bigCoverPicId", value = "大封面图", paramType = "query"),
            @ApiField(name = "codeName2[].coverPicId", value = "封面图", paramType = "query"),
            @ApiField(name = "codeName2[].publishDate", value = "发布日期", paramType = "query")
    })
    public JsonObject listPublicInfoByCategoryCode (@RequestParam("code") String code,@RequestParam(defaultValue = "5") Integer rowNum) {
        // String.split drops trailing empty strings, so "a,b," yields two codes, while "a,,b"
        // keeps an empty middle entry that reaches the service as it is. Nothing is trimmed, so a
        // space after a comma stays part of the next code.
        String[] codes = code.split(",");
        // rowNum is optional; when it is missing or empty the per-category cap is five.
        Map<String, List<InfoContent>> infoContentMap = infoService.listPublicInfoByCategoryCode(codes,rowNum);
        // The map from the service is serialized as it is, so its keys become the top-level names
        // in the JSON data.
        return new JsonObject(infoContentMap);
    }






    /**
     * Paged variant for a single category: categoryId is required, and Page is bound from the
     * request parameters rather than annotated.
     */
    @GetMapping("/info/public/list")
    @ApiOperation(value = "用于首页展现的数据查询。", notes = "默认仅返回标题，发布日期，大封面图，封面图，简述字段，不返回正文内容。")
    public JsonObject listPublicInfo(@RequestParam("categoryId") String categoryId, Page page) {
        // An empty parameter map is passed, so only categoryId and the paging values from page
        // narrow the query of the published items.
        List<InfoContent> infoContentList = infoService.listPublicInfoContent(categoryId, ParamMap.create().toMap(), page);
        // The same Page instance handed to the service is wrapped together with the list, so any
        // paging values the service sets on it travel with the rows.
        return new JsonPageObject(page, infoContentList);
    }

    @GetMapping("/info/public/get")
    @ApiOperation(value = "获取发布信息文章")
    @ApiParamRequest({
            @ApiField(name = "infoId", value = "信息Id", paramType = "query"),
    })
    @DictFields({
            @DictField(field = "infoState", code="BOE60"),
            @DictField(field = "infoType", code="BOE61")
    })
    public JsonObject getPublicInfo(@RequestParam("infoId") String infoId) throws ParseException {
        // A ParseException from the service is not caught here, so it propagates out of the
        // handler to Spring's exception handling.
        InfoContent info = infoService.getPublicInfoContent(infoId);
        return new JsonObject(info);
    }

    @ApiOperation("根据上级code查询子分类")
    @ApiParamRequest({
            @ApiField(name = "code", value = "编码", paramType = "query")
    })
    @GetMapping("/category/byCode/list")
    public JsonObject listInfoCategoryByCode(@RequestParam("code") String code){
        // The code is resolved to a category first, so that its categoryId can serve as the parent
        // id for the child listing on the next line.
        InfoCategory categoryByCode = categoryService.getCategoryByCode(code);
        // The second argument is null, so the parent id is the only value this request contributes
        // to the listing.
        List<InfoCategory> infoCategories = categoryService.listCategory(categoryByCode.getCategoryId(),null);
        return  new JsonObject(infoCategories);
    }

}
