/*
 * Forwards a fundamental statement as a statement. Position and top pass down unchanged, and the
 * child's y and bottom come back in slot 1 and are sent to whichever slot the parent reads. The
 * SVG buffer and cyclomatic count are the child's own.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * statement : fundamental_statement 
 */
public class P18 extends Production {

    public P18() {
        setRuleNo(18);
        HichartNode lhs = new HichartNode();
        HichartNode rhs = new HichartNode();
        lhs.setNodeLabel("Statement");
        lhs.setNodeID(0);
        setLhs(lhs);
        rhs.setNodeLabel("Fundamental_statement");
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
        // The fundamental-statement rules write these slot 1 values through their parent link, so
        // the child's pass must come before this one.
        hNode.setY0(hNode.getY1());
        hNode.setBottom0(hNode.getBottom1());
        // a parent built by rule 17 holds this statement in its first slot
        if (hNode.getParent().getProduction() == 17) {
            hNode.getParent().setY1(hNode.getY0());
            hNode.getParent().setBottom1(hNode.getBottom0());
        } else {
            // Any other parent, such as a labelled statement built by rule 16, reads this node's
            // result from slot 2.
            hNode.getParent().setY2(hNode.getY0());
            hNode.getParent().setBottom2(hNode.getBottom0());
        }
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
