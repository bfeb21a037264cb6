/*
 * Handles rule 66, a When_statement with a Choice_statement first and the rest of the when chain
 * as its younger brother. The rest is stacked below the choice in the same column. The node takes
 * its y from the choice and its bottom from the rest. genSvg joins the two markups, with a
 * vertical connector between them for display type 0, and counts add up along the chain.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * Branch specification
 *
 */
public class P66 extends Production{
	public P66() {
		super();
		// ルール番号の設定
		this.setRuleNo(66);
		// lhsクラスのnew
		HichartNode lhs = new HichartNode();
		// rhsクラスのnew
		HichartNode rhs = new HichartNode();
		// lhsの設定
		lhs.setNodeLabel("When_statement");
		// lhsノードIDに使う変数
		int lhsNodeID = 0;
		lhs.setNodeID(lhsNodeID++);
		this.setLhs(lhs);
		
		rhs.setNodeLabel("Choice_statement");
		// rhsノードIDに使う変数
		int rhsNodeID = 1;
		rhs.setNodeID(rhsNodeID++);
		// rhsが弟に持つノード
		rhs.setYoungerBrother(2, "When_statement");
		this.setRhs(rhs);
	}
	
	/**
	 * top2 reads bottom1, so the choice's bottom must already be in bottom1 when this runs.
	 * Example: bottom1 = 140 and gapY = 10 start the next when at top 150, at the same x as x1.
	 */
	public void coordinateAttCalcI(TreeNode currentNode) {
		// x1属性計算
		currentNode.setX1(currentNode.getX0());
		// x2属性計算
		currentNode.setX2(currentNode.getX1());
		// top1属性計算
		currentNode.setTop1(currentNode.getTop0());
		// top2属性計算
		currentNode.setTop2(currentNode.getBottom1() + currentNode.getGapY());
		
		// 子ノードのxとtop属性計算
		currentNode.getChildren1().setX0(currentNode.getX1());
		currentNode.getChildren1().setTop0(currentNode.getTop1());
		currentNode.getChildren2().setX0(currentNode.getX2());
		currentNode.getChildren2().setTop0(currentNode.getTop2());
	}
	
	/**
	 * y0 is the first choice's y and bottom0 is the bottom of the last when, so the whole chain
	 * reports as one block. The parent slot is picked as in rule 65.
	 */
	public void coordinateAttCalcS(TreeNode currentNode) {
		currentNode.setY0(currentNode.getY1());
		currentNode.setBottom0(currentNode.getBottom2());
		// 親ノードの属性計算 
		if(currentNode.getParent().getChildren1()==currentNode){
			// left child
			currentNode.getParent().setY1(currentNode.getY0());
			currentNode.getParent().setBottom1(currentNode.getBottom0());
		}else{
			// right child
			currentNode.getParent().setY2(currentNode.getY0());
			currentNode.getParent().setBottom2(currentNode.getBottom0());
		}
		
		currentNode.setX3(
		currentNode.setY3(
		currentNode.setTop3(
		currentNode.setBottom3(0))));
	} 
	
	/**
	 * Both children must exist and must already have run genSvg. The connector runs straight down
	 * from bottom1 to the next when's y0, shifted right by ADJUST_X, and the next when's markup
	 * follows it.
	 */
	public void genSvg(TreeNode currentNode) {
		//-----------------------------------------------------------//
		// Calling children's secondary attributes                   //
		//-----------------------------------------------------------//
		// Get the 0 attribute of child node
		currentNode.setSSvg1(currentNode.getChildren1().getSSvg0());
		currentNode.setSSvg2(currentNode.getChildren2().getSSvg0());
		
		//-----------------------------------------------------------//
		// Calculation of this secondary attribute                   //
		//-----------------------------------------------------------//
		if(State.getDispType()==0){
			// 次のwhen文へつなぐ縦線
			currentNode.getSSvg1().append(new StringBuffer("<line x1=\"").append(currentNode.getX1()+State.ADJUST_X).append("\" y1=\"")
			.append(currentNode.getBottom1()).append("\" x2=\"").append(currentNode.getX2()+State.ADJUST_X).append("\" y2=\"")
			.append(currentNode.getChildren2().getY0()).append("\" stroke=\"black\">\n")
			.append("</line>\n")
			);
		}
		currentNode.getSSvg1().append(currentNode.getSSvg2());
		// S attributes
		currentNode.setSSvg0(currentNode.getSSvg1());
	}

	/**
	 * Example: choices counting 1, 2 and 1 in a three-when chain sum to 4, which the cushion
	 * passes up.
	 */
	public void cyclomaticCalc(TreeNode currentNode) {
		//-----------------------------------------------------------//
		// Calling children's secondary attributes                   //
		//-----------------------------------------------------------//
		if(currentNode.getChildren1() != null){
			currentNode.setCy1(currentNode.getChildren1().getCy0());
		}
		if(currentNode.getChildren2() != null){
			currentNode.setCy2(currentNode.getChildren2().getCy0());
		}
		// S attributes
		currentNode.setCy0(currentNode.getCy1() + currentNode.getCy2());
	}
}
