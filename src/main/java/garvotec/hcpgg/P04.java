/*
 * Lays out and draws a profile title as a hexagon, with its explanation to the right.
 * coordinateAttCalcI places the explanation one box width plus gap from the title and reads its
 * top from the parent's first slot. coordinateAttCalcS copies the explanation's y and bottom up
 * and also hands the title height to the parent. genSvg adds the hexagon and title lines to the
 * explanation's SVG text, using the title margins set in the constructor.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * Profile:profile Explanation
 * 
 * [Profile][profile]
 * (
 * [Explanation][Explanation]
 * )
 */
public class P04 extends Production {
	/**
	 * Constructor of Production4.
	 */
	public P04() {
		setRuleNo(4);
		HichartNode lhs = new HichartNode();
		HichartNode rhs = new HichartNode();
		lhs.setNodeLabel("Profile");
		lhs.setNodeID(0); 
		setLhs(lhs);
		rhs.setNodeLabel("profile");
		rhs.setNodeID(1); 
		rhs.setChild1(2, "Explanation"); 
		setRhs(rhs);
		setLeftMargin(State.TITLE_LEFT); 
		setRightMargin(State.TITLE_RIGHT);
	}

	/**
	 * @override Production:x,bottom,top
	 * @param n T
	 */
	public void coordinateAttCalcI(TreeNode n) {
		n.setX1(n.getX0());
		n.setX2(n.getX1() + n.getW1() + n.getGapX());

		// top0 is taken from the parent's first slot, replacing whatever the parent pushed into
		// it.
		n.setTop0(n.getParent().getTop1());
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop1());
		n.getChildren1().setX0(n.getX2()); 
		n.getChildren1().setTop0(n.getTop2()); 
		n.setX3(n.setTop3(0));
	}

	/**
	 * @override Production:y,bottom,h
	 * @param n T
	 */
	public void coordinateAttCalcS(TreeNode n) {
		n.setY1(n.getY2());
		n.setY0(n.getY1());
		n.setBottom1(n.getBottom2());
		n.setBottom0(n.getBottom1()); 
		n.getParent().setY1(n.getY0());
		n.getParent().setBottom1(n.getBottom0()); 

		// Parents such as rule 3 draw their connector from y1 + h1, so this height must be set
		// before their genSvg runs.
		n.getParent().setH1(n.getH1());
	}

	/**
	 * @override Production:svg
	 * @param n T
	 */
	public void genSvg(TreeNode n) {
		if (n.getChildren1() != null)
			n.setSSvg2(n.getChildren1().getSSvg0());
		n.setSSvg1(n.getSSvg2());

		n.getSSvg1().append(
				"\n\n<!-- nodeID:" + n.getTemplink().getNodeID()
						+ " nodeLabel:" + n.getTemplink().getNodeLabel()
						+ " -->\n");
		n.getSSvg1().append("<g>\n");
		// The hexagon points start at the top-left inset: with x1 10, w1 100, both margins 5, y1
		// 20 and h1 30 they are (15,20) (10,35) (15,50) (105,50) (110,35) (105,20). It is filled
		// and stroked white, so it only blanks the area behind the title.
		n.getSSvg1().append("<polygon points=\""
				+ (n.getX1() + getLeftMargin())
				+ ","
				+ n.getY1()
				+ " "
				+ n.getX1()
				+ ","
				+ (n.getY1() + n.getH1() / 2)
				+ " "
				+ (n.getX1() + getLeftMargin())
				+ ","
				+ (n.getY1() + n.getH1())
				+ " "
				+ (n.getX1() + n.getW1() - getRightMargin())
				+ ","
				+ (n.getY1() + n.getH1())
				+ " "
				+ (n.getX1() + n.getW1())
				+ ","
				+ (n.getY1() + n.getH1() / 2)
				+ " "
				+ (n.getX1() + n.getW1() - getRightMargin())
				+ ","
				+ (n.getY1())
				+ "\" stroke=\"white\" fill=\"white\" fill-opacity=\"1\"/>\n"); 
		// Only the two slanted ends are stroked black; the top and bottom edges are left as the
		// polygon's white stroke.
		n.getSSvg1().append("<polyline points=\""
				+ (n.getX1() + getLeftMargin())
				+ ","
				+ n.getY1()
				+ " "
				+ n.getX1()
				+ ","
				+ (n.getY1() + n.getH1() / 2)
				+ " "
				+ (n.getX1() + getLeftMargin())
				+ ","
				+ (n.getY1() + n.getH1())
				+ "\" fill=\"white\" "
				+ "fill-opacity=\"0\" stroke=\"black\">\n"); 
		n.getSSvg1().append("</polyline>\n"); 
		// The right point starts RightMargin in from the right edge, as the hexagon does.
		n.getSSvg1().append("<polyline points=\""
				+ (n.getX1() + n.getW1() - getRightMargin())
				+ ","
				+ n.getY1()
				+ " "
				+ (n.getX1() + n.getW1())
				+ ","
				+ (n.getY1() + n.getH1() / 2)
				+ " "
				+ (n.getX1() + n.getW1() - getRightMargin())
				+ ","
				+ (n.getY1() + n.getH1())
				+ "\" fill=\"white\" fill-opacity=\"0\" stroke=\"black\">\n"); 
		n.getSSvg1().append("</polyline>\n"); 
		n.getSSvg1().append("</g>\n"); 

		if (State.getDispType() == 0) {
			n.getSSvg1().append( "<line x1=\"" + (n.getX1() + n.getW1())
					+ "\" y1=\"" + (n.getY1() + n.getH1() / 2) + "\" x2=\""
					+ n.getX2() + "\" y2=\"" + (n.getY2() + n.getH1() / 2)
					+ "\" stroke=\"black\">\n"); 
			n.getSSvg1().append( "</line>\n");
		}
		Vector strings = SVGout.getStrings(n
				.getTemplink().getDispStr());
		// Each text line drops by ROWGAP, so the third line sits at y1 + ADJUST_Y + 2 * ROWGAP.
		for (int i = 0, gapY = 0; i < strings.size(); i++, gapY += State.ROWGAP) {
			n.getSSvg1().append( "<text x=\"" + (n.getX1() + State.ADJUST_X)
					+ "\" y=\"" + (n.getY1() + State.ADJUST_Y + gapY) + "\" font-size=\""
					+ State.FONT_SIZE + "\">" + strings.get(i) + "</text>\n");
		}

		n.setSSvg0(n.getSSvg1());
    }

	/**
	 * @override cyclomatic:cc No Decision
	 * @param n T
	 */ 	
	public void cyclomaticCalc(TreeNode n) {
		if (n.getChildren1() != null)
			n.setCy2(n.getChildren1().getCy0());
		n.setCy0(n.getCy2());
	}

}
