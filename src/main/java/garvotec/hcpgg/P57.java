package garvotec.hcpgg;

import garvotec.State;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/***********************************************/
/*		  P57							*/
/*		P57 :	TRUE-STAS-LIST
				{R}=>TRUE_STAS_LIST R FLASE-STAS_LIST		*/
/***********************************************/
public class P57 extends Production {
	
	/**
	 * 構築メソッド
	 */
	public P57() {
		
		/* ルールNO */
		this.setRuleNo(57);
		
		// Rule 57: Branch_statement_list is a True_statement_list with a False_statement_list
		// stacked below it at the same x.
		HichartNode lhs, rhs;
		
		lhs = new HichartNode();
		rhs = new HichartNode();
		
		lhs.setNodeLabel("Branch_statement_list");
		lhs.setNodeID(0);
		
		this.setLhs(lhs);
		
		rhs.setNodeLabel("True_statement_list");
		rhs.setNodeID(1);
		rhs.setYoungerBrother(2, "False_statement_list");
		
		this.setRhs(rhs);
		
		this.setLeftMargin(State.MARGIN);
		this.setRightMargin(State.MARGIN);
	}

	/**
	 * 座標継承属性計算処理(IF文，CASE文用)
	 * 
	 * @param n - TreeNode
	 */
	public void coordinateAttCalcI(TreeNode n) {
		/* 論理</P57,BR>
		 * 	★左から右へ→ fragments：x1,x2 
		 * 					生成y座標値：x1,top1，x2,top2
		 * | 1. x1:=x0
		 * | 2. x2:=x1
		 * | 3. top1:=top0
		 * | 4. top2:=bottom1 + gapY
		 */		
		n.setX1(n.getX0());
		n.setX2(n.getX1());
		n.setTop1(n.getTop0());
		// The false part starts gapY below the true part's bottom, so bottom1 must already hold
		// the true part's bottom. For example, bottom1=180 and gapY=20 give top2=200.
		n.setTop2(n.getBottom1() + n.getGapY());
			
		// N1,N2(IF文，CASE文用)	
		/* 論理<P57,BR>
		 * | 5. N1.x0:=x1 and N2.x0:=x2
		 */
		n.getChildren1().setX0(n.getX1());
		n.getChildren2().setX0(n.getX2());

		// N1,N2(IF文，CASE文用)	
		/* 論理<P57,BR>
		 *		  また，
		 * | 6. N1.top0:=top1 and N2.top0:=top2
		 */
		n.getChildren1().setTop0(n.getTop1());
		n.getChildren2().setTop0(n.getTop2());
		
		
	}

	/**
	 * 座標合成属性計算処理
	 * 
	 * @param n - TreeNode
	 */
	public void coordinateAttCalcS(TreeNode n) {
		/* 論理</P57,BR>
		 * 	  ↓上から下へ
		 * | 1. y0:=y1
		 * | 2. bottom0:=bottom2
		 * |        ;上のノードへ継承（上から下へ）
		 */
		n.setY0(n.getY1());
		// The list's centre line is the true part's, and its bottom is the false part's bottom.
		n.setBottom0(n.getBottom2());
		
		n.getParent().setY2(n.getY0());
		n.getParent().setBottom2(n.getBottom0());
		
		/* yをこのノードを基準となるようにする */
		n.setBottom3(0);
		n.setTop3(0);
		n.setY3(0);
		n.setX3(0);
		
	}
	
	/**
	 * 構文指向SVG生成処理
	 * 
	 * @param n - TreeNode
	 */
	public void genSvg(TreeNode n) {
		/* 論理</P57,BR>
		 *		  子孫から(葉方向)属性SSvgの伝搬
		 * | 1. N1.SSvg1::=N1.SSvg0;
		 * | 2. N1.SSvg2::=N2.SSvg0;
		 * | 3. SSvg1 += ("<line x1=x1+20 y1=bottom1 x2=x2+20 y2=N2.y0 stroke=black></line>" );
		 * | 4. SSvg1 += SSvg2
		 */
		n.setSSvg1(n.getChildren1().getSSvg0());
		n.setSSvg2(n.getChildren2().getSSvg0());

		// In display type 0, a vertical line 20 right of x joins the true part's bottom to the
		// false part's y0.
		if (State.getDispType() == 0) {
			/* XS-TL付加処理	横だけ */
			n.getSSvg1().append("<line x1=\"" +
					(n.getX1() + State.ADJUST_X) + "\" y1=\"" +
					n.getBottom1() + "\" x2=\"" +
					(n.getX2() + State.ADJUST_X) + "\" y2=\"" +
					n.getChildren2().getY0() +
					"\" stroke=\"black\">\n");
			n.getSSvg1().append("</line>\n");	/* vertical line for ONE if statement */
		}		
			
		/* XS-TL付加処理	横、縦 */
		n.getSSvg1().append(n.getSSvg2());
			
		/*
		 *    属性S0の設定 
		 * | 5. SSvg0::=SSvg1 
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
		 *       属性CyC(2)の計算 
		 * | 1. @N1.Cy1 ::= @N1.Cy0
		 * | 2. @N2.Cy2 ::= @N2.Cy0
		 * | 3. Cy0 := Cy1 + Cy2
		 */	
		if (n.getChildren1() != null) 
			n.setCy1(n.getChildren1().getCy0());
		if (n.getChildren2() != null) 
			n.setCy2(n.getChildren2().getCy0());
		// The two parts' complexities add, so 2 and 3 give 5. A missing child leaves its slot at
		// its previous value.
		n.setCy0(n.getCy1() + n.getCy2());
	}
	
}
