/*
 * Lays out and draws a labelled statement: a label box on the left, with its statement child
 * placed to its right. coordinateAttCalcI works top-down, fixing the label box's x and top and
 * handing the child its start x and top. coordinateAttCalcS must run after the child's own pass,
 * because it reads the Y2 and Bottom2 that the child wrote into this node and then passes them on
 * to the parent. genSvg likewise extends the child's finished SVG buffer, and cyclomaticCalc
 * forwards the child's count unchanged.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * label_statement : label statement
 */
public class P16 extends Production {

    /**
     * Rule 16 pairs a label node (ID 1) with a Statement child registered under ID 2. Because of
     * that numbering, this class keeps the statement's results in the second-slot fields (X2, Y2,
     * Bottom2, Cy2).
     */
    public P16() {
        setRuleNo(16);
        HichartNode lhs = new HichartNode();
        HichartNode rhs = new HichartNode();
        lhs.setNodeLabel("Label_statement");
        lhs.setNodeID(0);
        setLhs(lhs);
        rhs.setNodeLabel("label");
        rhs.setNodeID(1);
        rhs.setChild1(2, "Statement");
        setRhs(rhs);
        setLeftMargin(State.GENERAL_LEFT);
        setRightMargin(State.GENERAL_RIGHT);
    }

    @Override
    public void coordinateAttCalcI(TreeNode hNode) {
        hNode.setX1(hNode.getX0());
        // The child starts past the label's width plus a gap. With X0 = 10, W1 = 40 and GapX = 20,
        // both X2 and the child's X0 become 70.
        hNode.setX2(hNode.getX1() + hNode.getW1() + hNode.getGapX());
        hNode.setTop1(hNode.getTop0());
        // Both slots share the node's top, so the label and the statement start at the same
        // height.
        hNode.setTop2(hNode.getTop0());
        hNode.getChildren1().setX0(hNode.getX2());
        hNode.getChildren1().setTop0(hNode.getTop2());
    }

    @Override
    public void coordinateAttCalcS(TreeNode hNode) {
        // The label's y is taken from the statement's Y2, so the label box sits level with
        // wherever the statement was placed.
        hNode.setY1(hNode.getY2());
        hNode.setY0(hNode.getY1());
        hNode.setBottom1(hNode.getBottom2());
        hNode.setBottom0(hNode.getBottom1());
        hNode.getParent().setY2(hNode.getY0());
        hNode.getParent().setBottom2(hNode.getBottom0());
    }

    @Override
    public void genSvg(TreeNode hNode) {
        // With no child, SSvg2 keeps whatever value it already had, and the label output is
        // appended to that.
        if (hNode.getChildren1() != null) {
            hNode.setSSvg2(hNode.getChildren1().getSSvg0());
        }
        hNode.setSSvg1(hNode.getSSvg2());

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
        // The connector from the label's right edge to the statement is drawn only for display
        // type 0. Its y is the box's mid-height: Y1 = 100 and H1 = 30 give y1 = 115.
        if (State.getDispType() == 0) {
            hNode.getSSvg1().append(new StringBuffer().append(
                    "<line ").append("x1=\"").append(hNode.getX1() + hNode.getW1()).append(
                    "\" ").append("y1=\"").append(hNode.getY1() + hNode.getH1() / 2).append(
                    "\" ").append("x2=\"").append(hNode.getX2()).append(
                    "\" ").append("y2=\"").append(hNode.getY2() + hNode.getH1() / 2).append(
                    "\" ").append("stroke=\"black\">\n").toString());
            hNode.getSSvg1().append("</line>\n");
        }
        Vector mes = SVGout.getStrings(hNode.getTemplink().getDispStr());
        int gap = 0;
        // Each display line gets its own text element, stepped down by ROWGAP. The first sits at
        // Y1 + ADJUST_Y, the second ROWGAP lower, and so on.
        for (int i = 0; i < mes.size(); i++) {
            hNode.getSSvg1().append(new StringBuffer().append(
                    "<text ").append("x=\"").append(hNode.getX1() + State.ADJUST_X).append(
                    "\" ").append("y=\"").append(hNode.getY1() + State.ADJUST_Y + gap).append(
                    "\" ").append("font-size=\"").append(State.FONT_SIZE).append(
                    "\"").append(
                    ">").append(mes.get(i)).append("</text>\n").toString());
            gap += State.ROWGAP;
        }

        // Publishing SSvg1 as SSvg0 is what lets the parent pick up this node's output.
        hNode.setSSvg0(hNode.getSSvg1());

    }

    @Override
    public void cyclomaticCalc(TreeNode hNode) {
        // The label adds no branches, so the count is the statement's own, read through slot 2.
        if (hNode.getChildren1() != null) {
            hNode.setCy2(hNode.getChildren1().getCy0());
        }
        hNode.setCy0(hNode.getCy2());
    }

}
