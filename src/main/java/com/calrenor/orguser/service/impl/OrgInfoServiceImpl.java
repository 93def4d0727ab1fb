/*
 * Stores organization rows in the BOE_ORG_INFO table and keeps each row's dataPath column, a
 * slash-separated chain of ids such as "/R/P/A/", in step with its parent links. Adds and updates
 * write the rows first and then pass the affected rows to updateDataPath. That method builds an
 * in-memory forest of DataPathNode objects, takes the stored paths of parents outside the batch as
 * prefixes, and writes every recomputed path back by orgId. Listing goes through one filterable
 * select, whose results listNode turns into HrOrgNode trees. Deletion removes the given rows and
 * every row whose path contains them.
 */
package com.calrenor.orguser.service.impl;

import com.calrenor.commontree.HrOrgNode;
import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.DeleteBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.orguser.service.OrgInfoService;
import com.calrenor.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class OrgInfoServiceImpl extends DefaultService implements OrgInfoService {
    /**
     * Falls back to "-1" when the property is unset; listNode keeps the node with this id even
     * when its parent is not in the result.
     */
    @Value("${pd.default.hrOrgRootId:-1}")
    private String hrOrgRootId;

    /**
     * Has no default and is used only by updateAllDataPath when no org id is given.
     */
    @Value("${boe.uum.orgRootId}")
    private String orgRootId;

    @Override
    public String getRootId() {
        return hrOrgRootId;
    }

    @Override
    @Transactional
    public void batchAddOrgInfo(List<HrOrgInfo> list) {
        // Rows go to batchAdd in the sub-lists that CollectionUtils.divide produces with size 500.
        List<List<HrOrgInfo>> orgInfoList = CollectionUtils.divide(list, 500);
        for (List<HrOrgInfo> subList : orgInfoList) {
            super.batchAdd("BOE_ORG_INFO", subList.toArray(new ValueMap[0]), false);
        }
        // Paths are computed after every insert, because updateDataPath writes each path with an
        // update keyed by orgId and so needs the rows to exist.
        updateDataPath(list);
    }

    private void updateDataPath(List<? extends ValueMap> list) {
        List<DataPathNode> resultNodes = new ArrayList<>();
        // Collectors.toMap throws IllegalStateException if two rows share an orgId.
        Map<String, DataPathNode> dataPathNodeMap = list.stream().collect(Collectors.toMap(p -> p.getValueAsString("orgId"), p -> new DataPathNode(p.getValueAsString("orgId"), p.getValueAsString("orgParentId"))));
        for (Map.Entry<String, DataPathNode> entry : dataPathNodeMap.entrySet()) {
            // A node whose parent is in the same batch becomes that parent's child; any other node
            // is a root whose prefix must come from the table.
            DataPathNode parentNode = dataPathNodeMap.get(entry.getValue().getParentId());
            if(parentNode != null) {
               parentNode.addSubNodes(entry.getValue());
            } else {
                resultNodes.add(entry.getValue());
            }
        }
        // These are the parent ids of the batch roots, which lie outside the batch.
        String[] orgIds = resultNodes.stream().map(DataPathNode::getParentId).toArray(String[]::new);
        List<HrOrgInfo> hrOrgInfos = listHrOrgInfos(new ValueMap(ParamMap.create("orgIds", orgIds).toMap()), null);
        Map<String, String> parentDataPathMap = hrOrgInfos.stream().collect(Collectors.toMap(HrOrgInfo::getOrgId, HrOrgInfo::getDataPath));
        for (DataPathNode node : resultNodes) {
            String dataPath = parentDataPathMap.get(node.getParentId());
            // A root whose parent has no stored row starts from "/", so its path becomes "/id/".
            dataPath = dataPath == null ? "/" : dataPath;
            // With parent P stored as "/R/P/", batch node A (parent P) gets "/R/P/A/" and its
            // child B gets "/R/P/A/B/".
            node.buildSubNodeDataPath(dataPath);
        }

        // Every node in the batch is written, roots and descendants alike, with one update per
        // row.
        for (Map.Entry<String, DataPathNode> entry : dataPathNodeMap.entrySet()) {
            DataPathNode node = entry.getValue();
            Map<String, Object> updateMap = ParamMap.create("orgId", node.getNodeId()).set("dataPath", node.getDataPath()).toMap();
            super.update("BOE_ORG_INFO", updateMap);
        }
    }

    @Override
    public List<HrOrgInfo> listHrOrgInfos(String[] orgInfoCodes) {
        Map<String, Object> params = ParamMap.create("orgInfoCodes", orgInfoCodes).toMap();
        return listHrOrgInfos(new ValueMap(params),null);
    }
    @Override
    @Transactional
    public String addOrgInfo(HrOrgInfo orgInfo) {
        // The key returned by add is converted to a string for the caller.
        String orgInfoId = super.add("BOE_ORG_INFO", orgInfo).toString();
        updateDataPath(Arrays.asList(orgInfo));
        return orgInfoId;
    }
    @Override
    @Transactional
    public void updateOrgInfo(HrOrgInfo orgInfo) {
        super.update("BOE_ORG_INFO", orgInfo);
        // The dataPath filter here is the bare org id, not "/id/", so it matches any row whose
        // path text contains that id, the updated org included.
        ValueMap valueMap = new ValueMap();
        valueMap.setValue("dataPath", orgInfo.getOrgId());
        List<HrOrgInfo> hrOrgInfos = listHrOrgInfos(valueMap,null);
        if(hrOrgInfos != null && hrOrgInfos.size() > 0) {
            // The updated org is normally a root of this batch, so a changed parent gives it, and
            // through it its loaded descendants, a new prefix.
            updateDataPath(hrOrgInfos);
        }
    }
    @Override
    @Transactional
    public void updateAllDataPath(String orgId) {
        // An empty id falls back to the configured orgRootId.
        if(StringUtils.isEmpty(orgId)) {
            orgId = orgRootId;
        }
        // The slashes make the filter match the id only as a whole path segment.
        String path = "/" + orgId + "/";
        ValueMap valueMap = new ValueMap();
        valueMap.setValue("dataPath", path);
        List<HrOrgInfo> hrOrgInfos = listHrOrgInfos(valueMap,null);
        // The org itself is among the rows, because its own path ends in "/orgId/", so the subtree
        // is rebuilt from its parent's stored path.
        updateDataPath(hrOrgInfos);
    }

    @Override
    @Transactional
    public void deleteOrgInfo(String[] orgIds) {
        // The given rows are deleted first. Then every row whose data_path holds each id as a
        // whole segment ("/id/") is deleted, which removes the subtrees as well.
        super.delete("BOE_ORG_INFO", orgIds);
        for(String orgId:orgIds){
            // Each id gets its own delete statement with its own "/id/" pattern.
            Map<String, Object> params = ParamMap.create("dataPath", "/" + orgId + "/").toMap();
            DeleteBuilder deleteBuilder = new DeleteBuilder(super.getEntityDef("BOE_ORG_INFO"), params);
            deleteBuilder.where("data_path", ConditionBuilder.ConditionType.CONTAINS,"dataPath");
            super.executeUpdate(deleteBuilder.build());
        }
    }

    @Override
    public List<HrOrgInfo> listHrOrgInfos(ValueMap valueMap, Page page) {
        SelectBuilder selectBuilder = new SelectBuilder(super.getEntityDef("BOE_ORG_INFO"),valueMap);
        selectBuilder.where().and("ORG_CODE", ConditionBuilder.ConditionType.IN, "orgInfoCodes")
                .and("ORG_ID", ConditionBuilder.ConditionType.IN, "orgIds")
                .and("ORG_PARENT_ID", ConditionBuilder.ConditionType.IN, "parentIds")
                .and("DATA_PATH", ConditionBuilder.ConditionType.CONTAINS,"dataPath")
                .and("ORG_PARENT_ID", ConditionBuilder.ConditionType.EQUALS,"pid")
                .and("ORG_NAME", ConditionBuilder.ConditionType.CONTAINS,"orgName")
                .and("EFFECTIVE_STATUS",ConditionBuilder.ConditionType.EQUALS,"effectiveStatus");
        // Every caller in this class passes a null page.
        return super.listForBean(selectBuilder.build(), page, HrOrgInfo::new);
    }

    @Override
    public HrOrgInfo getOrgInfo(String orgId) {
        return super.getForBean("BOE_ORG_INFO",orgId, HrOrgInfo::new);
    }

    @Override
    public List<HrOrgNode> listHrOrg(String[] orgIds) {
        ValueMap orgQuery = new ValueMap();
        orgQuery.setValue("orgIds", orgIds);

        List<HrOrgInfo> hrOrgInfos = listHrOrgInfos(orgQuery,null);

        // Each row becomes a node through convertFunction.
        return hrOrgInfos.stream().map(convertFunction()).collect(Collectors.toList());
    }

    @Override
    public List<HrOrgNode> listNode(boolean isRecursive, String pid) {
        ValueMap orgQuery = new ValueMap();
        if (isRecursive) {
            List<HrOrgNode> hrOrgNodes = listHrOrg(new String[]{pid});
            if(!org.springframework.util.CollectionUtils.isEmpty(hrOrgNodes)) {
                // The recursive mode filters on the parent's stored tree path. A pid that is not
                // found has no subtree, so nothing is listed.
                orgQuery.setValue("dataPath", hrOrgNodes.get(0).getTreePath());
            } else {
                return new ArrayList<>();
            }
        } else {
            orgQuery.setValue("pid", pid);
        }
        List<HrOrgInfo> hrOrgInfos = listHrOrgInfos(orgQuery,null);
        List<HrOrgNode> resultList = hrOrgInfos.stream().map(convertFunction()).collect(Collectors.toList());
        if (resultList != null) {
            // Ids of all listed nodes, used to drop nodes whose parent is not in the result.
            Set<String> collect = resultList.stream().map(HrOrgNode::getId).collect(Collectors.toSet());
            if (!isRecursive) {
                // The direct children's parent is the requested org, which this query leaves out
                collect.add(pid);
            }

            // Keep the root node and nodes whose parent is part of the result
            Iterator<HrOrgNode> iterator = resultList.iterator();
            while (iterator.hasNext()) {
                HrOrgNode next = iterator.next();
                // In recursive mode the pid node itself is matched by its own path, but its parent
                // is not listed, so it is dropped unless it is the root. For example, with P, A
                // (parent P) and B (parent A) listed, P's parent R is missing and only A and B
                // stay.
                if (!next.getId().equals(getRootId())) {
                    if (!collect.contains(next.getParentId())) {
                        iterator.remove();
                    }
                }
            }
        }

        return resultList;
    }

    /**
     * Builds a node from the row's id, name, short name, parent id and data path.
     */
    Function<HrOrgInfo, HrOrgNode> convertFunction() {
        return p -> new HrOrgNode(p.getValueAsString("orgId"), p.getValueAsString("orgName"),
                p.getValueAsString("shortOrgName"), null, p.getValueAsString("orgParentId"),
                p.getValueAsString("dataPath"), 0);
    }

    /**
     * Tree node used only by updateDataPath to link a batch by parent id and push path prefixes
     * down to descendants.
     */
    class DataPathNode {
        private String nodeId;
        private String parentId;
        private String dataPath;
        /**
         * Created on the first addSubNodes call, so a leaf keeps it null.
         */
        private List<DataPathNode> subNodes;

        public DataPathNode(String nodeId, String parentId) {
            this.nodeId = nodeId;
            this.parentId = parentId;

        }

        public String getDataPath() {
            return dataPath;
        }

        /**
         * Appends this node's id and a trailing slash to the prefix, then recurses into children
         * with the new path, so the recursion goes as deep as the tree.
         */
        public void buildSubNodeDataPath(String dataPath) {


            this.dataPath = dataPath + getNodeId() + "/";
            if (subNodes == null || subNodes.isEmpty()) {
                return;
            }
            for (DataPathNode node : subNodes) {
                node.buildSubNodeDataPath(this.dataPath);
            }
        }

        public String getNodeId() {
            return nodeId;
        }

        public String getParentId() {
            return parentId;
        }

        public void addSubNodes(DataPathNode subNode) {
            if (this.subNodes == null) {
                this.subNodes = new ArrayList<>();
            }
            this.subNodes.add(subNode);
        }

    }


}
