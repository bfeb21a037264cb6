/*
 * Lays out and draws a call step as a leaf box with no child nodes. coordinateAttCalcI fixes the
 * box's x and top from the values handed down. coordinateAttCalcS computes its bottom and passes y
 * and bottom to the parent's slot 1. genSvg writes a rectangle and one text element per display
 * line into the node's own buffer, the same way rule 21 does, and cyclomaticCalc contributes zero.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * fundamental_statement : imperative_call Function call
 */
public class P23 extends Production {

    public P23() {
        setRuleNo(23);
        HichartNode lhs = new HichartNode();
        HichartNode rhs = new HichartNode();
        lhs.setNodeLabel("Fundamental_statement");
        lhs.setNodeID(0);
        setLhs(lhs);
        rhs.setNodeLabel("imperative_call");
        rhs.setNodeID(1);
        setRhs(rhs);
        // The general margins apply here just as for the other leaf rules.
        setLeftMargin(State.GENERAL_LEFT);
        setRightMargin(State.GENERAL_RIGHT);
    }

    @Override
    public void coordinateAttCalcI(TreeNode hNode) {
        // Nothing is passed further down, because the call step has no child node.
        hNode.setX1(hNode.getX0());
        hNode.setTop1(hNode.getTop0());
    }

    @Override
    public void coordinateAttCalcS(TreeNode hNode) {
        hNode.setY0(hNode.getY1());
        // The bottom is y plus height: Y1 = 50 and H1 = 40 give 90. Y1 has to be in place before
        // this pass.
        hNode.setBottom1(hNode.getY1() + hNode.getH1());
        hNode.setBottom0(hNode.getBottom1());
        // The parent reads slot 1, which rule 18 copies to its own parent.
        hNode.getParent().setY1(hNode.getY0());
        hNode.getParent().setBottom1(hNode.getBottom0());
    }

    @Override
    public void genSvg(TreeNode hNode) {
        //Fundamental_statement
        hNode.getSSvg1().append(new StringBuffer().append("\n\n<!-- nodeID:").append(hNode.getTemplink().getNodeID()).append(" nodeLabel:").append(hNode.getTemplink().getNodeLabel()).append(" -->\n").toString());
        hNode.getSSvg1().append("<g>\n");
        hNode.getSSvg1().append(new StringBuffer().append("<rect ").append("x=\"").append(hNode.getX1()).append(
                "\" ").append("y=\"").append(hNode.getY1()).append(
                "\" ").append("width=\"").append(hNode.getW1()).append(
                "\" ").append("height=\"").append(hNode.getH1()).append(
                "\" ").append("fill=\"white\" ").append("fill-opacity=\"1\" ").append(
                "stroke=\"black\">\n").toString());
        hNode.getSSvg1().append("</rect>\n");
        hNode.getSSvg1().append("</g>\n");
        Vector mes = SVGout.getStrings(hNode.getTemplink().getDispStr());
        int gap = 0;
        // Display lines stack downward by ROWGAP from Y1 + ADJUST_Y, each as its own text element
        // indented by ADJUST_X.
        for (int i = 0; i < mes.size(); i++) {
            hNode.getSSvg1().append(new StringBuffer().append(
                    "<text ").append("x=\"").append(hNode.getX1() + State.ADJUST_X).append(
                    "\" ").append("y=\"").append(hNode.getY1() + State.ADJUST_Y + gap).append(
                    "\" ").append("font-size=\"").append(State.FONT_SIZE).append(
                    "\"").append(
                    ">").append(mes.get(i)).append("</text>\n").toString());
            gap += State.ROWGAP;
        }
        hNode.setSSvg0(hNode.getSSvg1());
    }

    @Override
    public void cyclomaticCalc(TreeNode hNode) {
        // A call counts as a single step here, adding no branch, so the count is zero.
        hNode.setCy0(0);
    }

}
