/*
 * Passes layout, SVG and cyclomatic values through for a compound statement that is a parallel
 * statement, rule 32. Top and x go down to the single child unchanged. Its y and bottom return
 * into whichever of the parent's slots this node occupies. The child's height and markup are then
 * taken over as this node's own.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

public class P32 extends Production {

// Constructor
	public P32(){
		super();
		setRuleNo(32);
		HichartNode newlhs = new HichartNode();
		HichartNode newrhs = new HichartNode();
//LHS
			newlhs.setNodeLabel("Compound_statement");
			newlhs.setNodeID(0);
		setLhs(newlhs);
//RHS
			newrhs.setNodeLabel("Parallel_statement");newrhs.setNodeID(1);
		setRhs(newrhs);
	}

	//End of Constructor

// Coordinating Attribute Calculation 
// Rule : Compound_statement ::= Parallel_statement/1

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
// Report to the parent slot this node occupies
		if(localroot.getParent().getChildren2() == localroot){
		localroot.getParent().setY2( localroot.getY0() );
		}
		if(localroot.getParent().getChildren2() == localroot){
		localroot.getParent().setBottom2( localroot.getBottom0() );
		}
		if(localroot.getParent().getChildren2() != localroot){

		localroot.getParent().setY1( localroot.getY0() );
		}
		if(localroot.getParent().getChildren2() != localroot){

		localroot.getParent().setBottom1( localroot.getBottom0() );
		}
// Clear the unused slots 2 and 3
		localroot.setX2( localroot.setY2( localroot.setTop2( localroot.setBottom2( localroot.setX3( localroot.setY3(  localroot.setTop3( localroot.setBottom3( 0 ) ) ) ) ) ) ) );
		// Slot 1's height is copied from the parallel statement, so the parent reads the child's
		// height here.
		localroot.setH1( localroot.getChildren1().getH1() );
	}
	
	public void genSvg(TreeNode localroot){

		// No drawing of its own; a first child must exist for this to run.
		localroot.setSSvg1( localroot.getChildren1().getSSvg0() );

		localroot.setSSvg0( localroot.getSSvg1() );

	}
	public void cyclomaticCalc(TreeNode localroot){

		if(localroot.getChildren1() != null){
			// With no child, cy1 stays as it was and becomes cy0.
			localroot.setCy1( localroot.getChildren1().getCy0() );
		}
	
		localroot.setCy0( localroot.getCy1() );
		
	}

}
