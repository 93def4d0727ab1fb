// Stands in for the missing framework class com.calrenor.kduck.module.apidata.builder.tree.SingleTreeBuilder.
package com.calrenor.kduck.module.apidata.builder.tree;

import com.calrenor.kduck.module.apidata.builder.model.Tree;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * Builds a single-select tree from a flat list, keeping the list's order among siblings.
 */
public class SingleTreeBuilder {

    /**
     * One node per element. A node whose parent id is not in the list is a root. Levels count from 1
     * at the roots; a node is a leaf when no child of it is in the list; the node with selectId is
     * selected and its ancestors are expanded; disabled comes from the last function (none = false).
     */
    public <T> List<Tree<T>> buildSingleTree(List<T> list, Function<T, String> id, Function<T, String> title,
            Function<T, String> pid, String selectId, Function<T, Boolean> disabled) {
        LinkedHashMap<String, Tree<T>> nodes = new LinkedHashMap<>();
        for (T element : list) {
            String nodeId = id.apply(element);
            boolean nodeDisabled = disabled != null && Boolean.TRUE.equals(disabled.apply(element));
            nodes.put(nodeId, new Tree<>(nodeId, title.apply(element), pid.apply(element), element,
                    Objects.equals(nodeId, selectId), nodeDisabled));
        }
        List<Tree<T>> roots = new ArrayList<>();
        for (Tree<T> node : nodes.values()) {
            Tree<T> parent = node.getPid() == null ? null : nodes.get(node.getPid());
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                if (parent.getChildren() == null) {
                    parent.setChildren(new ArrayList<>());
                }
                parent.getChildren().add(node);
            }
        }
        for (Tree<T> root : roots) {
            fill(root, 1);
        }
        return roots;
    }

    /**
     * Sets level and leaf down the subtree; answers whether the selected node is in it, so that its
     * ancestors get expanded.
     */
    private <T> boolean fill(Tree<T> node, int level) {
        node.setLevel(level);
        node.setLeaf(node.getChildren() == null);
        boolean selectedBelow = false;
        if (node.getChildren() != null) {
            for (Tree<T> child : node.getChildren()) {
                selectedBelow |= fill(child, level + 1);
            }
        }
        node.setExpand(selectedBelow);
        return selectedBelow || node.getSelected();
    }

    /**
     * Every node of the given trees by id, parents before their children.
     */
    public <T> LinkedHashMap<String, Tree<T>> getTreeMap(List<Tree<T>> roots) {
        LinkedHashMap<String, Tree<T>> treeMap = new LinkedHashMap<>();
        addAll(roots, treeMap);
        return treeMap;
    }

    private <T> void addAll(List<Tree<T>> trees, LinkedHashMap<String, Tree<T>> treeMap) {
        if (trees == null) {
            return;
        }
        for (Tree<T> tree : trees) {
            treeMap.put(tree.getId(), tree);
            addAll(tree.getChildren(), treeMap);
        }
    }
}
