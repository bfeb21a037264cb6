package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * [Profile_module_list][Profile]
 */
public class P02 extends Production {
	/**
	 * Constructor of Production2.
	 */
	public P02() {
		setRuleNo(2);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Profile_module_list");
		lhs.setNodeID(0); 
		setLhs(lhs);
		rhs.setNodeLabel("Profile");
		rhs.setNodeID(1); 
		setRhs(rhs);
	}

	/**
	 * @override Production:x,bottom,top
	 * @param n T
	 */
	public void coordinateAttCalcI(TreeNode n) {
		// A one-item list adds no offset, so the Profile starts exactly where the list starts.
		n.setX1(n.getX0()); 
		n.setTop1(n.getTop0());
		n.getChildren1().setX0(n.getX1()); 
		n.getChildren1().setTop0(n.getTop1()); 
	}

	/**
	 * @override Production:y,bottom,h
	 * @param n T
	 */
	public void coordinateAttCalcS(TreeNode n) {
		n.setY0(n.getY1());
		n.setBottom0(n.getBottom1());
		// The list's top and bottom go into the parent's second slot, where rule 1 places
		// Profile_module_list.
		n.getParent().setY2(n.getY0());
		n.getParent().setBottom2(n.getBottom0()); 
		// the second and third slots are unused
		n.setX2(n.setY2(n.setTop2(n.setBottom2(n.setX3(n.setY3(n.setTop3(n.setBottom3(0))))))));
		
		// The list takes its height from its only item.
		n.setH1(n.getChildren1().getH1());
	}

	/**
	 * @override Production:svg
	 * @param n T
	 */
	public void genSvg(TreeNode n) {
		if (n.getChildren1() != null)
			n.setSSvg1(n.getChildren1().getSSvg0());
		n.setSSvg0(n.getSSvg1());
    }

	/**
	 * @override cyclomatic:cc No Decision
	 * @param n T
	 */ 	
	public void cyclomaticCalc(TreeNode n) {
		if (n.getChildren1() != null)
			n.setCy1(n.getChildren1().getCy0());
		n.setCy0(n.getCy1());
	}

}
