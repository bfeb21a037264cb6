/*
 * Stacks a module above the rest of a module list, joins them with a vertical connector and
 * concatenates their SVG text. Positions flow down through coordinateAttCalcI, which needs the
 * module's bottom1 to be set already. The list's span flows up through coordinateAttCalcS into
 * whichever parent slot holds this node.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * [Module_list][Module][Module_list]
 */
public class P06 extends Production {
	/**
	 * Constructor of Production6.
	 */
	public P06() {
		setRuleNo(6);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Module_list");
		lhs.setNodeID(0); 
		setLhs(lhs);
		rhs.setNodeLabel("Module");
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
		// The rest of the list begins one gapY below the module's lower edge.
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

		// under rules 3 and 6 this list fills the parent's second slot
		if (n.getParent().getProduction() == 3 || n.getParent().getProduction() == 6) {
			n.getParent().setY2(n.getY0());
			n.getParent().setBottom2(n.getBottom0()); 
		} else {
			// Any other parent holds this list in its first slot.
			n.getParent().setY1(n.getY0());
			n.getParent().setBottom1(n.getBottom0()); 
		}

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
			// Here the connector starts at bottom1 rather than at y1 + h1.
			n.getSSvg1().append("<line x1=\"" + (n.getX1() + State.ADJUST_X)
					+ "\" y1=\"" + (n.getBottom1())
					+ "\" x2=\"" + (n.getX2() + State.ADJUST_X) + "\" y2=\""
					+ (n.getChildren2().getY0())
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
		// Unlike the profile list, the module list takes the largest count among its members
		// instead of their sum.
		n.setCy0(Math.max(n.getCy1(), n.getCy2()));
	}

}
