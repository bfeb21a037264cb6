/*
 * Lays out and draws a blocked statement, rule 25, as an identifier box with the abstract compound
 * placed to its right. The inherited pass pushes x and top positions down to the body child. The
 * synthesized pass pulls y and bottom up from slot 2 into slot 1 and then into the parent's first
 * slot. The SVG pass puts the body's markup first, then adds the identifier box, its divider, an
 * optional connector and its text rows. The cyclomatic value comes from the body alone.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P25 extends Production {

// Constructor
	public P25(){
		super();
		setRuleNo(25);
		HichartNode newlhs = new HichartNode();
		HichartNode newrhs = new HichartNode();
//LHS
			newlhs.setNodeLabel("Blocked_statement");
			newlhs.setNodeID(0);
		setLhs(newlhs);
//RHS
			newrhs.setNodeLabel("block_identifier");newrhs.setNodeID(1);
				newrhs.setChild1(2,"Abstract_compound");
		setRhs(newrhs);
		setLeftMargin(State.DEFINED_LEFT);
		setRightMargin(State.DEFINED_RIGHT);	
	}

	//End of Constructor

// Coordinating Attribute Calculation 
// Rule : Blocked_statement ::= block_identifier/1  Abstract_compound/2

// Inherited Attribute Calculation 

	public void coordinateAttCalcI (TreeNode localroot){
		localroot.setX1( localroot.getX0() );
		// Slot 2 starts right of the identifier box plus a gap; with x1 = 10, w1 = 60 and gapX =
		// 20, x2 = 90.
		localroot.setX2( localroot.getX1() + localroot.getW1() + localroot.getGapX() );
		localroot.setTop1( localroot.getTop0() );
		// Both slots share the node's top, so the body's top edge lines up with the identifier
		// box.
		localroot.setTop2( localroot.getTop0() );
		localroot.getChildren1().setX0( localroot.getX2() );
		localroot.getChildren1().setTop0( localroot.getTop2() );
	
	}

// Synthesized Attribute Calculation 

	public void coordinateAttCalcS (TreeNode localroot){
		// The identifier box takes its y and bottom from the body, so the body's synthesized
		// values must already be in slot 2.
		localroot.setY1( localroot.getY2() );
		localroot.setY0( localroot.getY1() );
		localroot.setBottom1( localroot.getBottom2() );
		localroot.setBottom0( localroot.getBottom1() );
		// Always writes to the parent's slot 1, whatever rule the parent uses.
		localroot.getParent().setY1( localroot.getY0() );
		localroot.getParent().setBottom1( localroot.getBottom0() );
	}
	
	public void genSvg(TreeNode localroot){

		if (localroot.getChildren1() != null){
			localroot.setSSvg2( localroot.getChildren1().getSSvg0() );
		}

		// Slot 1 now starts with the body's markup, so everything appended below follows it in the
		// output.
		localroot.setSSvg1( localroot.getSSvg2() );

		localroot.getSSvg1().append("\n\n<!-- nodeID:" + localroot.getTemplink().getNodeID() 
				+ " nodeLabel:" + localroot.getTemplink().getNodeLabel() + " -->\n" );
		localroot.getSSvg1().append( "<g>\n");
		localroot.getSSvg1().append( "<rect x=\"" + localroot.getX1() + "\" y=\"" + localroot.getY1() 
							+ "\" width=\"" + localroot.getW1() + "\" height=\"" + localroot.getH1() 
							+ "\" fill=\"white\" fill-opacity=\"1\" stroke=\"black\">\n" );
		localroot.getSSvg1().append( "</rect>\n" );
		// Divider drawn LeftMargin in from the box's left edge, over the box's full height.
		localroot.getSSvg1().append( "<line x1=\"" + (localroot.getX1() + getLeftMargin()) + "\" y1=\"" + localroot.getY1() 
							+ "\" x2=\"" + (localroot.getX1() + getLeftMargin()) + "\" y2=\"" + (localroot.getY1() + localroot.getH1()) 
							+ "\" stroke=\"black\">\n" );
		localroot.getSSvg1().append( "</line>\n" );
		localroot.getSSvg1().append( "</g>\n" );
		if (State.getDispType() == 0){
			// Connector from the middle of the box's right edge across to x2, drawn only when the
			// display type is 0.
			localroot.getSSvg1().append( "<line x1=\"" + (localroot.getX1() + localroot.getW1()) + "\" y1=\"" + (localroot.getY1() + localroot.getH1()/2 )
								+ "\" x2=\"" + (localroot.getX2()) + "\" y2=\"" + (localroot.getY2() + localroot.getH1()/2 )
								+ "\" stroke=\"black\">\n" );
			localroot.getSSvg1().append( "</line>\n" );
		}

		Vector dispStrings = SVGout.getStrings(localroot.getTemplink().getDispStr());
		// Each display string becomes one text row, ROWGAP below the one before; three strings sit
		// at ADJUST_Y, ADJUST_Y + ROWGAP and ADJUST_Y + 2·ROWGAP below y1.
		int gapY = 0;
		for (int i = 0; i < dispStrings.size(); i++){
			localroot.getSSvg1().append( "<text x=\"" + (localroot.getX1() + State.ADJUST_X) + "\" y=\"" + (localroot.getY1() + State.ADJUST_Y + gapY) 
								+ "\" font-size=\"" + State.FONT_SIZE + "\">" + dispStrings.get(i) + "</text>\n" );
			gapY += State.ROWGAP;
		}

		localroot.setSSvg0( localroot.getSSvg1() );

	}
	public void cyclomaticCalc(TreeNode localroot){

		if(localroot.getChildren1() != null){
			// Only the body counts; with no child, cy2 keeps whatever value it held before.
			localroot.setCy2( localroot.getChildren1().getCy0() );
		}
	
		localroot.setCy0( localroot.getCy2() );
		
	}

}
