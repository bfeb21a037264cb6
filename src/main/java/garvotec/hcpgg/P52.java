package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * Rule 52: True_statement_list becomes a "true" node with one Statement_list child. This class
 * sets the child's place, draws the node and passes the child's complexity up.
 */
public class P52 extends Production {
	/**
	 * 構築メソッド
	 */
	public P52() {

		/* ルールNO */
		this.setRuleNo(52);
		
		HichartNode lhs, rhs;
		
		lhs = new HichartNode();
		rhs = new HichartNode();
		
		lhs.setNodeLabel("True_statement_list");
		lhs.setNodeID(0);
		
		this.setLhs(lhs);
		
		rhs.setNodeLabel("true");
		rhs.setNodeID(1);
		rhs.setChild1(2, "Statement_list");
		
		this.setRhs(rhs);
		
		this.setLeftMargin(State.GENERAL_LEFT);
		this.setRightMargin(State.GENERAL_RIGHT);
	}

	/**
	 * 座標継承属性計算処理(IF文，CASE文用)
	 * 
	 * @param n - TreeNode
	 */
	public void coordinateAttCalcI(TreeNode n) {
		/* 論理</P52,BR>
		 * 	★左から右へ→　fragments：x1,x2 
		 * 					表示する座標：x1,top1，x2,top2
		 * | 1. x1:=x0
		 * | 2. if 表示形式=制御構造横表示 then
		 * |		x2:=x1+w1+gapX
		 * |    else
		 * |		x2:=x1
		 * | 3. top1:=top0
		 * | 4. top2:=top0
		 */		
		n.setX1(n.getX0());
		// In display type 0 the child sits to the right of this box, gapX away. Any other type
		// puts it at the same x. For example, x1=40, w1=100 and gapX=20 give x2=160.
		if (State.getDispType() == 0) {
			n.setX2(n.getX1() + n.getW1() + n.getGapX());
		} else {
			n.setX2(n.getX1());	
		}
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop0());
			
		// N1(IF文，CASE文用)	
		/* 論理<P52,BR>
		 * | 5. N1.x0:=x2 
		 */
		n.getChildren1().setX0(n.getX2());

		// N1(IF文，CASE文用)	
		/* 論理<P52,BR>
		 * | 6. N1.top0:=top2
		 */
		n.getChildren1().setTop0(n.getTop2());
	}

	/**
	 * 座標合成属性計算処理
	 * 
	 * @param n - TreeNode
	 */
	public void coordinateAttCalcS(TreeNode n) {
		/* 論理</P52,BR>
		 *		  ↓上から下へ　fragments：y1,y2
		 * | 1. y1:=y2
		 *  |		;下のノードのy2(上から→の流れの反転),SS(C)属性の伝搬
		 * | 2. y0:=y1
		 * |        ;上のノードのy1(上から→の流れで決まった値)へ継承（上から下へ）
		 */
		n.setY1(n.getY2());
		n.setY0(n.getY1());
		n.setBottom1(n.getBottom2());
		n.setBottom0(n.getBottom1());
		
		/* 親の生成規則が51かそれ以外かで設定する座標を変更 */
		if (n.getParent().getProduction() == 51) {
			n.getParent().setY2(n.getY0());
			n.getParent().setBottom2(n.getBottom0());
		} else {
			n.getParent().setY1(n.getY0());
			n.getParent().setBottom1(n.getBottom0());
		}
	}
	
	/**
	 * 構文指向SVG生成処理 
	 * 
	 * @param n - TreeNode
	 */
	public void genSvg(TreeNode n) {
		/* 論理</P52,BR>
		 *	  子孫から(葉方向)属性SSvgの伝搬
		 * | 1. N1.SSvg2::=N1.SSvg0
		 * 
		 *    宣言文内の表示
         * | 2. N1.SSvg1::="<g><rect x=N1.x1 y=N1.y1 width=N1.w1 height=N1.h1></rect></g>"
		 * | 3. N1.SSvg1 += "<line x1=N1.x1 + N1.w1 y1=N1.y1 + N1.h1/2 x2=N1.x2 y2=N1.y2 + N1.h1/2 stroke=black></line>"
		 * 
		 */
		/* text要素のために行数ぶんの配列用意 */
		Vector v;
		int i;
		int gapY = 0; /* String改行表示のための各Stringの座標保持用変数 */
		
		// With no child, SSvg2 keeps whatever value it held before this call.
		if (n.getChildren1() != null) 
			n.setSSvg2(n.getChildren1().getSSvg0());
		n.setSSvg1(n.getSSvg2());
	
		if (State.getDispType() == 0) {
			/* ノードID，nodeLabelのコメント生成 */
			n.getSSvg1().append("\n\n<!-- nodeID:" + n.getTemplink().getNodeID() + " nodeLabel:" + n.getTemplink().getNodeLabel() + " -->\n");
			/* g要素生成 */
			n.getSSvg1().append("<g>\n");
			/* rect要素生成 */
			n.getSSvg1().append("<rect x=\"" + n.getX1() + "\" y=\"" + n.getY1() + "\" width=\"" + n.getW1() + "\" height=\"" + n.getH1() + "\" fill=\"white\" fill-opacity=\"1\" stroke=\"black\">\n");
			n.getSSvg1().append("</rect>\n");
			/* /g要素生成 */
			n.getSSvg1().append("</g>\n");
			
			/* XS-TL付加処理	横だけ */
			/* 論理</P52,BR>	
		 	 * | 4. N1.SSvg1 += "<line x1=N1.x1 + N1.w1 y1=N1.y1 + N1.h1/2 x2=N1.x2 y2=N1.y2 + N1.h1/2 stroke=black></line>"					
			 */
			if (State.getDispType() == 0) {
				// The connector starts at the box's right edge, half the box height down, and runs
				// to x2. Integer division: h1=25 gives an offset of 12.
				n.getSSvg1().append("<line x1=\"" + (n.getX1() + n.getW1()) + "\" y1=\"" + (n.getY1() + n.getH1() / 2) + "\" x2=\"" + n.getX2() + "\" y2=\"" + (n.getY2() + n.getH1() / 2) + "\" stroke=\"black\">\n");
				n.getSSvg1().append("</line>\n");
			}
			
			/* S-TLとしてstringを出力する際の座標計算用変数初期化 */
			v = SVGout.getStrings(n.getTemplink().getDispStr());
			gapY = 0;
				
			/* XS-TL付加処理	横、縦 */
			/* text要素の付加 */
			/* 配列の各要素についてtext要素出す */
			for (i = 0; i < v.size(); i++) {
				// Each line of the display string becomes its own text element. It is indented 20
				// from x1, the first baseline is 15 below y1, and each later line is 12 lower.
				n.getSSvg1().append("<text x=\"" +
						(n.getX1() + State.ADJUST_X) + "\" y=\"" +
						(n.getY1() + State.ADJUST_Y + gapY) + 
						"\" font-size=\"" + State.FONT_SIZE + "\">" +
						(v.get(i)) + "</text>\n");
				gapY += State.ROWGAP;
			}
		}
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
         * | 1. @N1.Cy2 ::= @N1.Cy0
		 * | 2. Cy0 := Cy2
		 */	
		if (n.getChildren1() != null) 
			n.setCy2(n.getChildren1().getCy0());
		// This rule adds no decision, so the child's complexity passes up unchanged.
		n.setCy0(n.getCy2());	
	}
}
