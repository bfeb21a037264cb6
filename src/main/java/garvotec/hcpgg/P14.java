/*
 * Draws the box for an empty statement list, which is a leaf. coordinateAttCalcI reads its
 * position from the parent's slot-2 x and top. coordinateAttCalcS derives its bottom from y and
 * height and hands it to the parent's slot 2. genSvg builds a rectangle and text from scratch
 * because there is no child SVG, and the cyclomatic count is zero.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P14 extends Production{
	/*
	 *  Statement_list -> empty_statement_list
	 */
	public P14(){
		setRuleNo(14);
		HichartNode lhs = new HichartNode();	// 左辺
		HichartNode rhs = new HichartNode();	// 右辺
		//Left Side
		lhs.setNodeLabel("Statement_list");
		lhs.setNodeID(0);
		setLhs(lhs);
		//Right Side
		rhs.setNodeLabel("empty_statement_list");
		rhs.setNodeID(1);
		setRhs(rhs);
		setLeftMargin(State.GENERAL_LEFT);
		setRightMargin(State.GENERAL_RIGHT);
	}
	// 継承属性値計算
	public void coordinateAttCalcI(TreeNode cstr){
		// Reading the parent's X2 and Top2 directly gives the same values that P11 and P13 push
		// into X0 and Top0.
		cstr.setX0(cstr.getParent().getX2());
		cstr.setX1(cstr.getX0());
		cstr.setTop0(cstr.getParent().getTop2());
		cstr.setTop1(cstr.getTop0());

	}
	// 合成属性値計算
	// y0は，empty_statement_listから計算.
	// bottom0はy1と高さから計算．
	public void coordinateAttCalcS(TreeNode cstr){
		cstr.setY0(cstr.getY1());
		// Example: Y1 300 and H1 25 give a bottom of 325.
		cstr.setBottom1(cstr.getY1() + cstr.getH1());
		cstr.setBottom0(cstr.getBottom1());
		// Unlike P12 and P13, this never checks for a production-55 parent and always writes slot
		// 2.
		cstr.getParent().setY2(cstr.getY0());
		cstr.getParent().setBottom2(cstr.getBottom0());
		cstr.setX2(cstr.setY2(cstr.setTop2(cstr.setBottom2(cstr.setX3(cstr.setY3(cstr.setTop3(cstr.setBottom3(0))))))));
	}
	// 生成属性値計算
	public void genSvg(TreeNode cstr){
		// A new buffer is used here, so no child markup precedes the rectangle, and no nodeID
		// comment or group is emitted.
		StringBuffer temp = new StringBuffer();
		temp.append("<rect ").append("x=").
			append("\"").append(cstr.getX1()).
			append("\"").append(" ").
			append("y=").
			append("\"").append(cstr.getY1()).
			append("\"").append(" ").
			append("width=").
			append("\"").append(cstr.getW1()).
			append("\"").append(" ").
			append("height=").
			append("\"").append(cstr.getH1()).
			append("\"").append(" ").
			append("fill=").
			append("\"").append("white").
			append("\"").append(" ").
			append("fill-opacity=").
			append("\"").append("1").
			append("\"").append(" ").
			append("stroke=").
			append("\"").append("black").
			append("\"").append(">\n");
		cstr.setSSvg1(temp);
		cstr.getSSvg1().append("</rect>\n");
		Vector strVect = SVGout.getStrings(cstr.getTemplink().getDispStr());
		int gapy=0;
		for(int i=0; i< strVect.size(); i++){
			cstr.getSSvg1().append("<text ").
			append("x=").append("\"").append(cstr.getX1()+State.ADJUST_X).append("\" ").
			append("y=").append("\"").append(cstr.getY1()+State.ADJUST_Y+gapy).append("\" ").
			append("font-size=").append("\"").append(State.FONT_SIZE).append("\">").
			append(strVect.get(i)).
			append("</text>\n");
			// Each further text line sits ROWGAP lower, e.g. the second at Y1 + ADJUST_Y + ROWGAP.
			gapy=gapy+State.ROWGAP;
		}
		cstr.getSSvg1().append("\n");
		cstr.setSSvg0(cstr.getSSvg1());
	}
		public void cyclomaticCalc(TreeNode n){
			n.setCy0(0);
		}
}
