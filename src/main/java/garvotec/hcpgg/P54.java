/*
 * Rule 54 handles an Else_if_statement built from an else_if_then node with one
 * Branch_statement_list child, and carries that node through four attribute passes.
 * coordinateAttCalcI pushes x and top down to the child. coordinateAttCalcS runs after the
 * children's y values exist, sets this node's centre line and hands y0 and bottom0 up to the
 * parent's second slot. genSvg takes the child's finished SVG and adds this node's shapes after
 * it. cyclomaticCalc adds one to the child's complexity.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/***********************************************/
/*		  P54 									*/
/*      P54 :  ELSE-IF-LIST=>ELSE-IF{STAS_LIST}*/
/***********************************************/
public class P54 extends Production {
	
	/**
	 * 構築メソッド
	 */
	public P54() {
		
		/* ルールNO */
		this.setRuleNo(54);
		
		HichartNode lhs, rhs;
		
		lhs = new HichartNode();
		rhs = new HichartNode();
		
		lhs.setNodeLabel("Else_if_statement");
		lhs.setNodeID(0);
		
		this.setLhs(lhs);
		
		rhs.setNodeLabel("else_if_then");
		rhs.setNodeID(1);
		rhs.setChild1(2, "Branch_statement_list");
		
		this.setRhs(rhs);
		
		// The right margin set here is later the depth of the arrow tip in the polygon that genSvg
		// draws.
		this.setLeftMargin(State.IF_LEFT);
		this.setRightMargin(State.IF_RIGHT);
	}

	/**
	 * 座標継承属性計算処理(IF文，CASE文用)
	 * 
	 * @param n - TreeNode
	 */
	public void coordinateAttCalcI(TreeNode n) {
		/* 論理</P54,BR>
		 * 	★左から右へ→fragments：x1,x2 
		 * 					  生成y座標値：x1,top1，x2,top2
		 * | 1. x1:=x0
		 * | 2. x2:=x1+w1+gapX
		 * | 3. top1:=top0
		 * | 4. top2:=top0
		 */		
		n.setX1(n.getX0());
		// x2 does not depend on the display type, so the child always starts to the right of this
		// box, e.g. x1=10, w1=80, gapX=20 gives a child x0 of 110.
		n.setX2(n.getX1() + n.getW1() + n.getGapX());
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop0());
			
		// N1
		/* 論理</P54,BR>
		 * 　	そして，
		 * | 5. N1.x0:=x2 |
		 */
		n.getChildren1().setX0(n.getX2());

		// N1
		/* 論理</P54,BR>
		 * 	また，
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
		/* 論理</P54,BR>
		 * 		↓上から下へ　fragments：y1,y2
		 * | 1. y1:=y2 (縦表示以外では最後の分岐との中間)
		 * | 2. y0:=y1 
		 * |        ;上のノードのy1(上から→の流れで決まった値)へ継承（上から下へ）
		 */
		if (State.getDispType() != 0) {
			TreeNode temp = new TreeNode();
			temp = n.getChildren1();
			boolean flag = true;
			/* 生成規則53または57の子をたどり、最後の分岐ノードを探す */
			while (flag) {
				// The walk follows second children only while they come from rule 53 or 57, so
				// temp ends at the last chained branch, or stays at the direct child if the chain
				// is empty.
				if (temp.getChildren2() != null
						&& (temp.getChildren2().getProduction() == 53 || temp.getChildren2().getProduction() == 57)) {
					temp = temp.getChildren2();
				} else {
					flag = false;
				}
			}

			// Integer midpoint, e.g. temp.y0=41 and y2=100 give y1=70.
			n.setY1((temp.getY0() + n.getY2()) / 2);  /* 中心線を最後の分岐ノードとの中間に設定 */
		} else {
			n.setY1(n.getY2());
		}
		n.setY0(n.getY1());
		n.setBottom1(n.getBottom2());
		n.setBottom0(n.getBottom1());
		
