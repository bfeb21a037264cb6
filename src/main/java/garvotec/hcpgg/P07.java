/*
 * Lays out and draws one module: a rectangle holding its name, with the module's explanation or
 * algorithm placed to its right. coordinateAttCalcI pushes x and top to that child.
 * coordinateAttCalcS aligns the rectangle's y and bottom to the child and reports them to the
 * parent's first slot. genSvg appends the rectangle, an optional connector and the text lines to
 * the child's SVG text.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * [Module][identifier_is]
 * ( [Explanation_module_algorithm] )
 */
public class P07 extends Production {
	/**
	 * Constructor of Production7.
	 */
	public P07() {
		setRuleNo(7);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Module");
		lhs.setNodeID(0); 
		setLhs(lhs);
		rhs.setNodeLabel("identifier_is");
		rhs.setNodeID(1); 
		rhs.setChild1(2, "Explanation_module_algorithm");
		setRhs(rhs);
		setLeftMargin(State.DEFINED_LEFT); 
		setRightMargin(State.DEFINED_RIGHT);
	}

	/**
	 * @override Production:x,bottom,top
	 * @param n T
	 */
	public void coordinateAttCalcI(TreeNode n) {
		n.setX1(n.getX0()); 
		// The child sits one box width plus gapX to the right: x1 40, w1 120 and gapX 20 give x2
		// 180.
		n.setX2(n.getX1() + n.getW1() + n.getGapX());
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop1());
		n.getChildren1().setX0(n.getX2()); 
		n.getChildren1().setTop0(n.getTop2()); 
	}

	/**
	 * @override Production:y,bottom,h
	 * @param n T
	 */
	public void coordinateAttCalcS(TreeNode n) {
		// The rectangle takes its y and bottom from the child, so its row matches the child's.
		n.setY1(n.getY2());
		n.setY0(n.getY1());
		n.setBottom1(n.getBottom2());
		n.setBottom0(n.getBottom1()); 
		n.getParent().setY1(n.getY0());
		n.getParent().setBottom1(n.getBottom0()); 
	}

	/**
	 * @override Production:svg
	 * @param n T
	 */
	public void genSvg(TreeNode n) {
		if (n.getChildren1() != null)
			n.setSSvg2(n.getChildren1().getSSvg0());
		n.setSSvg1(n.getSSvg2());

		n.getSSvg1().append(
				"\n\n<!-- nodeID:" + n.getTemplink().getNodeID()
						+ " nodeLabel:" + n.getTemplink().getNodeLabel()
						+ " -->\n");
		n.getSSvg1().append("<g>\n");
		n
				.getSSvg1()
				.append("<rect x=\"" + n.getX1() + "\" y=\"" + n.getY1()
						+ "\" width=\"" + n.getW1() + "\" height=\""
						+ n.getH1()
						+ "\" fill=\"white\" fill-opacity=\"1\" stroke=\"black\">\n"); 
		n.getSSvg1().append("</rect>\n"); 
		// A vertical rule drawn LeftMargin (DEFINED_LEFT, set in the constructor) inside the left
		// edge divides the box.
		n.getSSvg1().append("<line x1=\""
				+ (n.getX1() + getLeftMargin())
				+ "\" y1=\""
				+ (n.getY1())
				+ "\" x2=\""
				+ (n.getX1() + getLeftMargin())
				+ "\" y2=\""
				+ (n.getY1() + n.getH1()) + "\" stroke=\"black\">\n"); 
		n.getSSvg1().append("</line>\n"); 
		n.getSSvg1().append("</g>\n"); 

		if (State.getDispType() == 0) {
			// With display type 0, a horizontal connector links the rectangle's right edge at
			// mid-height to the child's left edge at x2.
			n.getSSvg1().append("<line x1=\"" + (n.getX1() + n.getW1())
					+ "\" y1=\"" + (n.getY1() + n.getH1() / 2) + "\" x2=\""
					+ n.getX2() + "\" y2=\"" + (n.getY2() + n.getH1() / 2)
					+ "\" stroke=\"black\">\n"); 
			n.getSSvg1().append("</line>\n");
		}
		Vector strings = SVGout.getStrings(n
				.getTemplink().getDispStr());
		for (int i = 0, gapY = 0; i < strings.size(); i++, gapY += State.ROWGAP) {
			n.getSSvg1().append("<text x=\"" + (n.getX1() + State.ADJUST_X)
					+ "\" y=\"" + (n.getY1() + State.ADJUST_Y + gapY) + "\" font-size=\""
					+ State.FONT_SIZE + "\">" + strings.get(i) + "</text>\n");
		}

		n.setSSvg0(n.getSSvg1());
    }

	/**
	 * @override cyclomatic:cc No Decision
	 * @param n T
	 */
	public void cyclomaticCalc(TreeNode n) {
		// The count is passed on unchanged from the child.
		if (n.getChildren1() != null)
			n.setCy2(n.getChildren1().getCy0());
		n.setCy0(n.getCy2());
	}

}
