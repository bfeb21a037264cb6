/*
 * Draws a leaf Explanation box. coordinateAttCalcI fixes its x and top and clears the child slots.
 * coordinateAttCalcS derives its bottom from y and height and reports both to whichever slot the
 * parent reads. genSvg emits a white rectangle followed by one text element per display string,
 * and the cyclomatic contribution is zero.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P10 extends Production{
	/*
	 *  Explanation -> explanation
	 */
	public P10(){
		setRuleNo(10);
		HichartNode lhs = new HichartNode();	// 左辺
		HichartNode rhs = new HichartNode();	// 右辺
		//Left Side
		lhs.setNodeLabel("Explanation");
		lhs.setNodeID(0);
		setLhs(lhs);
		//Right Side
		rhs.setNodeLabel("explanation");
		rhs.setNodeID(1);
		setRhs(rhs);
		setLeftMargin(State.GENERAL_LEFT);
		setRightMargin(State.GENERAL_RIGHT);
	}
	// 継承属性値計算
	public void coordinateAttCalcI(TreeNode cstr){
		cstr.setX1(cstr.getX0());
		cstr.setTop1(cstr.getTop0());
		// 子供なし
		cstr.setX2(cstr.setTop2(cstr.setX3(cstr.setTop3(0))));
	}
	// 合成属性値計算
	public void coordinateAttCalcS(TreeNode cstr){
		cstr.setY0(cstr.getY1());
		// Example: Y1 40 and H1 30 give a bottom of 70.
		cstr.setBottom1(cstr.getY1() + cstr.getH1());
		cstr.setBottom0(cstr.getBottom1());

		// Under production 9 this box is the first child, so the parent reads slot 1; any other
		// parent gets slot 2.
		if(cstr.getParent().getProduction()==9){
			cstr.getParent().setY1(cstr.getY0());
			cstr.getParent().setBottom1(cstr.getBottom0());
		}else{
			cstr.getParent().setY2(cstr.getY0());
			cstr.getParent().setBottom2(cstr.getBottom0());
		}
		// 子供なし
		cstr.setY2(cstr.setBottom2(cstr.setY3(cstr.setBottom3(0))));
	}
	// 生成属性値計算
	public void genSvg(TreeNode cstr){
		cstr.getSSvg1().append("\n\n<!-- ").
			append("nodeID:").append(cstr.getTemplink().getNodeID()).append(" ").
			append("nodeLabel:").append(cstr.getTemplink().getNodeLabel()).
			append(" -->\n");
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
		// SVGout.getStrings yields the strings to print from the node's display string; element i
		// is drawn at Y1 + ADJUST_Y + i × ROWGAP, so with ROWGAP 15 the third sits 30 below the
		// first. Text x is shifted by ADJUST_X, while the rectangle uses X1 as is.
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
		n.setCy0(0);
	}
}
