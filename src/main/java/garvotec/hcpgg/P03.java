/*
 * Stacks a profile above a module list in one column and joins them with a vertical connector. The
 * profile child's bottom1 must already be set when coordinateAttCalcI runs, since the list's top
 * is derived from it. The synthesized pass then reports the pair's span to the parent's second
 * slot.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * [Profile_module_list][Profile][Module_list]
 */
public class P03 extends Production {
	/**
	 * Constructor of Production3.
	 */
	public P03() {
		setRuleNo(3);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Profile_module_list");
		lhs.setNodeID(0); 
		setLhs(lhs);
		rhs.setNodeLabel("Profile");
		rhs.setNodeID(1); 
		rhs.setYoungerBrother(2, "Module_list");
		setRhs(rhs);
	}

	/**
	 * @override Production:x,bottom,top
	 * @param n T
	 */
	public void coordinateAttCalcI(TreeNode n) {
		n.setX1(n.getX0()); 
		n.setX2(n.getX1());
		n.setTop1(n.getTop0());
		// The list starts one vertical gap below the profile: bottom1 60 with gapY 15 gives top2
		// 75.
		n.setTop2(n.getBottom1() + n.getGapY());

		n.getChildren1().setX0(n.getX1()); 
		n.getChildren1().setTop0(n.getTop1()); 
		n.getChildren2().setX0(n.getX2());
		n.getChildren2().setTop0(n.getTop2());
	}

	/**
	 * @override Production:y,bottom,h
	 * @param n T
	 */
	public void coordinateAttCalcS(TreeNode n) {
		n.setY0(n.getY1());
		n.setBottom0(n.getBottom2()); 

		n.getParent().setY2(n.getY0());
		n.getParent().setBottom2(n.getBottom0()); 
		n.setX3(n.setY3(n.setTop3(n.setBottom3(0))));
	}

	/**
	 * @override Production:svg
	 * @param n T
	 */
	public void genSvg(TreeNode n) {
		n.setSSvg1(n.getChildren1().getSSvg0());
		n.setSSvg2(n.getChildren2().getSSvg0());
		if (State.getDispType() == 0) {
			// The connector runs down from the profile box's lower edge (y1 + h1) to the list's
			// top y, both ends shifted right by ADJUST_X.
			n.getSSvg1().append("<line x1=\"" + (n.getX1() + State.ADJUST_X)
					+ "\" y1=\"" + (n.getY1() + n.getH1())
					+ "\" x2=\"" + (n.getX2() + State.ADJUST_X) + "\" y2=\""
					+ n.getChildren2().getY0()
					+ "\" stroke=\"black\">\n"); 
			n.getSSvg1().append("</line>\n"); 
		}
		n.getSSvg1().append(n.getSSvg2());
		n.setSSvg0(n.getSSvg1());
    }

	/**
	 * @override cyclomatic:cc No Decision
	 * @param n T
	 */ 	
	public void cyclomaticCalc(TreeNode n) {
		if (n.getChildren1() != null)
			n.setCy1(n.getChildren1().getCy0());
		if (n.getChildren2() != null)
			n.setCy2(n.getChildren2().getCy0());
		// The complexity of the pair is the sum of both parts.
		n.setCy0(n.getCy1() + n.getCy2());
	}

}
