/*
 * Lays out and draws the abstract heading, rule 29, as a title shape with the block specification
 * to its right. The inherited pass reads its top straight from the parent's slot 1 and pushes x
 * and top down to the child. The synthesized pass takes y and bottom from the child in slot 2 and
 * reports them to the parent's slot 1. The SVG pass puts the child's markup first, then a
 * six-point shape with angled ends, an optional connector and the display text. The cyclomatic
 * value is the child's.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P29 extends Production {

// Constructor
	public P29(){
		super();
		setRuleNo(29);
		HichartNode newlhs = new HichartNode();
		HichartNode newrhs = new HichartNode();
//LHS
			newlhs.setNodeLabel("Abstract");
			newlhs.setNodeID(0);
		setLhs(newlhs);
//RHS
			newrhs.setNodeLabel("abstract");newrhs.setNodeID(1);
				newrhs.setChild1(2,"Block_specification");
		setRhs(newrhs);
		setLeftMargin(State.TITLE_LEFT);
		setRightMargin(State.TITLE_RIGHT);	
	}

	//End of Constructor

// Coordinating Attribute Calculation 
// Rule : Abstract ::= abstract/1  Block_specification/2

// Inherited Attribute Calculation 

	public void coordinateAttCalcI (TreeNode localroot){
		localroot.setX1( localroot.getX0() );
		// The child sits right of the title shape: x1 = 0, w1 = 80 and gapX = 16 give x2 = 96.
		localroot.setX2( localroot.getX1() + localroot.getW1() + localroot.getGapX() );
		// Top is read from the parent's slot 1 directly instead of relying on the top0 pushed
		// down, and that value overwrites top0.
		localroot.setTop0( localroot.getParent().getTop1() );
		localroot.setTop1( localroot.getTop0() );
		localroot.setTop2( localroot.getTop1() );
		localroot.getChildren1().setX0( localroot.getX2() );
		localroot.getChildren1().setTop0( localroot.getTop2() );

		// Clear the unused slot 3
		localroot.setX3( localroot.setTop3( 0 ) );
	
	}

// Synthesized Attribute Calculation 

	public void coordinateAttCalcS (TreeNode localroot){
		// The title shape takes its vertical position from the child, so the child's synthesized
		// values must already be in slot 2.
		localroot.setY1( localroot.getY2() );
		localroot.setY0( localroot.getY1() );
		localroot.setBottom1( localroot.getBottom2() );
		localroot.setBottom0( localroot.getBottom1() );
		// Always the parent's slot 1, which is where the abstract sits in rule 27.
		localroot.getParent().setY1( localroot.getY0() );
		localroot.getParent().setBottom1( localroot.getBottom0() );
	}
	
	public void genSvg(TreeNode localroot){

		if (localroot.getChildren1() != null){
			localroot.setSSvg2( localroot.getChildren1().getSSvg0() );
		}

		// Slot 1 now starts with the child's markup, so the shape and text below follow it.
		localroot.setSSvg1( localroot.getSSvg2() );

		localroot.getSSvg1().append("\n\n<!-- nodeID:" + localroot.getTemplink().getNodeID() 
				+ " nodeLabel:" + localroot.getTemplink().getNodeLabel() + " -->\n" );
		localroot.getSSvg1().append( "<g>\n");
		// White backing shape with a white stroke; with x1 = 10, w1 = 100, y1 = 0, h1 = 20 and
		// both margins 8, its points are (18,0) (10,10) (18,20) (102,20) (110,10) (102,0).
		localroot.getSSvg1().append( "<polygon points=\""	+ (localroot.getX1() + getLeftMargin() ) + "," + localroot.getY1() 
								+ " " + (localroot.getX1() ) + "," + (localroot.getY1() + localroot.getH1()/2 ) 
								+ " " + (localroot.getX1() + getLeftMargin() ) + "," + (localroot.getY1() + localroot.getH1() ) 
								+ " " + (localroot.getX1() + localroot.getW1() - getRightMargin() ) + "," + (localroot.getY1() + localroot.getH1() ) 
								+ " " + (localroot.getX1() + localroot.getW1() ) + "," + (localroot.getY1() + localroot.getH1()/2 )
								+ " " + (localroot.getX1() + localroot.getW1() - getRightMargin() ) + "," + localroot.getY1() 
								+ "\" stroke=\"white\" fill=\"white\" fill-opacity=\"1\"/>\n");
		// Left outline: a "<" shape LeftMargin wide; only the two angled ends get a black stroke,
		// so the top and bottom edges show no line.
		localroot.getSSvg1().append( "<polyline points=\""	+ (localroot.getX1() + getLeftMargin() ) + "," + localroot.getY1()
								+ " " + (localroot.getX1()) + "," + (localroot.getY1() + localroot.getH1()/2 ) 
								+ " " + (localroot.getX1() + getLeftMargin() ) + "," + (localroot.getY1() + localroot.getH1() )
						          	+ "\" fill=\"white\" fill-opacity=\"0\" stroke=\"black\">\n" );
		localroot.getSSvg1().append( "</polyline>\n");
		// Right outline: a ">" shape, RightMargin wide.
		localroot.getSSvg1().append( "<polyline points=\""	+ (localroot.getX1() + localroot.getW1() - getRightMargin() ) + "," + localroot.getY1() 
								+ " " + (localroot.getX1() + localroot.getW1()) + "," + (localroot.getY1() + localroot.getH1()/2 )
								+ " " + (localroot.getX1() + localroot.getW1() - getRightMargin() ) + "," + (localroot.getY1() + localroot.getH1() )
						          	+ "\" fill=\"white\" fill-opacity=\"0\" stroke=\"black\">\n" );
		localroot.getSSvg1().append( "</polyline>\n");
		localroot.getSSvg1().append( "</g>\n");
		if (State.getDispType() == 0){
			// Connector from the shape's right tip across to x2, drawn only for display type 0.
			localroot.getSSvg1().append( "<line x1=\"" + (localroot.getX1() + localroot.getW1()) + "\" y1=\"" + (localroot.getY1() + localroot.getH1()/2 )
								+ "\" x2=\"" + localroot.getX2() + "\" y2=\"" + (localroot.getY2()+localroot.getH1()/2)				
								+ "\" stroke=\"black\">\n" );
			localroot.getSSvg1().append( "</line>\n" );
		}

		Vector dispStrings = SVGout.getStrings(localroot.getTemplink().getDispStr());
		// Display strings become text rows spaced ROWGAP apart, starting ADJUST_Y below y1.
		int gapY = 0;
		for (int i = 0; i < dispStrings.size(); i++){
			localroot.getSSvg1().append( "<text x=\"" + (localroot.getX1() + State.ADJUST_X) + "\" y=\"" + (localroot.getY1() + State.ADJUST_Y + gapY) 
								+ "\" font-size=\"" + State.FONT_SIZE + "\">" + dispStrings.get(i) + "</text>\n");
			gapY += State.ROWGAP;
		}

		localroot.setSSvg0( localroot.getSSvg1() );

	}
	public void cyclomaticCalc(TreeNode localroot){

		if(localroot.getChildren1() != null){
			// Under rule 30 the child reports 0, so an abstract adds nothing to the count.
			localroot.setCy2( localroot.getChildren1().getCy0() );
		}
	
		localroot.setCy0( localroot.getCy2() );
		
	}

}
