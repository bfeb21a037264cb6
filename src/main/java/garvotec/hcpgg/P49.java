package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * 
 * P49.java
 * 
 * <p>This class is a semantic functions for the Exclusive_select_statement production.
 * <br>The following is the form of this production.
 * <br> Selective_statement : Exclusive_select_statement </p>
 * 
 *
 */

public class P49 extends Production {

	/**
	 * Constructor.
	 */
	public P49() {
		setRuleNo(49);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Selective_statement");
		lhs.setNodeID(0);
		setLhs(lhs);
		rhs.setNodeLabel("Exclusive_select_statement");
		rhs.setNodeID(1);
		setRhs(rhs);
	}
    
    /**
     * calculates inherited coordinate attributes of children.<br>
     * <br>The children of this production codes are the outer codes of the production
     * (Exclusive_select_statement), and its many inner child codes are truncated.<br>In XSD, 
     * widthe and height don't show and it is controled by semanticfunction.Then this function
     * calculates only top and X
     *
     * @param n the node to be calculated.
     */
	public void coordinateAttCalcI(TreeNode n) {
		// This is a pass-through rule: the child is placed at this node's X and top, with no
		// offset.
		n.setX1(n.getX0());
		n.setTop1(n.getTop0());
		n.getChildren1().setX0(n.getX1());
		n.getChildren1().setTop0(n.getTop1());
	}

    /**
     * synthesizes coordinate attributes of parent.<br>
     * <br>In XSD, widthe and height don't show and it is controled by semanticfunction.
     * Parent's all attributes are the same as the children's attributes.
     * 
     * @param n the node to be calculated.
     */
	public void coordinateAttCalcS(TreeNode n) {
		// Y1 must already hold the child's value, because this method reads it but never sets it.
		n.setY0(n.getY1());
		// Bottom1 comes from Y1 + H1, e.g. 100 + 30 = 130.
		n.setBottom1(n.getY1() + n.getH1());
		n.setBottom0(n.getBottom1());
		n.getParent().setY1(n.getY0());
		n.getParent().setBottom1(n.getBottom0());
		// The chained setters run innermost first, and each result feeds the next, starting from 0
		// to clear the second and third slots.
		n.setY2(n.setBottom2(n.setY3(n.setBottom3(0))));
	}

    /**
     * synthesizes SVG attributes of parent.<br>
     * but, SVG attribute is not synthesized.
     * 
     * @param n the node to be calculated.
     */
	public void genSvg(TreeNode n) {
		// A child is required; its markup passes through untouched.
		n.setSSvg1(n.getChildren1().getSSvg0());
		n.setSSvg0(n.getSSvg1());
	}

    /**
     * synthesizes cyclomatic complexity of parent.
     * 
     * @param n the node to be calculated.
     */
	public void cyclomaticCalc(TreeNode n) {
		if (n.getChildren1() != null)
			n.setCy1(n.getChildren1().getCy0());
		
		// Complexity is copied from the child without increment.
		n.setCy0(n.getCy1());
	}
}
