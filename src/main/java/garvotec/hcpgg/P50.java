package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * 
 * P50.java
 * 
 * <p>This class is a semantic functions for the Inclusive_select_statement production.
 * <br>The following is the form of this production.
 * <br> Selective_statement : Inclusive_select_statement </p>
 * 
 *
 */

public class P50 extends Production {

	/**
	 * Constructor.
	 */
	public P50() {
		setRuleNo(50);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Selective_statement");
		lhs.setNodeID(0);
		setLhs(lhs);
		rhs.setNodeLabel("Inclusive_select_statement");
		rhs.setNodeID(1);
		setRhs(rhs);
	}
    
    /**
     * calculates inherited coordinate attributes of children.<br>
     * <br>The children of this production codes are the outer codes of the production
     * (Inclusive_select_statement), and its many inner child codes are truncated.<br>
     * In XSD, widthe and height don't show and it is controled by semanticfunction.Then 
     * this function calculates only top and X
     *
     * @param n the node to be calculated.
     */
	public void coordinateAttCalcI(TreeNode n) {
		// The child shares this node's X and top; this rule adds no layout offset.
		n.setX1(n.getX0());
		n.setTop1(n.getTop0());
		n.getChildren1().setX0(n.getX1());
		n.getChildren1().setTop0(n.getTop1());
	}

    /**
     * synthesizes coordinate attributes of parent.<br>
     * <br>In XSD, widthe and height don't show and it is controled by semanticfunction.
     * The results are passed to the parent's first Y and bottom attributes.
     * 
     * @param n the node to be calculated.
     */
	public void coordinateAttCalcS(TreeNode n) {
		// Y1 must already be set before this runs; Bottom1 is rebuilt as Y1 + H1, e.g. 60 + 20 =
		// 80.
		n.setY0(n.getY1());
		n.setBottom1(n.getY1() + n.getH1());
		n.setBottom0(n.getBottom1());
		n.getParent().setY1(n.getY0());
		n.getParent().setBottom1(n.getBottom0());
		// Innermost first, each setter's result feeds the next, starting from 0.
		n.setY2(n.setBottom2(n.setY3(n.setBottom3(0))));
	}

    /**
     * synthesizes SVG attributes of parent.<br>
     * but, SVG attribute is not synthesized.
     * 
     * @param n the node to be calculated.
     */
	public void genSvg(TreeNode n) {
		// The child's SVG is forwarded unchanged, so a child must exist.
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
		
		// Complexity equals the child's; no decision is added.
		n.setCy0(n.getCy1());
	}
}
