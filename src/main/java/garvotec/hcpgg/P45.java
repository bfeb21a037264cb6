package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * 
 * P45.java
 * 
 * <p>This class is a semantic functions for the post_condition_until production.
 * <br>The following is the form of this production.
 * <br> Post_tested_statement : post_condition_until Statement_list </p>
 * 
 *
 */

public class P45 extends Production {

	/**
	 * Constructor.
	 */
	public P45() {
		// Rule 45: node 1 is the post_condition_until box and node 2 its Statement_list child. The
		// right margin positions the divider line drawn in genSvg.
		setRuleNo(45);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Post_tested_statement");
		lhs.setNodeID(0);
		setLhs(lhs);
		rhs.setNodeLabel("post_condition_until");
		rhs.setNodeID(1);
		rhs.setChild1(2, "Statement_list");
		setRhs(rhs);
		setLeftMargin(State.POSTTEST_LEFT);
		setRightMargin(State.POSTTEST_RIGHT);
	}
	
    /**
     * calculates inherited coordinate attributes of children.
     * <br>The children of this production codes are the outer codes of the production(post_condition_until)
     * , and its many inner child codes are truncated.
     * 
     * @param n the node to be calculated.
     */
	public void coordinateAttCalcI(TreeNode n) {
		n.setX1(n.getX0());
		// The child starts to the right of this box plus a gap, e.g. 20 + 100 + 15 gives X2 = 135.
		n.setX2(n.getX1() + n.getW1() + n.getGapX());
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop0());
		// A child must exist here; it inherits X2 and the same top as this box.
		n.getChildren1().setX0(n.getX2());
		n.getChildren1().setTop0(n.getTop2());
	}

    /**
     * synthesizes coordinate attributes of parent.
     * 
     * @param n the node to be calculated.
     */
	public void coordinateAttCalcS(TreeNode n) {
		// Y2 and Bottom2 must already hold the child's results, so the child is synthesized before
		// this runs.
		n.setY1(n.getY2());
		n.setY0(n.getY1());
		n.setBottom1(n.getBottom2());
		n.setBottom0(n.getBottom1());
		// The results go into the parent's first slot.
		n.getParent().setY1(n.getY0());
		n.getParent().setBottom1(n.getBottom0());
	}

    /**
     * synthesizes SVG attributes of parent.<br>
     * 
     * 
     * @param n the node to be calculated.
     */
	public void genSvg(TreeNode n) {
		if (n.getChildren1() != null) {
			n.setSSvg2(n.getChildren1().getSSvg0());
		}
		// The child's markup comes first, so the white, fully opaque box is painted over it.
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

		// The divider sits RightMargin in from the right edge and stops 10 short of the bottom.
		// With Y1 = 100 and H1 = 40 it ends at 130, on the 3/4-height line.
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
		// The connector to the child is drawn only for display type 0, and both of its ends use
		// this box's H1 / 2.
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
		// Baselines start 15 below Y1 and step 12, so three lines land at +15, +27 and +39.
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
			gapY = gapY + State.ROWGAP;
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

		// The loop adds one to the child's count, e.g. 3 becomes 4.
		n.setCy0(n.getCy2() + 1);
	}
}
