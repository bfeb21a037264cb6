/*
 * Passes layout, SVG and cyclomatic values straight through for a blocked statement that is only
 * an abstract compound, rule 26. Positions flow down to the single child unchanged, and y and
 * bottom flow back to the parent's slot 1. The child's height and markup become this node's own,
 * and the node draws nothing itself.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

public class P26 extends Production {

// Constructor
	public P26(){
		super();
		setRuleNo(26);
		HichartNode newlhs = new HichartNode();
		HichartNode newrhs = new HichartNode();
//LHS
			newlhs.setNodeLabel("Blocked_statement");
			newlhs.setNodeID(0);
		setLhs(newlhs);
//RHS
			newrhs.setNodeLabel("Abstract_compound");newrhs.setNodeID(1);
		setRhs(newrhs);
		setLeftMargin(State.MARGIN);
		setRightMargin(State.MARGIN);	
	}

	//End of Constructor

// Coordinating Attribute Calculation 
// Rule : Blocked_statement ::= Abstract_compound/1

// Inherited Attribute Calculation 

	public void coordinateAttCalcI (TreeNode localroot){
		localroot.setX1( localroot.getX0() );
		localroot.setTop1( localroot.getTop0() );
		localroot.getChildren1().setX0( localroot.getX1() );
		localroot.getChildren1().setTop0( localroot.getTop1() );
	
	}

// Synthesized Attribute Calculation 

	public void coordinateAttCalcS (TreeNode localroot){
		localroot.setY0( localroot.getY1() );
		localroot.setBottom0( localroot.getBottom1() );
		localroot.getParent().setY1( localroot.getY0() );
		localroot.getParent().setBottom1( localroot.getBottom0() );
// Clear the unused slots 2 and 3
		localroot.setX2( localroot.setY2( localroot.setTop2( localroot.setBottom2( localroot.setX3( localroot.setY3(  localroot.setTop3( localroot.setBottom3( 0 ) ) ) ) ) ) ) );
		// Copies the child's height into slot 1, so later reads of this node's h1 see the body's
		// height.
		localroot.setH1( localroot.getChildren1().getH1() );
	}
	
	public void genSvg(TreeNode localroot){

		// The child's markup is reused as-is; this method requires a first child to exist.
		localroot.setSSvg1( localroot.getChildren1().getSSvg0() );

		localroot.setSSvg0( localroot.getSSvg1() );

	}
	public void cyclomaticCalc(TreeNode localroot){

		if(localroot.getChildren1() != null){
			localroot.setCy1( localroot.getChildren1().getCy0() );
		}
	
		localroot.setCy0( localroot.getCy1() );
		
	}

}
