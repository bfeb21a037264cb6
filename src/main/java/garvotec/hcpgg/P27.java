/*
 * Stacks an abstract above a compound statement in one column, rule 27. The inherited pass places
 * slot 2 below slot 1's bottom edge. The synthesized pass spans the node from slot 1's y to slot
 * 2's bottom and reports to the parent slot that matches the parent's rule. The SVG pass joins
 * both children's markup with an optional connector, and the cyclomatic value is the sum of the
 * two.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

public class P27 extends Production {

// Constructor
	public P27(){
		super();
		setRuleNo(27);
		HichartNode newlhs = new HichartNode();
		HichartNode newrhs = new HichartNode();
//LHS
			newlhs.setNodeLabel("Abstract_compound");
			newlhs.setNodeID(0);
		setLhs(newlhs);
//RHS
			newrhs.setNodeLabel("Abstract");newrhs.setNodeID(1);
				newrhs.setYoungerBrother(2,"Compound_statement");
		setRhs(newrhs);
	}

	//End of Constructor

// Coordinating Attribute Calculation 
// Rule : Abstract_compound ::= Abstract/1  Compound_statement/2

// Inherited Attribute Calculation 

	public void coordinateAttCalcI (TreeNode localroot){
		localroot.setX1( localroot.getX0() );
		// Same x as slot 1, so the compound statement is left-aligned under the abstract.
		localroot.setX2( localroot.getX1() );
		localroot.setTop1( localroot.getTop0() );
		// bottom1 must already hold the abstract's bottom, which the abstract writes into its
		// parent during its synthesized pass; bottom1 = 120 and gapY = 10 put the compound's top
		// at 130.
		localroot.setTop2( localroot.getBottom1() + localroot.getGapY() );
		localroot.getChildren1().setX0( localroot.getX1() );
		localroot.getChildren1().setTop0( localroot.getTop1() );
		localroot.getChildren2().setX0( localroot.getX2() );
		localroot.getChildren2().setTop0( localroot.getTop2() );
	
	}

// Synthesized Attribute Calculation 

	public void coordinateAttCalcS (TreeNode localroot){
		localroot.setY0( localroot.getY1() );
		// The stack ends at the compound statement's bottom, not the abstract's.
		localroot.setBottom0( localroot.getBottom2() );
// Under rule 26 this node fills the parent's first slot, otherwise its second
		if(localroot.getParent().getProduction() == 26){
		localroot.getParent().setY1( localroot.getY0() );
		}
		if(localroot.getParent().getProduction() == 26){
		localroot.getParent().setBottom1( localroot.getBottom0() );
		}
		if(localroot.getParent().getProduction() != 26){

		localroot.getParent().setY2( localroot.getY0() );
		}
		if(localroot.getParent().getProduction() != 26){

		localroot.getParent().setBottom2( localroot.getBottom0() );
		}
// Clear the unused slot 3
		localroot.setX3( localroot.setY3(  localroot.setTop3( localroot.setBottom3( 0 ) ) ) );
	}
	
	public void genSvg(TreeNode localroot){

		localroot.setSSvg1( localroot.getChildren1().getSSvg0() );
		localroot.setSSvg2( localroot.getChildren2().getSSvg0() );
		if (State.getDispType() == 0){
			// Vertical connector from the abstract's bottom down to the compound's top, shifted
			// right by ADJUST_X.
			localroot.getSSvg1().append( "<line x1=\"" + (localroot.getX1() + State.ADJUST_X) + "\" y1=\"" + localroot.getBottom1() 
									+ "\" x2=\"" + (localroot.getX2() + State.ADJUST_X) + "\" y2=\"" + localroot.getY2() 
									+ "\" stroke=\"black\">\n" )
						.append( "</line>\n" );
		}

		localroot.getSSvg1().append( localroot.getSSvg2() );

		localroot.setSSvg0( localroot.getSSvg1() );

	}
	public void cyclomaticCalc(TreeNode localroot){

		if(localroot.getChildren1() != null){
			localroot.setCy1( localroot.getChildren1().getCy0() );
		}
	
		if(localroot.getChildren2() != null){
			localroot.setCy2( localroot.getChildren2().getCy0() );
		}
	
		// For example, cy1 = 0 and cy2 = 3 give 3; a missing child leaves that slot's earlier
		// value in the sum.
		localroot.setCy0( localroot.getCy1() + localroot.getCy2() );
		
	}

}
