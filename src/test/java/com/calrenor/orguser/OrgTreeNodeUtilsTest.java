/*
 * Checks how formatTreeNode links flat org nodes into a forest. shape renders each root as sorted
 * text, so the order of children does not matter.
 */
package com.calrenor.orguser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calrenor.commontree.BaseNode;
import com.calrenor.commontree.HrOrgNode;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class OrgTreeNodeUtilsTest {

    private static HrOrgNode node(String id, String pid) {
        return new HrOrgNode(id, "T" + id, null, null, pid, "/" + id + "/", 0);
    }

    /**
     * Example: A with children D and B, where B has child C, renders as A(B(C),D).
     */
    private static String shape(BaseNode node) {
        List<BaseNode> children = node.getChildren();
        return node.getId() + (children.isEmpty() ? "" : children.stream().map(OrgTreeNodeUtilsTest::shape).sorted().collect(Collectors.joining(",", "(", ")")));
    }

    @Test
    void nodesHangUnderTheirParentAndNodesWithoutAParentInTheListAreRoots() {
        // X is not in the list, E has no parent, and S names itself, so A, E and S end up as
        // roots. C comes before B in the list.
        List<BaseNode> roots = OrgTreeNodeUtils.formatTreeNode(List.of(
                node("C", "B"), node("A", "X"), node("B", "A"), node("D", "A"), node("E", null), node("S", "S")));

        assertEquals(List.of("A(B(C),D)", "E", "S"), roots.stream().map(OrgTreeNodeUtilsTest::shape).sorted().collect(Collectors.toList()));
    }
}
