/*
 * Turns a flat list of nodes into trees. Each node is indexed by id and attached to the node whose
 * id equals its pid. The nodes left without a parent in the list are returned as roots.
 * formatTreeNode first gives every node a DataData built from its title and tree path, while
 * formatTreeExtNode links the nodes unchanged.
 */
package com.calrenor.orguser;

import com.calrenor.commontree.BaseNode;
import com.calrenor.uum.org.tree.single.web.json.pack1.DataData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class OrgTreeNodeUtils {

  private OrgTreeNodeUtils() {
  }

  public static List<BaseNode> formatTreeNode(List<? extends BaseNode> dataList) {
    // 循环添加节点

    // Collectors.toMap throws IllegalStateException on duplicate ids. The input nodes themselves
    // get data and children, so the caller's objects are changed.
    Map<String, BaseNode> nodeMap = dataList.stream().collect(Collectors.toMap(BaseNode::getId, node -> {
      node.setData(new DataData(node.getTitle(), node.getTreePath(), null, null));
      return node;
    }));
    List<String> hasParentList = new ArrayList<>();

    for (int i = 0; i < dataList.size(); i++) {
      BaseNode data = dataList.get(i);
      String orgId = data.getId();
      String parentId = data.getPid();
      // 不存在相同
      if (!orgId.equals(parentId)) {
        BaseNode parentNode = nodeMap.get(parentId);
        // Nodes whose parent is not in the list stay in the map as roots; e.g. A (pid X) and B
        // (pid A) give one root A with child B.
        if (parentNode != null) {
          BaseNode node = nodeMap.get(orgId);
          parentNode.addChild(node);
          hasParentList.add(orgId);
        }
      }
    }
    // Removal waits until every link is made, because the loop above still looks parents up in
    // nodeMap.
    for (String nodeId : hasParentList) {
      nodeMap.remove(nodeId);
    }
    // Root order follows HashMap iteration, not input order; an empty input gives an empty list.
    return new ArrayList<>(nodeMap.values());
  }

  /**
   * 将数据格式化为树结构的节点 根节点列表
   *
   * @param dataList
   * @return 根节点列表
   */
  public static List<BaseNode> formatTreeExtNode(List<? extends BaseNode> dataList) {
    // 循环添加节点

    Map<String, BaseNode> nodeMap = dataList.stream().collect(Collectors.toMap(BaseNode::getId, node -> node));
    List<String> hasParentList = new ArrayList<>();

    for (int i = 0; i < dataList.size(); i++) {

      BaseNode data = dataList.get(i);
      String orgId = data.getId();
      String parentId = data.getPid();
      // 不存在相同
      if (!orgId.equals(parentId)) {
        BaseNode parentNode = nodeMap.get(parentId);
        if (parentNode != null) {
          BaseNode node = nodeMap.get(orgId);
          parentNode.addChild(node);
          hasParentList.add(orgId);
        }
      }
    }
    for (String nodeId : hasParentList) {
      nodeMap.remove(nodeId);
    }
    return new ArrayList<>(nodeMap.values());
  }
}
