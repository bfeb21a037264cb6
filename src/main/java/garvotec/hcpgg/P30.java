/*
 * Lays out and draws a block specification as a leaf with no children, rule 30. The inherited pass
 * only sets slot 1's x and top. The synthesized pass works out the bottom from y and height and
 * always reports to the parent's slot 2. The SVG pass appends a box and its text rows to slot 1's
 * existing buffer, and the leaf adds nothing to the cyclomatic count.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P30 extends Production {

// Constructor
	public P30(){
		super();
		setRuleNo(30);
		HichartNode newlhs = new HichartNode();
		HichartNode newrhs = new HichartNode();
//LHS
			newlhs.setNodeLabel("Block_specification");
			newlhs.setNodeID(0);
		setLhs(newlhs);
//RHS
			newrhs.setNodeLabel("block_specification");newrhs.setNodeID(1);
		setRhs(newrhs);
		setLeftMargin(State.GENERAL_LEFT);
		setRightMargin(State.GENERAL_RIGHT);	
	}

	//End of Constructor

// Coordinating Attribute Calculation 
// Rule : Block_specification ::= block_specification/1

// Inherited Attribute Calculation 

	public void coordinateAttCalcI (TreeNode localroot){
		localroot.setX1( localroot.getX0() );
		localroot.setTop1( localroot.getTop0() );
// Clear the unused slots 2 and 3
		localroot.setX2( localroot.setTop2( localroot.setX3( localroot.setTop3( 0 ) ) ) );
	
	}

// Synthesized Attribute Calculation 

	public void coordinateAttCalcS (TreeNode localroot){
		localroot.setY0( localroot.getY1() );
		// The bottom is y plus height; y1 = 40 and h1 = 25 give 65.
		localroot.setBottom1( localroot.getY1() + localroot.getH1() );
		localroot.setBottom0( localroot.getBottom1() );
		// Always slot 2, the place this symbol takes in rule 29.
		localroot.getParent().setY2( localroot.getY0() );
		localroot.getParent().setBottom2( localroot.getBottom0() );
// Clear the unused slots 2 and 3
		localroot.setY2( localroot.setBottom2( localroot.setY3( localroot.setBottom3( 0 ) ) ) );
	}
	
	public void genSvg(TreeNode localroot){

		// With no child to take markup from, this appends to whatever buffer slot 1 already holds.
		localroot.getSSvg1().append("\n\n<!-- nodeID:" + localroot.getTemplink().getNodeID() 
				+ " nodeLabel:" + localroot.getTemplink().getNodeLabel() + " -->\n" );
		localroot.getSSvg1().append( "<g>\n");
		localroot.getSSvg1().append( "<rect x=\"" + localroot.getX1() + "\" y=\"" + localroot.getY1() 
							+ "\" width=\"" + localroot.getW1() + "\" height=\"" + localroot.getH1() 
							+ "\" fill=\"white\" fill-opacity=\"1\" stroke=\"black\">\n" );
		localroot.getSSvg1().append( "</rect>\n" );
		localroot.getSSvg1().append( "</g>\n" );

		// Each display string becomes a row ROWGAP below the previous, starting ADJUST_Y below y1.
		Vector dispStrings = SVGout.getStrings(localroot.getTemplink().getDispStr());
		int gapY = 0;
		for (int i = 0; i < dispStrings.size(); i++){
			localroot.getSSvg1().append( "<text x=\"" + (localroot.getX1() + State.ADJUST_X) + "\" y=\"" + (localroot.getY1() + State.ADJUST_Y + gapY) 
								+ "\" font-size=\"" + State.FONT_SIZE + "\">" + dispStrings.get(i) + "</text>\n" );
			gapY += State.ROWGAP;
		}

		localroot.setSSvg0( localroot.getSSvg1() );

	}
	public void cyclomaticCalc(TreeNode localroot){

		// A leaf always reports zero, whatever its contents.
		localroot.setCy0( 0 );
		
	}

}
