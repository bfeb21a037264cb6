/*
 * Lays out and draws the root of a chart: a rectangle for the packet heading, with the module list
 * placed to its right. coordinateAttCalcI pins the root at (10,10) and pushes x and top down to
 * the list child. coordinateAttCalcS reads the child's y and bottom back up. genSvg adds this
 * node's own shapes after the child's SVG text, and cyclomaticCalc lifts the child's count into
 * this node and its parent.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * Module_packet: m_packet Profile_module_list
 */
public class P01 extends Production {
	/**
	 * Constructor of Production1.
	 */
	public P01() {
		setRuleNo(1);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Module_packet");
		lhs.setNodeID(0);
		setLhs(lhs);
		rhs.setNodeLabel("m_packet");
		rhs.setNodeID(1); 
		rhs.setChild1(2, "Profile_module_list");
		setRhs(rhs);
		setLeftMargin(State.DEFINED_LEFT); 
		setRightMargin(State.DEFINED_RIGHT);
	}

	/**
	 * @override Production:x,bottom,top
	 * @param n T
	 */
	public void coordinateAttCalcI(TreeNode n) {
		// The root has no parent to inherit from, so its origin is fixed and every other position
		// in the tree is offset from these values.
		n.setX0(10);
		n.setTop0(10);

		n.setX1(n.getX0());
		// The child starts one box width plus gap to the right: with x1 10, w1 100 and gapX 20, x2
		// is 130.
		n.setX2(n.getX1() + n.getW1() + n.getGapX());
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop0());
		n.getChildren1().setX0(n.getX2()); 
		n.getChildren1().setTop0(n.getTop2()); 
		// the third slot is unused
		n.setX3(n.setTop3(0));
	}

	/**
	 * @override Production:y,bottom,h
	 * @param n T
	 */
	public void coordinateAttCalcS(TreeNode n) {
		// If the child's y0 is -1 it is treated as unset, and y2 keeps its earlier value, which
		// the box row is then aligned to.
		if (n.getChildren1().getY0() != -1) {
			n.setY2(n.getChildren1().getY0());
		}
		n.setY1(n.getY2());
		n.setY0(n.getY1());
		if (n.getChildren1().getBottom0() != -1) {
			n.setBottom2(n.getChildren1().getBottom0());
		}
		n.setBottom0(n.getBottom2());
		// bottom1 is the box's own lower edge, while bottom0 follows the child, so the list's
		// extent, not the box, bounds the root.
		n.setBottom1(n.getY1() + n.getH1());
		 
		n.setY3(n.setBottom3(0));
	}

	/**
	 * @override Production:svg
	 * @param n T
	 */
	public void genSvg(TreeNode n) {
		if (n.getChildren1() != null) {
			n.setSSvg2(n.getChildren1().getSSvg0());
		}
		n.setSSvg1(n.getSSvg2());
		n.getSSvg1().append( "\n\n<!-- nodeID:"
				+ n.getTemplink().getNodeID() + " nodeLabel:"
				+ n.getTemplink().getNodeLabel() + " -->\n");
		n.getSSvg1().append( "<g>\n");
		
		n.getSSvg1().append( "<rect x=\"" + n.getX1() + "\" y=\"" + n.getY1()
				+ "\" width=\"" + n.getW1() + "\" height=\"" + n.getH1()
				+ "\" fill=\"white\" fill-opacity=\"1\" stroke=\"black\">\n");
		n.getSSvg1().append( "</rect>\n");  
		n.getSSvg1().append( "<line x1=\""
				+ (n.getX1() + getLeftMargin())
				+ "\" y1=\""
				+ (n.getY1())
				+ "\" x2=\""
				+ (n.getX1() + getLeftMargin())
				+ "\" y2=\""
				+ (n.getY1() + n.getH1()) + "\" stroke=\"black\">\n"); 
		n.getSSvg1().append( "</line>\n"); 
		n.getSSvg1().append("</g>\n"); 

		if (State.getDispType() == 0) {
			n.getSSvg1().append( "<line x1=\"" + (n.getX1() + n.getW1())
					+ "\" y1=\"" + (n.getY1() + n.getH1() / 2) + "\" x2=\""
					+ n.getX2() + "\" y2=\"" + (n.getY2() + n.getH1() / 2)
					+ "\" stroke=\"black\">\n"); 
			n.getSSvg1().append( "</line>\n");
		}
		Vector strings = SVGout.getStrings(n
				.getTemplink().getDispStr());
		for (int i = 0, gapY = 0; i < strings.size(); i++, gapY += State.ROWGAP) {
			n.getSSvg1().append( "<text x=\"" + (n.getX1() + State.ADJUST_X)
					+ "\" y=\"" + (n.getY1() + State.ADJUST_Y + gapY) + "\" font-size=\""
					+ State.FONT_SIZE + "\">" + strings.get(i) + "</text>\n");
		}
		n.getSSvg1().append( "\n");
 
		n.setSSvg0(n.getSSvg1());
    }

	/**
	 * @override cyclomatic:cc No Decision
	 * @param n T
	 */ 	
	public void cyclomaticCalc(TreeNode n) {
		if (n.getChildren1() != null) {
			n.setCy2(n.getChildren1().getCy0());
		}
		n.setCy0(n.getCy2());
		n.getParent().setCy0(n.getCy0());
	}

}
