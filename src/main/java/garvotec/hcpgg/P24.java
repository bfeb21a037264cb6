/*
 * Lays out and draws a go-to step as a leaf box with no child nodes. It uses the same position and
 * bottom calculation as the other fundamental statements and reports to the parent's slot 1. Its
 * drawing differs: a single rounded rectangle with no text, group or node comment. Its cyclomatic
 * count is zero.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * fundamental_statement : imperative_goto Go-To
 */
public class P24 extends Production {

    public P24() {
        setRuleNo(24);
        HichartNode lhs = new HichartNode();
        HichartNode rhs = new HichartNode();
        lhs.setNodeLabel("Fundamental_statement");
        lhs.setNodeID(0);
        setLhs(lhs);
        rhs.setNodeLabel("imperative_goto");
        rhs.setNodeID(1);
        setRhs(rhs);
        setLeftMargin(State.GENERAL_LEFT);
        setRightMargin(State.GENERAL_RIGHT);
    }

    @Override
    public void coordinateAttCalcI(TreeNode hNode) {
        hNode.setX1(hNode.getX0());
        hNode.setTop1(hNode.getTop0());
    }

    @Override
    public void coordinateAttCalcS(TreeNode hNode) {
        hNode.setY0(hNode.getY1());
        // The bottom is Y1 plus H1, so Y1 = 100 and H1 = 30 give 130.
        hNode.setBottom1(hNode.getY1() + hNode.getH1());
        hNode.setBottom0(hNode.getBottom1());
        // The result goes to the parent's slot 1, which rule 18 reads.
        hNode.getParent().setY1(hNode.getY0());
        hNode.getParent().setBottom1(hNode.getBottom0());
    }

    /**
     * The corner radii are half the box height, so H1 = 30 gives rx and ry of 15 and rounded ends.
     * The display string is never drawn for this step.
     */
    @Override
    public void genSvg(TreeNode hNode) {
        //Fundamental_statement
        hNode.getSSvg1().append(new StringBuffer().append("<rect stroke=\"black\" fill=\"white\" fill-opacity=\"1\" rx=\"").append(hNode.getH1() / 2).append("\" ").append("ry=\"").append(hNode.getH1() / 2).append("\" ").append("x=\"").append(hNode.getX1()).append(
                "\" ").append("y=\"").append(hNode.getY1()).append(
                "\" ").append("width=\"").append(hNode.getW1()).append(
                "\" ").append("height=\"").append(hNode.getH1()).append(
                "\">\n").toString());
        hNode.getSSvg1().append("</rect>\n");
        hNode.setSSvg0(hNode.getSSvg1());
    }

    @Override
    public void cyclomaticCalc(TreeNode hNode) {
        // The go-to step adds no branch to the count, so its contribution is zero.
        hNode.setCy0(0);
    }

}
