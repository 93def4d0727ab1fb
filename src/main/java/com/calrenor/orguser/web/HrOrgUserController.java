/*
 * Serves the administrative organization tree and the administrative staff list and detail over
 * HTTP, handing data access to OrgInfoService and UserInfoService. The tree endpoint fetches nodes
 * through getTree, which shapes them with OrgTreeNodeUtils.formatTreeNode, and then may prune the
 * result by org type in buildTree. The list endpoint reads all request parameters into a ValueMap
 * and passes them to the user service with the page. When subordinate organizations are requested,
 * it first rewrites the org filter into a tree-path prefix. getTree can also narrow nodes by a
 * title substring, keeping each match with its ancestors through filterNodes.
 */
package com.calrenor.orguser.web;

import com.calrenor.commontree.BaseNode;
import com.calrenor.commontree.HrOrgNode;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.service.ValueMapList;
import com.calrenor.kduck.utils.RequestUtils;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.kduck.web.json.JsonPageObject;
import com.calrenor.kduck.web.swagger.ApiField;
import com.calrenor.kduck.web.swagger.ApiJsonResponse;
import com.calrenor.orguser.OrgTreeNodeUtils;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.orguser.service.OrgInfoService;
import com.calrenor.orguser.service.UserInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * @description 党组织-行政机构接口
 */
@Api(tags = "党组织-党组织行政机构")
@RestController
@RequestMapping("/module/partyhr")
public class HrOrgUserController {
    @Autowired
    private OrgInfoService orgInfoService;

    @Autowired
    private UserInfoService userInfoService;


    @PostMapping("/getHrOrgTree")
    @ApiOperation("获取行政机构树")
    @ApiImplicitParams({
                    @ApiImplicitParam(name = "orgId", value = "根节点id（默认-1）", paramType="query"),
                    @ApiImplicitParam(name = "isRecursive", value = "是否包含子节点（默认true是）", paramType="query"),
                    @ApiImplicitParam(name = "orgTypes", value = "机构类型 不传查全部", allowMultiple = true, paramType = "query")
    })
    public JsonObject getHrTree(Boolean isRecursive,String orgId,String[] orgTypes){
        // Both inputs are optional: a missing isRecursive means descendants are included, and a
        // null or empty orgId falls back to the root id supplied by the org service.
        isRecursive = isRecursive == null ?true:isRecursive;
        orgId = StringUtils.isEmpty(orgId)?orgInfoService.getRootId() : orgId;
        // A null filter text makes getTree skip title matching and format every node returned for
        // this root.
        List<BaseNode> tree = getTree(isRecursive,orgId,null);
        // An absent or empty orgTypes array leaves the tree unpruned; otherwise the types are put
        // in a set for quick lookups during the recursive walk.
        if(orgTypes!=null && orgTypes.length>0){
            Set<String> orgTypeSet = new HashSet<>(Arrays.asList(orgTypes));
            tree = buildTree(tree,orgTypeSet);
        }
        return new JsonObject(tree);
    }

