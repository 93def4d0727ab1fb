/*
 * Serves an organization tree and its users by querying UumProxyService and reshaping the results
 * into response beans. getTree loads a root org and a set number of child levels, plus the
 * children of the segments on a selected org's path, then deduplicates them and passes the flat
 * list to buildTree. getDetail does the same for the path segments from a start org to a target
 * org. buildTree nests the flat list into Tree nodes and spends one extra query to settle which
 * apparent leaves really have children. searchTree and listOrgUser are flat, paged lookups;
 * listUumOrgUser writes the service's paging results back into the caller's Page.
 */
package com.calrenor.uum.org.tree.single.web.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.calrenor.boe.module.utils.BeanMapUtils;
import com.calrenor.kduck.module.apidata.builder.ApiTreeBuilder;
import com.calrenor.kduck.module.apidata.builder.model.Tree;
import com.calrenor.kduck.module.apidata.builder.tree.SingleTreeBuilder;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.service.ValueMapList;
import com.calrenor.kduck.web.exception.JsonException;
import com.calrenor.uum.org.tree.single.web.SingleTreeControllerProxy;
import com.calrenor.uum.org.tree.single.web.json.pack1.GetTreeResponse;
import com.calrenor.uum.org.tree.single.web.json.pack2.SearchTreeResponse;
import com.calrenor.uum.org.tree.single.web.json.pack3.GetDetailResponse;
import com.calrenor.uum.org.tree.single.web.json.pack4.ListOrgUserResponse;
import com.calrenor.uum.proxy.service.UumOrgInfo;
import com.calrenor.uum.proxy.service.UumOrgQuery;
import com.calrenor.uum.proxy.service.UumProxyService;
import com.calrenor.uum.proxy.service.UumUserInfo;
import com.calrenor.uum.proxy.service.UumUserQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SingleTreeControllerProxyImpl implements SingleTreeControllerProxy {

    @Autowired
    private UumProxyService uumProxyService;

    /**
     * Root org used by getTree and searchTree whenever the caller passes a blank rootId.
     */
    @Value("${boe.uum.orgRootId}")
    private String orgRootId;

    @Override
    public List<GetTreeResponse> getTree(String rootId, Boolean showRoot, Integer level, String selectId) throws JsonException {
        // Missing arguments default to showing the root and loading one level below it.
        showRoot = showRoot == null ? true : showRoot;
        level = level == null ? 1 : level;
        rootId = StringUtils.hasText(rootId) ? rootId : orgRootId;

        List<UumOrgInfo> uumOrgInfoList = new ArrayList<>();
        List<String> parentIds = new ArrayList<>();
        UumOrgInfo uumOrgInfo = uumProxyService.getUumOrg(rootId);
        uumOrgInfoList.add(uumOrgInfo);
        parentIds.add(rootId);

        UumOrgQuery uumOrgQuery = new UumOrgQuery();
        // Breadth-first expansion: each pass asks for the children of every org found in the
        // previous pass, then replaces parentIds with those children. With level 2 this loads the
        // root, its children and its grandchildren; level 0 or less loads only the root, and the
        // loop stops early once a pass finds no children.
        for (int i = 0; i < level && parentIds.size() > 0; i++) {
            uumOrgQuery.setParentIds(parentIds.toArray(new String[0]));
            UumOrgQuery result = uumProxyService.listUumOrgs(uumOrgQuery);
            parentIds.clear();
            if (!CollectionUtils.isEmpty(result.getResultList())) {
                uumOrgInfoList.addAll(result.getResultList());
                parentIds.addAll(result.getResultList().stream().map(UumOrgInfo::getOrgId).collect(Collectors.toList()));
            }
        }

        // A selected org other than the root adds the children of the segments on its path, so
        // those branches can appear even below the requested level.
        if (!StringUtils.isEmpty(selectId)&&!rootId.equals(selectId)) {
            parentIds.clear();
            UumOrgInfo uumOrg = uumProxyService.getUumOrg(selectId);
            // The selected org must exist and sit under the root's data path, otherwise the tree
            // would be built from orgs outside the requested scope.
            if (uumOrg == null || !uumOrg.getDataPath().startsWith(uumOrgInfo.getDataPath())) {
                throw new RuntimeException("选中组织 不在查询范围内");
            }
            // Removes the root's data path and splits the rest on '/'. A root path /r and a
            // selected path /r/c/d leave /c/d, which splits into an empty string, c and d; the
            // children of each of these ids are then queried in one call.
            parentIds.addAll(Arrays.asList(uumOrg.getDataPath().replace(uumOrgInfo.getDataPath(), "").split("/")));
            UumOrgQuery branchQuery = new UumOrgQuery();
            branchQuery.setParentIds(parentIds.toArray(new String[0]));
            List<UumOrgInfo> uumOrgInfos = uumProxyService.listUumOrgs(branchQuery).getResultList();
            if (!CollectionUtils.isEmpty(uumOrgInfos)) {
                uumOrgInfoList.addAll(uumOrgInfos);
                parentIds.clear();
            }
        }

        // Level expansion and the branch query can return the same org twice. The filter keeps the
        // first occurrence of each id, because removing the id from the set makes every later copy
        // fail the contains check; list order is otherwise preserved.
        Set<String> orgIds = uumOrgInfoList.stream().map(UumOrgInfo::getOrgId).collect(Collectors.toSet());
        uumOrgInfoList = uumOrgInfoList.stream().filter(org -> {
            boolean contains = orgIds.contains(org.getOrgId());
            orgIds.remove(org.getOrgId());
            return contains;
        }).collect(Collectors.toList());
        // Runs after deduplication and removes only the root node itself; its children stay in the
        // list.
        if (!showRoot) {
            // rootId was reassigned above, so the lambda needs this effectively final copy.
            String finalRootId = rootId;
            uumOrgInfoList = uumOrgInfoList.stream().filter(org -> !org.getOrgId().equals(finalRootId)).collect(Collectors.toList());
        }
        List<Tree<UumOrgInfo>> trees = buildTree(uumOrgInfoList, selectId);

        // Converts the nested Tree nodes into response beans through BeanMapUtils.
        return BeanMapUtils.toBeanList(trees, new TypeReference<List<GetTreeResponse>>() {
        });
    }

    @Override
    public List<SearchTreeResponse> searchTree(String rootId, String title, Page page) throws JsonException{
        rootId =  StringUtils.hasText(rootId) ? rootId :orgRootId;

        UumOrgInfo uumOrgInfo=uumProxyService.getUumOrg(rootId);
        UumOrgQuery uumOrgQuery = new UumOrgQuery();
        // Limits the search to orgs under the root's data path whose names match title, paged by
        // the given page.
        uumOrgQuery.setDataPath(uumOrgInfo.getDataPath());
        uumOrgQuery.setOrgName(title);
        uumOrgQuery.setPage(page);
        List<UumOrgInfo> resultList = uumProxyService.listUumOrgs(uumOrgQuery).getResultList();
        return resultList.stream().map(org -> {
            SearchTreeResponse searchTreeResponse = new SearchTreeResponse();
            searchTreeResponse.setId(org.getOrgId());
            searchTreeResponse.setTitle(org.getOrgName());
            searchTreeResponse.setDataPath(org.getDataPath());
            return searchTreeResponse;
        }).collect(Collectors.toList());
    }

    @Override
    public List<GetDetailResponse> getDetail(String startId, String id) throws JsonException {
        UumOrgInfo uumOrgInfo = uumProxyService.getUumOrg(id);
        // Builds parentIds from the target's path segments, skipping the first and last ones and
        // starting at startId. For segments p, a, s, m, t with startId s: a is skipped, s and m
        // are added, and t is excluded as the last segment.
        String[] ids = uumOrgInfo.getDataPath().split("/");
        List<String> parentIds = new ArrayList<>();
        for (int i = 1; i < ids.length - 1; i++) {
            if (parentIds.size() > 0 || ids[i].equals(startId)) {
                parentIds.add(ids[i]);
            }
        }
        // If startId is missing from the middle segments, nothing is collected and an empty list
        // is returned without a further query.
        if (!CollectionUtils.isEmpty(parentIds)) {
            UumOrgQuery uumOrgQuery = new UumOrgQuery();
            uumOrgQuery.setParentIds(parentIds.toArray(new String[0]));
            List<UumOrgInfo> resultList = uumProxyService.listUumOrgs(uumOrgQuery).getResultList();
            if (!CollectionUtils.isEmpty(resultList)) {
                // The target id is passed as the selected id, so the builder can mark that node.
                List<Tree<UumOrgInfo>> trees = buildTree(resultList, id);
                return BeanMapUtils.toBeanList(trees, new TypeReference<List<GetDetailResponse>>() {
                });
            }
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public List<ListOrgUserResponse> listOrgUser(String orgId, String userCode, String userName, String orgName, String phone, Integer drillType, Page page) throws JsonException {
        ValueMap parameterMap = new ValueMap();
        parameterMap.put("orgId", orgId);
        parameterMap.put("userCode", userCode);
        parameterMap.put("userName", userName);
        parameterMap.put("orgName", orgName);
        parameterMap.put("phone", phone);
        // drillType 1 switches the filter from the single orgId to the org's data path; an org
        // without a data path yields an empty result instead of an unfiltered query.
        if (drillType != null && 1 == drillType.intValue()) {
            UumOrgInfo orgInfo = uumProxyService.getUumOrg(orgId);
            if (orgInfo == null || orgInfo.getDataPath() == null) {
                return Collections.EMPTY_LIST;
            }
            // Drops orgId so the query filters by dataPath alone.
            parameterMap.remove("orgId");
            parameterMap.put("dataPath", orgInfo.getDataPath());
        }
        ValueMapList result = listUumOrgUser(parameterMap, page);
        if (!CollectionUtils.isEmpty(result)) {
            return result.stream().map(valueMap -> {
                ListOrgUserResponse response = new ListOrgUserResponse();
                response.setUserId(valueMap.getValueAsString("userId"));
                response.setUserName(valueMap.getValueAsString("userName"));
                response.setGender(valueMap.getValueAsString("gender"));
                response.setPhone(valueMap.getValueAsString("phone"));
                response.setOrgName(valueMap.getValueAsString("orgName"));
                String political = valueMap.getValueAsString("political");
                // Values carrying an underscore keep only the part before the first underscore; a
                // value without an underscore is kept as it is.
                if(org.apache.commons.lang3.StringUtils.isNotEmpty(political)){
                    // A value made only of underscores, such as "_", splits into an empty array,
                    // so political stays unset; "A_B" becomes "A".
                    String[] p = political.split("_");
                    if(p.length > 0){
                        response.setPolitical(p[0]);
                    }
                }
                response.setUserCode(valueMap.getValueAsString("userCode"));
                response.setEmail(valueMap.getValueAsString("email"));
                response.setBirthday(valueMap.getValueAsString("birthday"));
                return response;
            }).collect(Collectors.toList());
        } else {
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Builds the nested tree through SingleTreeBuilder, keyed by org id and parent id, with
     * selectId passed on. The flat map from getTreeMap gives direct access to every node so leaf
     * flags and children can be corrected in place on the returned roots.
     */
    private List<Tree<UumOrgInfo>> buildTree(List<UumOrgInfo> uumOrgInfoList, String selectId) {
        SingleTreeBuilder singleTreeBuilder = ApiTreeBuilder.singleTreeBuilder();
        List<Tree<UumOrgInfo>> trees = singleTreeBuilder.buildSingleTree(uumOrgInfoList, UumOrgInfo::getOrgId, UumOrgInfo::getOrgName, UumOrgInfo::getOrgParentId, selectId, null);
        LinkedHashMap<String, Tree<UumOrgInfo>> treeMap = ApiTreeBuilder.singleTreeBuilder().getTreeMap(trees);
        //设置是否存在子数据
        List<Tree<UumOrgInfo>> leafTree = treeMap.keySet().stream().filter(id -> treeMap.get(id).getLeaf())
                .map(id -> treeMap.get(id)).collect(Collectors.toList());
        // One query fetches the children of every node the builder marked as leaf. Any such node
        // that appears as the parent of a returned org is switched to non-leaf, because it has
        // children that were not in the loaded list.
        if (!CollectionUtils.isEmpty(leafTree)) {
            UumOrgQuery subOrgQuery = new UumOrgQuery();
            subOrgQuery.setParentIds(leafTree.stream().map(Tree::getId).collect(Collectors.toList()).toArray(new String[0]));
            Set<String> notLeafSet = uumProxyService.listUumOrgs(subOrgQuery).getResultList().stream().map(UumOrgInfo::getOrgParentId).collect(Collectors.toSet());
            leafTree.forEach(orgTree -> {
                orgTree.setLeaf(!notLeafSet.contains(orgTree.getId()));
            });
        }
        // Must run after the leaf correction, since it depends on the final flags: leaves get null
        // children, while non-leaves get an empty list when none were loaded, as happens for a
        // node switched to non-leaf above.
        treeMap.forEach((s, orgTree) -> {
            if (orgTree.getLeaf()) {
                orgTree.setChildren(null);
            } else {
                orgTree.setChildren(orgTree.getChildren() == null ? Collections.EMPTY_LIST : orgTree.getChildren());
            }
        });
        return trees;
    }

    /**
     * Maps the parameter map onto a UumUserQuery. Keys that listOrgUser never puts, such as
     * idCardNum, userIds, userNameAndCode and userCodes, are read as absent there.
     */
    private ValueMapList listUumOrgUser(ValueMap parameterMap, Page page) {
        UumUserQuery query = new UumUserQuery();
        query.setUserName(parameterMap.getValueAsString("userName"));
        query.setOrgPath(parameterMap.getValueAsString("dataPath"));
        query.setOrgId(parameterMap.getValueAsString("orgId"));
        query.setIdCardNum(parameterMap.getValueAsString("idCardNum"));
        query.setUserCode(parameterMap.getValueAsString("userCode"));
        query.setOrgName(parameterMap.getValueAsString("orgName"));
        // userIds is set only when at least one id is given.
        String[] userIds = parameterMap.getValueAsArray("userIds", String.class);
        if (userIds != null && userIds.length > 0) {
            query.setUserIds(userIds);
        }
        query.setPhone(parameterMap.getValueAsString("phone"));
        query.setPage(page);
        query.setUserNameAndCode(parameterMap.getValueAsString("userNameAndCode"));
        query.setUserCodes(parameterMap.getValueAsArray("userCodes",String.class));
        UumUserQuery result = uumProxyService.listUumUsersExact(query);
        Page resultPage = result.getPage();
        // Copies the returned paging properties into the caller's Page object, so the caller sees
        // the service's paging data after the call.
        if (resultPage != null) {
            BeanUtils.copyProperties(resultPage, page);
        }
        List<UumUserInfo> uumUserInfos = result.getResultList();
        return uumUserInfos.stream().map(user -> {
            ValueMap valueMap = new ValueMap();
            // Several keys share a source: userId and orgUserId both come from the user info id,
            // and title, hrDuty and jobName all come from the job name.
            valueMap.setValue("userId", user.getUserInfoId());
            valueMap.setValue("orgUserId", user.getUserInfoId());
            valueMap.setValue("userName", user.getUserName());
            valueMap.setValue("gender", user.getSex());
            valueMap.setValue("idCardNum", user.getIdCardNum());
            valueMap.setValue("birthday", user.getBirthday());
            valueMap.setValue("phone", user.getMobile());
            valueMap.setValue("orgId", user.getOrgId());
            valueMap.setValue("userCode", user.getUserCode());
            valueMap.setValue("title", user.getJobName());
            valueMap.setValue("email", user.getEmail());
            valueMap.setValue("political", user.getPolitical());
            valueMap.setValue("hrDuty", user.getJobName());
            valueMap.setValue("orgName", user.getOrgName());
            valueMap.setValue("nation", user.getNation());
            // Keeps only the part before the first underscore, and only when splitting gives more
            // than one part. "X_Y" becomes "X", while "X_" splits into just "X" and is kept
            // unchanged. This trims the user object itself, not only the map value.
            if(user.getNationnality() != null){
                String[] s = user.getNationnality().split("_");
                if(s.length > 1){
                    user.setNationnality(s[0]);
                }
            }
            valueMap.setValue("nationnality", user.getNationnality());
            valueMap.setValue("marital", user.getMarital());
            valueMap.setValue("familyAddr", user.getResidencePlace());
            valueMap.setValue("bPayPlace", user.getbPayPlace());
            valueMap.setValue("bEduTypeDescr", user.getbEduTypeDescr());
            valueMap.setValue("graduateSchool", user.getGraduateSchool());
            valueMap.setValue("graduationTime", user.getGraduationTime());
            valueMap.setValue("studyabroad", user.getStudyabroad());
            valueMap.setValue("orgPath", user.getOrgPath());
            valueMap.setValue("jobName", user.getJobName());
            valueMap.setValue("dutyName", user.getDutyName());
            valueMap.setValue("posBegDate", user.getPosBegDate());
            valueMap.setValue("cgSilDescr", user.getCgSilDescr());

            valueMap.setValue("cgSilDescr2", user.getCgSilDescr2());
            valueMap.setValue("recruitmentChannels", user.getRecruitmentChannels());

            // bPayPlcDescr is filled from the same pay place value as bPayPlace.
            valueMap.setValue("bPayPlcDescr", user.getbPayPlace());
            valueMap.setValue("status", user.getStatus());
            return valueMap;
        }).collect(Collectors.toCollection(ValueMapList::new));
    }
}
