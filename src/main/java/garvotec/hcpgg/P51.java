package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * 
 * P51.java
 * 
 * <p>This class is a semantic functions for the monadic_if_then production
 * <br>The following is the form of this production.
 * <br> If_then_statement : monadic_if_then True_statement_list </p>
 * 
 *
 */

public class P51 extends Production {

	/**
	 * Constructor.
	 */
	public P51() {
		// Rule 51: node 1 is the monadic_if_then shape and node 2 its True_statement_list. The
		// right margin is the depth of the pointed tip.
		setRuleNo(51);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("If_then_statement");
		lhs.setNodeID(0);
		setLhs(lhs);
		rhs.setNodeLabel("monadic_if_then");
		rhs.setNodeID(1);
		rhs.setChild1(2, "True_statement_list");
		setRhs(rhs);
		setLeftMargin(State.IF_LEFT);
		setRightMargin(State.IF_RIGHT);
	}
    
    /**
     * calculates inherited coordinate attributes of children.<br>
     * <br>The children of this production codes are the outer codes of the production(monadic_if_then)
     * , and its many inner child codes are truncated.
     *
     * @param n the node to be calculated.
     */
	public void coordinateAttCalcI(TreeNode n) {
		n.setX1(n.getX0());
		// X2 = X1 + W1 + GapX places the list to the right, e.g. 0 + 100 + 15 = 115.
		n.setX2(n.getX1() + n.getW1() + n.getGapX());
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop0());
		// A child is required; it starts at X2 with the same top.
		n.getChildren1().setX0(n.getX2());
		n.getChildren1().setTop0(n.getTop2());
	}
    
    /**
     * synthesizes coordinate attributes of parent.
     * 
     * @param n the node to be calculated.
     */
	public void coordinateAttCalcS(TreeNode n) {
		// The child's Y2 and Bottom2 must be ready first; the results go to the parent's Y1 and
		// Bottom1.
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
     * 
     * @param n the node to be calculated.
     */
	public void genSvg(TreeNode n) {
		if (n.getChildren1() != null)
			n.setSSvg2(n.getChildren1().getSSvg0());
		n.setSSvg1(n.getSSvg2());

		n.getSSvg1().append("\n\n<!-- nodeID:");
		n.getSSvg1().append(n.getTemplink().getNodeID());
		n.getSSvg1().append(" nodeLabel:");
		n.getSSvg1().append(n.getTemplink().getNodeLabel());
		n.getSSvg1().append(" -->\n");

		// This is a five-point arrow pointing right. With X1 = 0, W1 = 100, margin 10, Y1 = 0 and
		// H1 = 40, the points are (0,0) (0,40) (90,40) (100,20) (90,0).
		n.getSSvg1().append("<polygon points=\"");
		n.getSSvg1().append(n.getX1());
		n.getSSvg1().append(",");
		n.getSSvg1().append(n.getY1());
		n.getSSvg1().append(" ");

		n.getSSvg1().append(n.getX1());
		n.getSSvg1().append(",");
		n.getSSvg1().append(n.getY1() + n.getH1());
		n.getSSvg1().append(" ");

		n.getSSvg1().append(n.getX1() + n.getW1() - getRightMargin());
		n.getSSvg1().append(",");
		n.getSSvg1().append(n.getY1() + n.getH1());
		n.getSSvg1().append(" ");

		n.getSSvg1().append(n.getX1() + n.getW1());
		n.getSSvg1().append(",");
		n.getSSvg1().append(n.getY1() + n.getH1() / 2);
		n.getSSvg1().append(" ");

		n.getSSvg1().append(n.getX1() + n.getW1() - getRightMargin());
		n.getSSvg1().append(",");
		n.getSSvg1().append(n.getY1());

		n.getSSvg1().append("\" stroke=\"black\" fill=\"white\" fill-opacity=\"1\">\n");
		n.getSSvg1().append("</polygon>\n");

		// For display type 0, the connector starts at the arrow's tip at the right edge, half
		// height.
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
		// Display lines sit 20 right of X1, from Y1 + 15 downward in steps of 12.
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

		// The if adds one decision to the child's count, e.g. 2 becomes 3.
		n.setCy0(n.getCy2() + 1);
	}
}
