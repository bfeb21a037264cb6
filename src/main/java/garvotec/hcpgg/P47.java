package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * 
 * P47.java
 * 
 * <p>This class is a semantic functions for the loop production.
 * <br>The following is the form of this production.
 * <br> Continued_statement : loop Statement_list </p>
 * 
 *
 */

public class P47 extends Production {

	/**
	 * Constructor.
	 */
	public P47() {
		// Rule 47: node 1 is the loop box and node 2 its Statement_list child. The narrower margin
		// of 5 moves the divider closer to the right edge.
		setRuleNo(47);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Continued_statement");
		lhs.setNodeID(0);
		setLhs(lhs);
		rhs.setNodeLabel("loop");
		rhs.setNodeID(1);
		rhs.setChild1(2, "Statement_list");
		setRhs(rhs);
		setLeftMargin(State.REPEAT_LEFT);
		setRightMargin(State.REPEAT_RIGHT);
	}
    
    /**
     * calculates inherited coordinate attributes of children.
     * <br>The children of this production codes are the outer codes of the production(loop),
     *  and its many inner child codes are truncated.
     * 
     * @param n the node to be calculated. 
     */
	public void coordinateAttCalcI(TreeNode n) {
		n.setX1(n.getX0());
		// The child begins one gap to the right of the box, e.g. 10 + 80 + 15 gives X2 = 105.
		n.setX2(n.getX1() + n.getW1() + n.getGapX());
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop0());
		n.getChildren1().setX0(n.getX2());
		n.getChildren1().setTop0(n.getTop2());

	}
    
    /**
     * synthesizes coordinate attributes of parent.
     * 
     * @param n the node to be calculated.
     */
	public void coordinateAttCalcS(TreeNode n) {
		// The child's Y2 and Bottom2 must be filled first. The box adopts the child's vertical
		// span and hands it to the parent's first slot.
		n.setY1(n.getY2());
		n.setY0(n.getY1());
		n.setBottom1(n.getBottom2());
		n.setBottom0(n.getBottom1());
		n.getParent().setY1(n.getY0());
		n.getParent().setBottom1(n.getBottom0());
	}
    
    /**
     * synthesizes SVG attributes of parent.<br>
     * 
     * @param n the node to be calculated.
     */
	public void genSvg(TreeNode n) {
		if (n.getChildren1() != null) {
			n.setSSvg2(n.getChildren1().getSSvg0());
		}
		n.setSSvg1(n.getSSvg2());

		n.getSSvg1().append("\n\n<!-- nodeID:");
		n.getSSvg1().append(n.getTemplink().getNodeID());
		n.getSSvg1().append(" nodeLabel:");
		n.getSSvg1().append(n.getTemplink().getNodeLabel());
		// No newline follows the comment, so <g> continues on the same output line.
		n.getSSvg1().append(" -->");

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

		// Unlike the post-tested boxes, this divider runs the full height and no horizontal line
		// is drawn.
		n.getSSvg1().append("<line x1=\"");
		n.getSSvg1().append(n.getX1() + n.getW1() - getRightMargin());
		n.getSSvg1().append("\" y1=\"");
		n.getSSvg1().append(n.getY1());
		n.getSSvg1().append("\" x2=\"");
		n.getSSvg1().append(n.getX1() + n.getW1() - getRightMargin());
		n.getSSvg1().append("\" y2=\"");
		n.getSSvg1().append(n.getY1() + n.getH1());
		n.getSSvg1().append("\" stroke=\"black\">\n");
		n.getSSvg1().append("</line>\n");

		n.getSSvg1().append("</g>\n");

		// The connector is drawn only for display type 0, from the right edge at half height to
		// X2.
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
		for (int i = 0; i < strings.size(); i++) {
			n.getSSvg1().append("<text x=\"");
			n.getSSvg1().append(n.getX1() + State.ADJUST_X);
			n.getSSvg1().append("\" y=\"");
			// Baselines sit at Y1 + 15, then 12 lower per line.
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

		// The loop adds one to the child's count; without a child, Cy2 keeps its prior value.
		n.setCy0(n.getCy2() + 1);
	}
}
