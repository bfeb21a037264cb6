package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/***********************************************/
/*		  P59							*/
/*	P59 :	Select_state2=>Consecutive_case		*/
/***********************************************/
public class P59 extends Production {
	
	/**
	 * 構築メソッド
	 */
	public P59() {
		
		/* ルールNO */
		this.setRuleNo(59);
		
		// Rule 59: Exclusive_select_statement becomes a single Exclusive_case_statement. Position,
		// height and SVG pass through from the child.
		HichartNode lhs, rhs;
		
		lhs = new HichartNode();
		rhs = new HichartNode();
		
		lhs.setNodeLabel("Exclusive_select_statement");
		lhs.setNodeID(0);
		
		this.setLhs(lhs);
		
		rhs.setNodeLabel("Exclusive_case_statement");
		rhs.setNodeID(1);
		
		this.setRhs(rhs);
	}

	/**
	 * 座標継承属性計算処理(IF文，CASE文用)
	 * 
	 * @param n - TreeNode
	 */
	public void coordinateAttCalcI(TreeNode n) {
		/* 論理</P59,BR> 
		 * 	★左から右へ→fragments：x1
		 * 					生成y座標値：x1,top1
		 * | 1. x1:=x0
		 * | 2. top1:=top0
		 */		
		n.setX1(n.getX0());
		n.setTop1(n.getTop0());
			
		// N1(IF文，CASE文用)	
		/* 論理<P59,BR>
		 * | 3. N1.x0:=x1 
		 */
		n.getChildren1().setX0(n.getX1());

		// N1(IF文，CASE文用)	
		/* 論理<P59,BR> 
		 * | 4. N1.top0:=top1
		 */
		n.getChildren1().setTop0(n.getTop1());
	}

	/**
	 * 座標合成属性計算処理
	 * 
	 * @param n - TreeNode
	 */
	public void coordinateAttCalcS(TreeNode n) {
		/* 論理</P59,BR>
		 *	  ↓上から下へ
		 * | 1. y0:=y1
		 */

		/* 以下のy0,bottom0は子孫から属性伝搬され、親へは継承属性の伝搬 */
		n.setY0(n.getY1());
		n.setBottom0(n.getBottom1());
		// Like rule 58, this reports to the parent's first slot (y1, bottom1), which rule 49 reads.
		n.getParent().setY1(n.getY0());
		n.getParent().setBottom1(n.getBottom0());

		/* yをこのノードを基準となるようにする */
		n.setTop2(0);
		// Slots 2 and 3 are cleared because only the first child slot is used.
		n.setBottom2(0);
		n.setX2(0);
		n.setY2(0);
		n.setX3(0);
		n.setY3(0);
		n.setTop3(0);
		n.setBottom3(0);
		// The height is the child's height. The first child is read without a null check here and
		// in genSvg, so it must exist.
		n.setH1(n.getChildren1().getH1());
	}

	/**
	 * 構文指向SVG生成処理
	 * 
	 * @param n - TreeNode
	 */
	public void genSvg(TreeNode n) {
		/* 論理</P59,BR> 
	     * 		子孫から(葉方向)属性SSvgの伝搬 
	     * | 1. N1.SSvg1::=N1.SSvg0
	     */
		n.setSSvg1(n.getChildren1().getSSvg0());

		/*
		 *    属性S0の設定 
	     * | 2. SSvg0::=SSvg1 
	     */
		n.setSSvg0(n.getSSvg1());
	}

	/**
	 * 構文指向循環的複雑度生成処理 
	 * 
	 * @param n - TreeNode
	 */
	public void cyclomaticCalc(TreeNode n) {

		/* 
		 * 属性CyC(2)の計算 
		 * | 1. @N1.Cy1 ::= @N1.Cy0
		 * | 2. Cy0 := Cy1
		 */
		if (n.getChildren1() != null)
			n.setCy1(n.getChildren1().getCy0());
		// This rule adds no decision.
		n.setCy0(n.getCy1());
	}

}
