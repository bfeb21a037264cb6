/*
 * Forwards a terminate statement as a statement, passing start x and top down and the child's y
 * and bottom up to the slot the parent reads. After reporting upward, it resets the second and
 * third slot coordinates and copies the child's height. The SVG buffer and cyclomatic count are
 * passed through from the child unchanged.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * statement : terminate_statement
 */
public class P20 extends Production {

    public P20() {
        setRuleNo(20);
        HichartNode lhs = new HichartNode();
        HichartNode rhs = new HichartNode();
        lhs.setNodeLabel("Statement");
        lhs.setNodeID(0);
        setLhs(lhs);
        rhs.setNodeLabel("Terminate_statement");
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
        // Y1 and Bottom1 are read as they stand, so whatever fills them must run before this pass.
        hNode.setY0(hNode.getY1());
        hNode.setBottom0(hNode.getBottom1());
        // a parent built by rule 17 holds this statement in its first slot
        if (hNode.getParent().getProduction() == 17) {
            hNode.getParent().setY1(hNode.getY0());
            hNode.getParent().setBottom1(hNode.getBottom0());
        } else {
            // Parents other than rule 17, such as rule 16, read this node's result from slot 2.
            hNode.getParent().setY2(hNode.getY0());
            hNode.getParent().setBottom2(hNode.getBottom0());
        }

        // clear the unused second and third slot coordinates
        hNode.setX2(hNode.setY2(hNode.setTop2(hNode.setBottom2(hNode.setX3(hNode.setY3(hNode.setTop3(hNode.setBottom3(0))))))));
        // The child's height becomes this node's H1 only after the upward report, so the parent's
        // copy of y and bottom is unaffected.
        hNode.setH1(hNode.getChildren1().getH1());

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
