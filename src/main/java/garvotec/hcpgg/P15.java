/*
 * Draws a statement_head box with its Label_statement as child. coordinateAttCalcI places the
 * label either beside the box or at the box's own x, depending on the display type.
 * coordinateAttCalcS takes the label's y and bottom as the node's and always reports them in the
 * parent's slot 1. genSvg emits the box, connector and text only for display type 0 and otherwise
 * passes the label's SVG through. The label's steps must run first, since every synthesized value
 * here comes from it.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P15 extends Production{
	/*
	 *  Statement_head -> statement_head Label_statement
	 */
	public P15(){
		setRuleNo(15);
		HichartNode lhs = new HichartNode();	// 左辺
		HichartNode rhs = new HichartNode();	// 右辺
		//Left Side
		lhs.setNodeLabel("Statement_head");
		lhs.setNodeID(0);
		setLhs(lhs);
		//Right Side
		rhs.setNodeLabel("statement_head");
		rhs.setNodeID(1);
		rhs.setChild1(2, "Label_statement");
		setRhs(rhs);
		setLeftMargin(State.GENERAL_LEFT);
		setRightMargin(State.GENERAL_RIGHT);
	}
	// 継承属性値計算
	public void coordinateAttCalcI(TreeNode cstr){
		cstr.setX1(cstr.getX0());
		if (State.getDispType() == 0){  // グローバルパラメータで指定値を呼び出し
			// Example: X1 10, W1 80 and gapX 20 put the label at x 110.
			cstr.setX2(cstr.getX1() + cstr.getW1() + cstr.getGapX());	//隣にlabel_statementが発生する場合
		}else{
			// For other display types the label shares the box's x; the box itself is not drawn
			// then (see genSvg).
			cstr.setX2(cstr.getX1());
		}
		cstr.setTop1(cstr.getTop0());
		cstr.setTop2(cstr.getTop0());
		cstr.getChildren1().setX0(cstr.getX2());
		cstr.getChildren1().setTop0(cstr.getTop2());
	}

	public void coordinateAttCalcS(TreeNode cstr){
		cstr.setY1(cstr.getY2());
		cstr.setY0(cstr.getY1());
		cstr.setBottom1(cstr.getBottom2());
		cstr.setBottom0(cstr.getBottom1());
		// Both P12 and P13 read their Statement_head from slot 1.
		cstr.getParent().setY1(cstr.getY0());
		cstr.getParent().setBottom1(cstr.getBottom0());
	}
	// 生成属性値計算
	public void genSvg(TreeNode cstr){
		if(cstr.getChildren1()!=null){
			cstr.setSSvg2(cstr.getChildren1().getSSvg0());
		}
		// The label's SVG comes first, so in display type 0 this box's markup follows it; in other
		// types the node's output is exactly the label's.
		cstr.setSSvg1(cstr.getSSvg2());

		if (State.getDispType() == 0) { // Hiチャートドット表示仕様の場合
			cstr.getSSvg1().append("\n\n<!-- ").
			append("nodeID:").append(cstr.getTemplink().getNodeID()).append(" ").
			append("nodeLabel:").append(cstr.getTemplink().getNodeLabel()).
			append(" -->\n");

			cstr.getSSvg1().append("<g>\n");	// グループ化のg開き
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

			cstr.getSSvg1().append("</g>\n");	// グループ化のg閉じ

			if (State.getDispType() == 0){  // グローバルパラメータで指定値を呼び出し
				StringBuffer temp = new StringBuffer();
				// Connector from the box's right edge at mid-height to the label's x at the
				// label's y plus half this box's height; once coordinateAttCalcS has set Y1 to Y2,
				// it is horizontal.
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
		}
		cstr.setSSvg0(cstr.getSSvg1());
	}
	public void cyclomaticCalc(TreeNode n){
		// The label's count is stored in slot 2 and becomes this node's; with no child, Cy2 keeps
		// its prior value.
		if(n.getChildren1()!=null)
			n.setCy2(n.getChildren1().getCy0());
		n.setCy0(n.getCy2());
	}
}
