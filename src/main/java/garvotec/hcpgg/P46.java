package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * 
 * P46.java
 * 
 * <p>This class is a semantic functions for the post_condition production.
 * <br>The following is the form of this production.
 * <br> Post_tested_statement : post_condition Statement_list </p>
 * 
 *
 */

public class P46 extends Production {

	/**
	 * Constructor.
	 */
	public P46() {
		// Rule 46: node 1 is the post_condition box and node 2 its Statement_list child. The
		// 10-unit right margin sets where the divider is drawn.
		setRuleNo(46);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Post_tested_statement");
		lhs.setNodeID(0);
		setLhs(lhs);
		rhs.setNodeLabel("post_condition");
		rhs.setNodeID(1);
		rhs.setChild1(2, "Statement_list");
		setRhs(rhs);
		setLeftMargin(State.POSTTEST_LEFT);
		setRightMargin(State.POSTTEST_RIGHT);
	}
    
    /**
     * calculates inherited coordinate attributes of children.
     * <br>The children of this production codes are the outer codes of the production(post_condition)
     * , and its many inner child codes are truncated.
     * 
     * @param n the node to be calculated.
     */
	public void coordinateAttCalcI(TreeNode n) {
		n.setX1(n.getX0());
		// The child column begins one gap to the right of the box, e.g. 10 + 80 + 15 gives X2 =
		// 105.
		n.setX2(n.getX1() + n.getW1() + n.getGapX());
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop0());
		// This needs a child; it starts at X2 and shares Top0 with the box.
		n.getChildren1().setX0(n.getX2());
		n.getChildren1().setTop0(n.getTop2());
	}
    
    /**
     * synthesizes coordinate attributes of parent.
     * 
     * @param n the node to be calculated.
     */
	public void coordinateAttCalcS(TreeNode n) {
		// The child's Y2 and Bottom2 must already be synthesized; the box adopts the child's
		// vertical span.
		n.setY1(n.getY2());
		n.setY0(n.getY1());
		n.setBottom1(n.getBottom2());
		n.setBottom0(n.getBottom1());
		// The parent receives these in its Y1 and Bottom1.
		n.getParent().setY1(n.getY0());
		n.getParent().setBottom1(n.getBottom0());
	}

    /**
     * synthesizes SVG attributes of parent.
     * 
     * 
     * @param n the node to be calculated.
     */
	public void genSvg(TreeNode n) {
		if (n.getChildren1() != null) {
			n.setSSvg2(n.getChildren1().getSSvg0());
		}
		// The child's SVG precedes this box, so the box draws on top of it.
		n.setSSvg1(n.getSSvg2());

		n.getSSvg1().append("\n\n<!-- nodeID:");
		n.getSSvg1().append(n.getTemplink().getNodeID());
		n.getSSvg1().append(" nodeLabel:");
		n.getSSvg1().append(n.getTemplink().getNodeLabel());
		n.getSSvg1().append(" -->\n");

		n.getSSvg1().append("<g>\n");
		
		n.getSSvg1().append("<rect x=\"");
		n.getSSvg1().append(n.getX1());
		n.getSSvg1().append("\" y=\"");
		n.getSSvg1().append(n.getY1());
		n.getSSvg1().append("\" width=\"");
		n.getSSvg1().append(n.getW1());
		n.getSSvg1().append("\" height=\"");
		n.getSSvg1().append(n.getH1());
		n.getSSvg1().append("\" fill=\"white\" fill-opacity=\"1\" stroke=\"black\">\n");
		n.getSSvg1().append("</rect>\n");

		// The vertical divider ends 10 above the bottom. The horizontal line at 3/4 height meets
		// it when H1 = 40, e.g. both lie at Y1 + 30.
		n.getSSvg1().append("<line x1=\"");
		n.getSSvg1().append(n.getX1() + n.getW1() - getRightMargin());
		n.getSSvg1().append("\" y1=\"");
		n.getSSvg1().append(n.getY1());
		n.getSSvg1().append("\" x2=\"");
		n.getSSvg1().append(n.getX1() + n.getW1() - getRightMargin());
		n.getSSvg1().append("\" y2=\"");
		n.getSSvg1().append(n.getY1() + n.getH1() - 10);
		n.getSSvg1().append("\" fill-opacity=\"0\" stroke=\"black\">\n");
		n.getSSvg1().append("</line>\n");

		n.getSSvg1().append("<line x1=\"");
		n.getSSvg1().append(n.getX1() + n.getW1() - getRightMargin());
		n.getSSvg1().append("\" y1=\"");
		n.getSSvg1().append(n.getY1() + n.getH1() * 3 / 4);
		n.getSSvg1().append("\" x2=\"");
		n.getSSvg1().append(n.getX1() + n.getW1());
		n.getSSvg1().append("\" y2=\"");
		n.getSSvg1().append(n.getY1() + n.getH1() * 3 / 4);
		n.getSSvg1().append("\" stroke=\"black\">\n");
		n.getSSvg1().append("</line>\n");

		n.getSSvg1().append("</g>\n");

		// The connector runs from half height on the right edge to X2 and is drawn only when
		// display type is 0.
		if (State.getDispType() == 0) {
			n.getSSvg1().append("<line x1=\"");
			n.getSSvg1().append(n.getX1() + n.getW1());
			n.getSSvg1().append("\" y1=\"");
			n.getSSvg1().append(n.getY1() + n.getH1() / 2);
			n.getSSvg1().append("\" x2=\"");
			n.getSSvg1().append(n.getX2());
			n.getSSvg1().append("\" y2=\"");
			n.getSSvg1().append(n.getY2() + n.getH1() / 2);
			n.getSSvg1().append("\" stroke=\"black\">\n");
			n.getSSvg1().append("</line>\n");
		}

		Vector strings = SVGout.getStrings(n.getTemplink().getDispStr());
		int gapY = 0;
		// Each line sits 20 right of X1, with baselines from Y1 + 15 stepping 12.
		for (int i = 0; i < strings.size(); i++) {
			n.getSSvg1().append("<text x=\"");
			n.getSSvg1().append(n.getX1() + State.ADJUST_X);
			n.getSSvg1().append("\" y=\"");
			n.getSSvg1().append(n.getY1() + State.ADJUST_Y + gapY);
			n.getSSvg1().append("\" font-size=\"");
			n.getSSvg1().append(State.FONT_SIZE);
			n.getSSvg1().append("\">");
			n.getSSvg1().append(strings.get(i));
			n.getSSvg1().append("</text>\n");
			gapY += State.ROWGAP;
		}

		n.setSSvg0(n.getSSvg1());
	}

    /**
     * synthesizes cyclomatic complexity of parent.
     * 
     * @param n the node to be calculated.
     */
	public void cyclomaticCalc(TreeNode n) {
		if (n.getChildren1() != null)
			n.setCy2(n.getChildren1().getCy0());

		// One decision is added to the child's complexity.
		n.setCy0(n.getCy2() + 1);
	}
}
