/*
 * Stacks a Statement_head above the remaining Statement_list. Both get the same x, the rest starts
 * one gap below the head's bottom, and the stack reports the head's y and the rest's bottom to the
 * parent. genSvg concatenates the two children's SVG with a vertical connector between them, and
 * cyclomaticCalc sums their counts.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

public class P13 extends Production{
	/*
	 * Statement_list -> Statement_head Statement_list
	 */

	public P13(){
		setRuleNo(13);	// set production rule number
		HichartNode lhs = new HichartNode();	// left side
		HichartNode rhs = new HichartNode();	// right side

		//Left Side
		lhs.setNodeLabel("Statement_list");
		lhs.setNodeID(0);
		setLhs(lhs);
		//Right Side
		rhs.setNodeLabel("Statement_head");		// children1
		rhs.setNodeID(1);
		rhs.setYoungerBrother(2, "Statement_list");	// statement_listをchildren2にセットする
		setRhs(rhs);
	}
	// 継承属性値計算
	public void coordinateAttCalcI(TreeNode cstr){
		cstr.setX1(cstr.getX0());
		cstr.setX2(cstr.getX1());
		cstr.setTop1(cstr.getTop0());
		// Bottom1 is written by the Statement_head child (P15 always uses its parent's slot 1), so
		// the head must be measured before this runs; e.g. Bottom1 200 and gapY 20 start the rest
		// at 220.
		cstr.setTop2(cstr.getBottom1() + cstr.getGapY());
		cstr.getChildren1().setX0(cstr.getX1());
		cstr.getChildren1().setTop0(cstr.getTop1());
		cstr.getChildren2().setX0(cstr.getX2());
		cstr.getChildren2().setTop0(cstr.getTop2()); // children2: Statement_list
	}

	// 合成属性値計算
	// 兄弟の値は，兄から子に渡すためここでは計算しない
	public void coordinateAttCalcS(TreeNode cstr){
		cstr.setY0(cstr.getY1());
		cstr.setBottom0(cstr.getBottom2());
		if(cstr.getParent().getProduction()==55){
			cstr.getParent().setY1(cstr.getY0());
			cstr.getParent().setBottom1(cstr.getBottom0());
		}else{
			cstr.getParent().setY2(cstr.getY0());
			cstr.getParent().setBottom2(cstr.getBottom0());
		}
		cstr.setX3(cstr.setY3(cstr.setTop3(cstr.setBottom3(0))));
	}
	// 生成属性値計算
	public void genSvg(TreeNode cstr){
		cstr.setSSvg1(cstr.getChildren1().getSSvg0());
		cstr.setSSvg2(cstr.getChildren2().getSSvg0());
		if (State.getDispType() == 0){  // グローバルパラメータで指定値を呼び出し
			StringBuffer temp = new StringBuffer();
			// The connector runs at x + ADJUST_X from Y1 plus the head's height down to the rest's
			// y; with Y1 100, head height 30 and Y2 150 it spans 130 to 150.
			temp.append("<line ").append("x1=").
				append("\"").append(cstr.getX1()+State.ADJUST_X).
				append("\"").append(" ").
				append("y1=").
				append("\"").append(cstr.getY1()+cstr.getChildren1().getH1()).
				append("\"").append(" ").
				append("x2=").
				append("\"").append(cstr.getX2()+State.ADJUST_X).
				append("\"").append(" ").
				append("y2=").
				append("\"").append(cstr.getY2()).
				append("\"").append(" ").
				append("stroke=").
				append("\"").append("black").
				append("\"").append(">\n");
			temp.append("</line>\n");
			cstr.getSSvg1().append(temp);
		}
		cstr.getSSvg1().append(cstr.getSSvg2());
		cstr.setSSvg0(cstr.getSSvg1());
	}
	public void cyclomaticCalc(TreeNode n){
		if(n.getChildren1()!=null)
			n.setCy1(n.getChildren1().getCy0());
		if(n.getChildren2()!=null)
			n.setCy2(n.getChildren2().getCy0());
		n.setCy0(n.getCy1() + n.getCy2());
	}
}
