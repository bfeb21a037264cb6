/*
 * Draws a module_algorithm box with its Statement_list to the right. coordinateAttCalcI places the
 * list one gap past the box's right edge at the same top. coordinateAttCalcS aligns the box's y
 * with the list's and reports the list's bottom as the node's. genSvg appends this box, a divider
 * and a horizontal connector after the list's SVG. The Statement_list child must finish its
 * synthesized, SVG and cyclomatic steps first, since each step here reads what the child wrote.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P11 extends Production{
	/*
	 *  Module_algorithm -> module_algorithm Statement_list
	 */
	public P11(){
		setRuleNo(11);
		HichartNode lhs = new HichartNode();	// 左辺
		HichartNode rhs = new HichartNode();	// 右辺
		//Left Side
		lhs.setNodeLabel("Module_algorithm");
		lhs.setNodeID(0);
		setLhs(lhs);
		//Right Side
		rhs.setNodeLabel("module_algorithm");
		rhs.setNodeID(1);
		rhs.setChild1(2, "Statement_list");
		setRhs(rhs);
		setLeftMargin(State.DEFINED_LEFT);
		setRightMargin(State.DEFINED_RIGHT);
	}
	// 継承属性値計算
	public void coordinateAttCalcI(TreeNode cstr){
		cstr.setX1(cstr.getX0());
		// Example: X1 10, W1 100 and gapX 20 start the Statement_list at x 130.
		cstr.setX2(cstr.getX1()+ cstr.getW1() + cstr.getGapX());
		cstr.setTop1(cstr.getTop0());
		cstr.setTop2(cstr.getTop0());
		cstr.getChildren1().setX0(cstr.getX2());
		cstr.getChildren1().setTop0(cstr.getTop2());
	}
	// 合成属性値計算
	public void coordinateAttCalcS(TreeNode cstr){
		// The box takes the list's y rather than its own top, so it lines up with the list's first
		// statement; its bottom is the list's bottom, which P12, P13 and P14 store in slot 2 under
		// this rule.
		cstr.setY1(cstr.getY2());
		cstr.setY0(cstr.getY1());
		cstr.setBottom1(cstr.getBottom2());
		cstr.setBottom0(cstr.getBottom1());
		if(cstr.getParent().getProduction()==9){ // P09の場合はparentのbottomはbottom2へ
			cstr.getParent().setY2(cstr.getY0());
			cstr.getParent().setBottom2(cstr.getBottom0());
		}else{
			// Any other parent, such as P08, reads this node from slot 1.
			cstr.getParent().setY1(cstr.getY0());
			cstr.getParent().setBottom1(cstr.getBottom0());
		}

	}
	// 生成属性値計算
	public void genSvg(TreeNode cstr){
		if(cstr.getChildren1()!=null){
			cstr.setSSvg2(cstr.getChildren1().getSSvg0());
		}
		// The list's SVG is taken first, so this box's markup follows it in the output.
		cstr.setSSvg1(cstr.getSSvg2());
		cstr.getSSvg1().append("\n\n<!-- ").
			append("nodeID:").append(cstr.getTemplink().getNodeID()).append(" ").
			append("nodeLabel:").append(cstr.getTemplink().getNodeLabel()).
			append(" -->\n");
		cstr.getSSvg1().append("<g>\n");// m-algorithm用
		cstr.getSSvg1().append("<rect ").
			append("x=").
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
		cstr.getSSvg1().append("</rect>\n");
		// Vertical divider inside the box at X1 + leftMargin (DEFINED_LEFT from the constructor),
		// spanning the box's full height from Y1 to Y1 + H1.
		cstr.getSSvg1().append("<line ").
			append("x1=").
			append("\"").append(cstr.getX1()+getLeftMargin()).
			append("\"").append(" ").
			append("y1=").
			append("\"").append(cstr.getY1()).
			append("\"").append(" ").
			append("x2=").
			append("\"").append(cstr.getX1()+getLeftMargin()).
			append("\"").append(" ").
			append("y2=").
			append("\"").append(cstr.getY1()+cstr.getH1()).
			append("\"").append(" ").
			append("stroke=").
			append("\"").append("black").
			append("\"").append(">\n");
		cstr.getSSvg1().append("</line>\n");
		cstr.getSSvg1().append("</g>\n");

		if (State.getDispType() == 0){  // グローバルパラメータで指定値を呼び出し
			StringBuffer temp = new StringBuffer();
			// Connector from the box's right edge at mid-height to the list's x; once
			// coordinateAttCalcS has set Y1 to Y2, both ends share a y, e.g. Y1 40 and H1 30 give
			// y 55 at both ends.
			temp.append("<line ").append("x1=").
				append("\"").append(cstr.getX1()+cstr.getW1()).
				append("\"").append(" ").
				append("y1=").
				append("\"").append(cstr.getY1()+(cstr.getH1())/2).
				append("\"").append(" ").
				append("x2=").
				append("\"").append(cstr.getX2()).
				append("\"").append(" ").
				append("y2=").
				append("\"").append(cstr.getY2()+ (cstr.getH1())/2).
				append("\"").append(" ").
				append("stroke=").
				append("\"").append("black").
				append("\"").append(">\n");
			temp.append("</line>\n");
			cstr.getSSvg1().append(temp);
		}

		Vector strVect = SVGout.getStrings(cstr.getTemplink().getDispStr());
		int gapy=0;
		for(int i=0; i< strVect.size(); i++){
			cstr.getSSvg1().append("<text ").
			append("x=").append("\"").append(cstr.getX1()+State.ADJUST_X).append("\" ").
			append("y=").append("\"").append(cstr.getY1()+State.ADJUST_Y+gapy).append("\" ").
			append("font-size=").append("\"").append(State.FONT_SIZE).append("\">").
			append(strVect.get(i)).
			append("</text>\n");
			gapy=gapy+State.ROWGAP;
		}
		cstr.setSSvg0(cstr.getSSvg1());
	}
	public void cyclomaticCalc(TreeNode n){
		// The Statement_list count goes into slot 2, matching the slot its coordinates use;
		// without a child, Cy2 keeps whatever it held.
		if(n.getChildren1()!=null)
			n.setCy2(n.getChildren1().getCy0());
		n.setCy0(n.getCy2());
	}
}