		// The parent's second slot receives this node's values, as in rules 53, 55, 56 and 57.
		n.getParent().setY2(n.getY0());
		n.getParent().setBottom2(n.getBottom0());
	}
	
	/**
	 * 構文指向SVG生成処理
	 * 
	 * @param n - TreeNode
	 */
	public void genSvg(TreeNode n) {
		/* 論理</P54,BR>
		 * 		子孫から(葉方向)属性SSvgの伝搬
		 * | 1. N1.SSvg2::=N1.SSvg0
		 * | 2. N1.SSvg1::="<polygon points=N1.x1,N1.y1 N1.x1,N1.y1+N1.h1 N1.x1+N1.w1-rightMargin,N1.y1+N1.h1 N1.x1+N1.w1,N1.y1+N1.h1/2 N1.x1+N1.w1-rightMargin,N1.y1 stroke=black fill=white>";
		 * | 3. N1.SSvg1 += "<line x1=N1.x1 + N1.w1 y1=N1.y1 + N1.h1/2 x2=N1.x2 y2=N1.y2 + N1.h1/2 stroke=black></line>"
		 */
		/* text要素のために行数ぶんの配列用意 */
		Vector v;
		int i;
		int gapY = 0; /* String改行表示のための各Stringの座標保持用変数 */
		
		if (n.getChildren1() != null) 
			n.setSSvg2(n.getChildren1().getSSvg0());
		// The child's markup comes first, so this node's shapes are added after it and paint on
		// top.
		n.setSSvg1(n.getSSvg2());
		
		/* ノードID，nodeLabelのコメント生成 */
		n.getSSvg1().append("\n\n<!-- nodeID:" + n.getTemplink().getNodeID() + " nodeLabel:" + n.getTemplink().getNodeLabel() + " -->\n");
		/* polygon要素生成 */
		n.getSSvg1().append("<polygon points=\"" +
				n.getX1() + "," +
				n.getY1() + " " +
				n.getX1() + "," +
				+ (n.getY1() + n.getH1()) + " "
				+ (n.getX1() + n.getW1() - this.getRightMargin()) + ","
				+ (n.getY1() + n.getH1()) + " "
				+ (n.getX1() + n.getW1()) + ","
				+ (n.getY1() + n.getH1() / 2) + " "
				+ (n.getX1() + n.getW1() - this.getRightMargin()) + ","
				+ (n.getY1())
				+ "\" stroke=\"black\" fill=\"white\" fill-opacity=\"1\">\n");
		// The points form a pentagon pointing right; x1=10, y1=20, w1=80, h1=40 and rightMargin=10
		// give (10,20) (10,60) (80,60) (90,40) (80,20).
		n.getSSvg1().append("</polygon>\n");
		
		/* XS-TL付加処理	横だけ */
		if (State.getDispType() == 0) {

			/* 水平線 表示 */
			n.getSSvg1().append("<line x1=\"" +
					(n.getX1() + n.getW1()) + "\" y1=\"" +
					(n.getY1() + n.getH1() / 2) + "\" x2=\"" +
					n.getX2() + "\" y2=\"" +
					(n.getY2() + n.getH1() / 2) + "\" stroke=\"black\">\n");
			
			n.getSSvg1().append("</line>\n");
		}
		
		/* S-TLとしてstringを出力する際の座標計算用変数初期化 */
		v = SVGout.getStrings(n.getTemplink().getDispStr());
		gapY = 0;
		
		/* XS-TL付加処理	横、縦 */
		/* text要素の付加 */
		/* 配列の各要素についてtext要素出す */
		for (i = 0; i < v.size(); i++) {
			// Line k of the display string sits at y1+ADJUST_Y+k*ROWGAP.
			n.getSSvg1().append("<text x=\"" +
					(n.getX1() + State.ADJUST_X) + "\" y=\"" +
					(n.getY1() + State.ADJUST_Y + gapY) + 
					"\" font-size=\"" + State.FONT_SIZE + "\">" +
					(v.get(i)) + "</text>\n");
			gapY += State.ROWGAP;
		}
		
		/*
		 *    属性S0の設定 
		 * | 4. SSvg0::=SSvg1 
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
		 * | 1. @N1.Cy2 ::= @N1.Cy0
		 * | 2. Cy0 := Cy2 + 1
		 */
		if (n.getChildren1() != null) 
			n.setCy2(n.getChildren1().getCy0());
		// Each else-if adds one decision, so a child complexity of 1 gives 2.
		n.setCy0(n.getCy2() + 1);
	}
}
