package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * [Module_list][Module]
 */
public class P05 extends Production {
	/**
	 * Constructor of Production5.
	 */
	public P05() {
		setRuleNo(5);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Module_list");
		lhs.setNodeID(0); 
		setLhs(lhs);
		rhs.setNodeLabel("Module");
		rhs.setNodeID(1); 
		setRhs(rhs);
	}

	/**
	 * @override Production:x,bottom,top
	 * @param n T
	 */
	public void coordinateAttCalcI(TreeNode n) {
		// A one-module list adds no offset, so the module starts where the list starts.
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
		// Rules 3 and 6 both place Module_list in the second slot, so the extent goes there.
		n.getParent().setY2(n.getY0());
		n.getParent().setBottom2(n.getBottom0()); 
		// the second and third slots are unused
		n.setX2(n.setY2(n.setTop2(n.setBottom2(n.setX3(n.setY3(n.setTop3(n.setBottom3(0))))))));
		
		// The list takes its height from its only module.
		n.setH1(n.getChildren1().getH1());
	}

	/**
	 * @override Production:svg
	 * @param n T
	 */
	public void genSvg(TreeNode n) {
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
