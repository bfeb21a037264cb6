/*
 * Passes layout, SVG and cyclomatic values through for an abstract compound with no abstract, rule
 * 28. Positions flow down unchanged into the compound statement. Its y and bottom flow up into the
 * parent slot chosen by the parent's rule. This node then copies the child's height and markup and
 * draws nothing of its own.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

public class P28 extends Production {

// Constructor
	public P28(){
		super();
		setRuleNo(28);
		HichartNode newlhs = new HichartNode();
		HichartNode newrhs = new HichartNode();
//LHS
			newlhs.setNodeLabel("Abstract_compound");
			newlhs.setNodeID(0);
		setLhs(newlhs);
//RHS
			newrhs.setNodeLabel("Compound_statement");newrhs.setNodeID(1);
		setRhs(newrhs);
	}

	//End of Constructor

// Coordinating Attribute Calculation 
// Rule : Abstract_compound ::= Compound_statement/1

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
// Clear the unused slots 2 and 3
		localroot.setX2( localroot.setY2( localroot.setTop2( localroot.setBottom2( localroot.setX3( localroot.setY3(  localroot.setTop3( localroot.setBottom3( 0 ) ) ) ) ) ) ) );
		// The height is the child's, so a parent sizing by this node's h1 sees the compound
		// statement's height.
		localroot.setH1( localroot.getChildren1().getH1() );
	}
	
	public void genSvg(TreeNode localroot){

		// Requires a first child; its markup becomes this node's output unchanged.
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