    @GetMapping("/list")
    @ApiOperation("行政人员查询[标准分页、查询、排序]")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "orgUserId", value = "行政人员id", paramType="query", dataType = "String"),
            @ApiImplicitParam(name = "userName", value = "姓名", paramType="query", dataType = "String"),
            @ApiImplicitParam(name = "gender", value = "性别", paramType="query", dataType = "int"),
            @ApiImplicitParam(name = "phone", value = "手机号", paramType="query", dataType = "String"),
            @ApiImplicitParam(name = "email", value = "邮箱", paramType="query", dataType = "String"),
            @ApiImplicitParam(name = "idCardNum", value = "身份证号", paramType="query", dataType = "String"),
            @ApiImplicitParam(name = "orgId", value = "行政机构id", paramType="query", dataType = "String"),
            @ApiImplicitParam(name = "drillType", value = "是否包含下所有 1包含", paramType="query", dataType = "int"),
            @ApiImplicitParam(name = "orgName", value = "行政部门名称", paramType = "query",dataType = "string"),
            @ApiImplicitParam(name = "userCategory", value = "党员类型 1正式党员 2预备党员", paramType = "query",dataType = "string"),
            @ApiImplicitParam(name = "orderNum", value = "排序", paramType="query", dataType = "int") ,
    })
    @ApiJsonResponse(isArray = true,
            value = {
                    @ApiField(name = "orgUserId", value = "行政人员id", paramType="query", dataType = "String"),
                    @ApiField(name = "userId", value = "人员id", paramType="query", dataType = "String"),
                    @ApiField(name = "userName", value = "姓名", paramType="query", dataType = "String"),
                    @ApiField(name = "gender", value = "性别", paramType="query", dataType = "int"),
                    @ApiField(name = "phone", value = "手机号", paramType="query", dataType = "String"),
                    @ApiField(name = "email", value = "邮箱", paramType="query", dataType = "String"),
                    @ApiField(name = "idCardNum", value = "身份证号", paramType="query", dataType = "String"),
                    @ApiField(name = "orderNum", value = "排序", paramType="query", dataType = "int") ,
                    @ApiField(name = "orgId", value = "行政机构id", paramType="query", dataType = "String"),
                    @ApiField(name = "orgName", value = "行政部门名称", paramType = "query",dataType = "string"),
                    @ApiField(name = "userCode", value = "用户编号", paramType = "query",dataType = "string"),
                    @ApiField(name = "userCategory", value = "党员类型 1正式党员 2预备党员", paramType = "query",dataType = "string"),
                    @ApiField(name = "dataPath", value = "树路径", paramType="query", dataType = "String")
            })
    public JsonObject listHrOrgUser(@ApiIgnore Page page, @ApiIgnore HttpServletRequest request) {
        // Every request parameter, including ones not listed in the API annotations, is passed to
        // the user service together with the page.
        ValueMap parameterMap = RequestUtils.getParameterMap(request);
        Integer drillType = parameterMap.getValueAsInteger("drillType");
        // drillType 1: query by tree path prefix so that all sub-organizations are included
        if (drillType != null && drillType == 1){
            // An orgId that is absent or resolves to no organization gives an empty page.
            List<HrOrgNode> hrOrgs = orgInfoService.listHrOrg(new String[]{parameterMap.getValueAsString("orgId")});
            if (hrOrgs.isEmpty()) {
                return new JsonPageObject(page, new ValueMapList());
            }
            // Only the first organization returned is used, and its tree path becomes the
            // orgPathLeft condition; removing orgId leaves that path prefix as the only
            // organization condition.
            HrOrgNode hrOrg = hrOrgs.get(0);
            parameterMap.remove("orgId");
            parameterMap.put("orgPathLeft",hrOrg.getTreePath());
        }
        ValueMapList result = userInfoService.listHrOrgUser(parameterMap,page);

        return new JsonPageObject(page,result);
    }

    @GetMapping("/get")
    @ApiOperation("查询详情")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "userInfoId", value = "行政人员id", paramType="query", dataType = "String")
    )
    @ApiJsonResponse(isArray = true,
            value = @ApiField(name = "userInfoId", value = "行政人员id", paramType="query", dataType = "String"))
    public JsonObject get(@RequestParam("userInfoId") String userInfoId) {
        // userInfoId is a required request parameter, so Spring rejects a request without it
        // before this method runs; the service result is wrapped as returned.
        HrUserInfo user =  userInfoService.getUserInfoById(userInfoId);
        return new JsonObject(user);
    }

    /**
     * Lists the nodes under pid, with all descendants when isRecursive is true, and converts them
     * into a nested tree; a non-empty filterText keeps only the matching nodes plus their
     * ancestors.
     */
    public List<BaseNode> getTree(boolean isRecursive,String pid, String filterText){
        List<HrOrgNode> nodeList = orgInfoService.listNode(isRecursive,pid);
        // LinkedHashMap keeps nodes in the order they were first added and collapses repeats by
        // id, which matters because sibling matches share ancestors.
        Map<String, BaseNode> matchNodeMap = new LinkedHashMap<>();
        boolean isFilter = (filterText != null && !"".equals(filterText));
        if(isFilter){
            nodeList.stream().forEach(node -> {
                // Matching is a case-sensitive substring test on the title; for example, the
                // filter "Sales" matches a node titled "East Sales Dept".
                if(node.getTitle().indexOf(filterText) != -1){
                    filterNodes(matchNodeMap, nodeList, node);
                }
            });
            return OrgTreeNodeUtils.formatTreeNode(new ArrayList<>(matchNodeMap.values()));
        }

        return OrgTreeNodeUtils.formatTreeNode(nodeList);
    }

    // Keeps only nodes whose org type is in the set; children of dropped nodes are dropped too
    private List<BaseNode> buildTree(List<BaseNode> tree, Set<String> orgTypeSet) {
        // A null or empty list is returned unchanged, which ends the recursion at leaves.
        if(tree!=null && tree.size()>0){
            List<BaseNode> result = new ArrayList<>();
            tree.forEach(baseNode ->{
                HrOrgNode hrOrgNode = (HrOrgNode) baseNode;
                // A node with a null org type is dropped. Example: with the set {A}, a root of
                // type A whose child is type B and whose grandchild is type A keeps only the root,
                // because the B child and everything under it are discarded.
                if(hrOrgNode.getOrgType()!=null && orgTypeSet.contains(hrOrgNode.getOrgType())){
                    result.add(hrOrgNode);
                    // Kept nodes are changed in place: their children list is replaced by the
                    // pruned list.
                    baseNode.setChildrenList(buildTree(baseNode.getChildren(),orgTypeSet));
                }
            });
            return result;
        }
        return tree;
    }

    // Adds the matched node and all of its ancestors to the map
    private void filterNodes(Map<String, BaseNode> matchNodeMap, List<? extends BaseNode> allNodes, BaseNode current) {
        // The node is stored even if it is already present; the containsKey check below is what
        // stops the climb once an ancestor has been recorded.
        matchNodeMap.put(current.getId(),current);
        String pid = current.getPid();
        // Parents are found by a linear scan over all nodes, and the climb ends when no node
        // carries the parent id. Example: for the path Root>B>C, a match on C stores C, then B,
        // then Root.
        Optional<? extends BaseNode> parentOptional = allNodes.stream().filter(parent -> pid.equals(parent.getId())).findFirst();
        if (parentOptional.isPresent() && !matchNodeMap.containsKey(parentOptional.get().getId())) {
            filterNodes(matchNodeMap, allNodes, parentOptional.get());
        }
    }

}
