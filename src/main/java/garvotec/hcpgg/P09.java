/*
 * Stacks an Explanation box above its Module_algorithm. coordinateAttCalcI gives both children the
 * same x and places the second below the first's bottom. coordinateAttCalcS reports the stack's
 * top y and the second child's bottom to the parent. genSvg joins the two children's SVG with a
 * vertical connector. Both children must finish their synthesized and SVG steps before this
 * node's, since each of those steps reads values the children wrote.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

public class P09 extends Production{
	public P09(){
		/*
		 *  Explanation_module_algorithm -> Explanation Module_algorithm
		 */
		setRuleNo(9);	// set production rule number
		HichartNode lhs = new HichartNode();	// left side
		HichartNode rhs = new HichartNode();	// right side

		//Left Side
		lhs.setNodeLabel("Explanation_module_algorithm");
		lhs.setNodeID(0);
		setLhs(lhs);
		//Right Side
		rhs.setNodeLabel("Explanation");
		rhs.setNodeID(1);
		rhs.setYoungerBrother(2, "Module_algorithm");
		setRhs(rhs);
	}

	// 継承属性値計算
	public void coordinateAttCalcI(TreeNode cstr){
		cstr.setX1(cstr.getX0());
		cstr.setX2(cstr.getX1());
		cstr.setTop1(cstr.getTop0());
		// Bottom1 is written by the Explanation child (P10 uses slot 1 when this node's production
		// is 9), so that child must be measured before this runs; e.g. Bottom1 120 and gapY 20 put
		// Module_algorithm's top at 140.
		cstr.setTop2(cstr.getBottom1() + cstr.getGapY()); // グローバルパラメータで指定値を呼び出し
		cstr.getChildren1().setX0(cstr.getX1());
		cstr.getChildren1().setTop0(cstr.getTop1());
		cstr.getChildren2().setX0(cstr.getX2());
		cstr.getChildren2().setTop0(cstr.getTop2()); // children2: Module_algorithm
	}

	// 合成属性値計算
	// 兄弟の値は，兄から子に渡すためここでは計算しない
	public void coordinateAttCalcS(TreeNode cstr){
		cstr.setY0(cstr.getY1());
		// The stack ends at the Module_algorithm child's bottom, which P11 stores in slot 2 under
		// a production-9 parent.
		cstr.setBottom0(cstr.getBottom2());
		cstr.getParent().setY2(cstr.getY0());
		cstr.getParent().setBottom2(cstr.getBottom0());
		cstr.setX3(cstr.setY3(cstr.setTop3(cstr.setBottom3(0))));
	}
	// 生成属性値計算
	// 兄弟生成属性値も使用する
	public void genSvg(TreeNode cstr){
		cstr.setSSvg1(cstr.getChildren1().getSSvg0());
		cstr.setSSvg2(cstr.getChildren2().getSSvg0());
		if (State.getDispType() == 0){  // グローバルパラメータで指定値を呼び出し
			StringBuffer temp = new StringBuffer();
			// The connector runs at x + ADJUST_X from Explanation's bottom down to
			// Module_algorithm's y.
			temp.append("<line ").append("x1=").
				append("\"").append(cstr.getX1()+State.ADJUST_X).
				append("\"").append(" ").
				append("y1=").
				append("\"").append(cstr.getBottom1()).
				append("\"").append(" ").
				append("x2=").
				append("\"").append(cstr.getX2()+State.ADJUST_X).
				append("\"").append(" ").
				append("y2=").
				append("\"").append(cstr.getChildren2().getY0()).
				append("\"").append(" ").
				append("stroke=").
				append("\"").append("black").
				append("\"").append(">\n").
				append("</line>\n");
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
