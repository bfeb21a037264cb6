/*
 * Passes an unlabelled statement straight through. Start x and top go down to the child unchanged,
 * and the y and bottom the child stores in slot 1 go up to the parent's slot 2. The child's SVG
 * buffer and cyclomatic count are forwarded as they are.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * label_statement : statement
 */
public class P17 extends Production {

    public P17() {
        setRuleNo(17);
        HichartNode lhs = new HichartNode();
        HichartNode rhs = new HichartNode();
        lhs.setNodeLabel("Label_statement");
        lhs.setNodeID(0);
        setLhs(lhs);
        rhs.setNodeLabel("Statement");
        rhs.setNodeID(1);
        setRhs(rhs);
    }

    public void coordinateAttCalcI(TreeNode hNode) {
        hNode.setX1(hNode.getX0());
        hNode.setTop1(hNode.getTop0());
        hNode.getChildren1().setX0(hNode.getX1());
        hNode.getChildren1().setTop0(hNode.getTop1());
    }

    public void coordinateAttCalcS(TreeNode hNode) {
        // Slot 1 holds the statement child's result: rules 18, 19 and 20 write Y1 and Bottom1 when
        // their parent is rule 17, so the child's pass must run first.
        hNode.setY0(hNode.getY1());
        hNode.setBottom0(hNode.getBottom1());
        hNode.getParent().setY2(hNode.getY0());
        hNode.getParent().setBottom2(hNode.getBottom0());
    }

    public void genSvg(TreeNode hNode) {
        hNode.setSSvg1(hNode.getChildren1().getSSvg0());
        hNode.setSSvg0(hNode.getSSvg1());
    }

    public void cyclomaticCalc(TreeNode hNode) {
        if (hNode.getChildren1() != null) {
            hNode.setCy1(hNode.getChildren1().getCy0());
        }
        hNode.setCy0(hNode.getCy1());
    }

}
