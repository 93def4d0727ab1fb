/*
 * Exposes REST endpoints for a single-select organisation tree: loading tree levels, searching
 * nodes by title, fetching node details and listing an organisation's users. Each handler passes
 * its request parameters unchanged to the injected SingleTreeControllerProxy and wraps the
 * returned list in a JsonObject, or in a JsonPageObject with the Page for the two paged searches.
 * A JsonException from the proxy becomes a JsonObject carrying its data, code and message, so
 * callers get the error in the response body instead of an exception.
 */
package com.calrenor.uum.org.tree.single.web;

import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.web.annotation.ModelOperate;
import com.calrenor.kduck.web.annotation.ModelResource;
import com.calrenor.kduck.web.exception.JsonException;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.kduck.web.json.JsonPageObject;
import com.calrenor.kduck.web.swagger.ApiField;
import com.calrenor.kduck.web.swagger.ApiParamRequest;
import com.calrenor.uum.org.tree.single.web.json.pack1.GetTreeResponse;
import com.calrenor.uum.org.tree.single.web.json.pack2.SearchTreeResponse;
import com.calrenor.uum.org.tree.single.web.json.pack3.GetDetailResponse;
import com.calrenor.uum.org.tree.single.web.json.pack4.ListOrgUserResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping
@ModelResource
@Api(tags = "UUM机构异步树（单选）-个人中心")
public class SingleTreeController {

    /**
     * Set once by the constructor; every handler delegates to it.
     */
    private SingleTreeControllerProxy singleTreeControllerProxy;

    /**
     * Constructor injection; the class keeps no other state, so each request only touches the
     * proxy.
     */
    @Autowired
    public SingleTreeController(SingleTreeControllerProxy singleTreeControllerProxy) {
        this.singleTreeControllerProxy = singleTreeControllerProxy;
    }

    /*
    ### 01_异步查询树
GET：/uum/org/tree/single/getTree

参数：
     rootId 非必填
     showRoot 非必填
    level 非必填
    selectId 非必填
     */
    @GetMapping("/uum/org/tree/single/getTree")
    @ApiOperation("01_异步查询树")
    @ModelOperate(name = "01_异步查询树")
    @ApiParamRequest({
            @ApiField(name="rootId", value = "", paramType = "query"),
            @ApiField(name="showRoot", value = "是否显示根节点（默认true）", paramType = "query"),
            @ApiField(name="level", value = "加载根节点下几级（默认1）", paramType = "query"),
            @ApiField(name="selectId", value = "默认选中组织id", paramType = "query"),
    })
    public JsonObject getTree(@RequestParam(name = "rootId", required = false) String rootId,
                              @RequestParam(name = "showRoot", required = false) Boolean showRoot,
                              @RequestParam(name = "level", required = false) Integer level,
                              @RequestParam(name = "selectId", required = false) String selectId) {
        // Optional parameters left out of the query arrive as null and reach the proxy unchanged;
        // the defaults named in the Swagger text, showRoot true and level 1, are not applied here.
        try{
            // getTree uses a plain JsonObject with no paging, so the whole list loaded for the
            // requested levels is returned at once.
            List<GetTreeResponse> jsonValue = singleTreeControllerProxy.getTree(rootId, showRoot, level, selectId);
            return new JsonObject(jsonValue);
        }
        catch(JsonException e){
            // Only JsonException is caught; any other exception from the proxy leaves this method
            // uncaught.
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }

    }

    /*
    ### 02_查询接口
GET：/uum/org/tree/single/searchTree

参数：
    rootId 非必填
    title 必填
    分页结果
*/
    @GetMapping("/uum/org/tree/single/searchTree")
    @ApiOperation("02_查询接口")
    @ModelOperate(name = "02_查询接口")
    @ApiParamRequest({
            @ApiField(name="rootId", value = "", paramType = "query"),
            @ApiField(name="title", value = "", paramType = "query"),
    })
    public JsonObject searchTree(@RequestParam(name = "rootId", required = false) String rootId,
                                 @RequestParam(name = "title") String title,
                                 @ApiIgnore Page page) {
        // title is required, so Spring rejects a request without it before this method runs;
        // rootId may be null.
        try{
            // The same Page object goes to the proxy and then to JsonPageObject, so whatever the
            // proxy records on it is sent with the results.
            List<SearchTreeResponse> jsonValue = singleTreeControllerProxy.searchTree(rootId, title, page);
            return new JsonPageObject(page,jsonValue);
        }
        catch(JsonException e){
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }

    }

    /*
    ### 03_查询详细
GET：/uum/org/tree/single/getDetail

参数：
    startId 非必填
    id 非必填
*/
    @GetMapping("/uum/org/tree/single/getDetail")
    @ApiOperation("03_查询详细")
    @ModelOperate(name = "03_查询详细")
    @ApiParamRequest({
            @ApiField(name="startId", value = "这个后面开始缺失", paramType = "query"),
            @ApiField(name="id", value = "", paramType = "query"),
    })
    public JsonObject getDetail(@RequestParam(name = "startId", required = false) String startId,
                                @RequestParam(name = "id", required = false) String id) {
        // getDetail and getDetailPost call the same proxy method with the same two optional
        // parameters; only the HTTP method differs.
        try{
            List<GetDetailResponse> jsonValue = singleTreeControllerProxy.getDetail(startId, id);
            return new JsonObject(jsonValue);
        }
        catch(JsonException e){
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }

    }

    /*
    ### 03_查询详细
POST：/uum/org/tree/single/getDetailPost

参数：
    startId 非必填
    id 非必填
*/
    @PostMapping("/uum/org/tree/single/getDetailPost")
    @ApiOperation("03_查询详细")
    @ModelOperate(name = "03_查询详细")
    @ApiParamRequest({
            @ApiField(name="startId", value = "这个后面开始缺失", paramType = "query"),
            @ApiField(name="id", value = "", paramType = "query"),
    })
    public JsonObject getDetailPost(@RequestParam(name = "startId", required = false) String startId,
                                    @RequestParam(name = "id", required = false) String id) {
        // Parameters are still read with @RequestParam, so for POST they must come as query or
        // form fields, not a JSON body.
        try{
            List<GetDetailResponse> jsonValue = singleTreeControllerProxy.getDetail(startId, id);
            return new JsonObject(jsonValue);
        }
        catch(JsonException e){
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }

    }

    /*
    ### 04-机构人员列表
GET：/uum/org/tree/single/listOrgUser

参数：
    orgId 必填
    userCode 非必填
    userName 非必填
    orgName 非必填
    phone 非必填
    drillType 非必填
    分页结果
*/
    @GetMapping("/uum/org/tree/single/listOrgUser")
    @ApiOperation("04-机构人员列表")
    @ModelOperate(name = "04-机构人员列表")
    @ApiParamRequest({
            @ApiField(name="orgId", value = "", paramType = "query"),
            @ApiField(name="userCode", value = "工号", paramType = "query"),
            @ApiField(name="userName", value = "姓名", paramType = "query"),
            @ApiField(name="orgName", value = "所属机构名称", paramType = "query"),
            @ApiField(name="phone", value = "手机号", paramType = "query"),
    })
    public JsonObject listOrgUser(@RequestParam(name = "orgId") String orgId,
                                  @RequestParam(name = "userCode", required = false) String userCode,
                                  @RequestParam(name = "userName", required = false) String userName,
                                  @RequestParam(name = "orgName", required = false) String orgName,
                                  @RequestParam(name = "phone", required = false) String phone,
                                  @RequestParam(name = "drillType",required = false) Integer drillType,
                                  @ApiIgnore Page page) {
        // orgId is required; the other filters, drillType included, may be null and are passed
        // through as given.
        try{
            List<ListOrgUserResponse> jsonValue = singleTreeControllerProxy.listOrgUser(orgId, userCode, userName, orgName, phone, drillType, page);
            return new JsonPageObject(page,jsonValue);
        }
        catch(JsonException e){
            return new JsonObject(e.getData(), e.getCode(), e.getMessage());
        }

    }

}
