/*
 * Handles rule 65, the last When_statement in a chain, holding one Choice_statement: position
 * passes down unchanged, and the choice's y1, bottom1 and height come back up. This node can hang
 * from a cushion's first slot or from a longer when's second slot, so coordinateAttCalcS picks the
 * parent slot by comparing node identity. genSvg and cyclomaticCalc pass the choice's markup and
 * count straight through.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * Branch specification
 *
 */
public class P65 extends Production{
	public P65() {
		super();
		// ルール番号の設定
		this.setRuleNo(65);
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
		this.setRhs(rhs);
	}
	
	public void coordinateAttCalcI(TreeNode currentNode) {
		// x1属性計算
		currentNode.setX1(currentNode.getX0());
		// top1属性計算
		currentNode.setTop1(currentNode.getTop0());
		// 子ノードの属性計算
		currentNode.getChildren1().setX0(currentNode.getX1());
		currentNode.getChildren1().setTop0(currentNode.getTop1());
	}
	
	/**
	 * A node under a cushion (rule 64) is its children1 and fills y1 and bottom1. One that follows
	 * an earlier when (rule 66) is children2 and fills y2 and bottom2.
	 */
	public void coordinateAttCalcS(TreeNode currentNode) {
		// y0属性計算
		currentNode.setY0(currentNode.getY1());
		// bottom0属性計算
		currentNode.setBottom0(currentNode.getBottom1());
		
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
		
		currentNode.setX2(
		currentNode.setY2(
		currentNode.setTop2(		
		currentNode.setBottom2(
		currentNode.setX3(
		currentNode.setY3(
		currentNode.setTop3(
		currentNode.setBottom3(0))))))));
		// Height is taken from the choice; getChildren1 must not be null.
		currentNode.setH1(currentNode.getChildren1().getH1());
	} 
	
	public void genSvg(TreeNode currentNode) {
		//-----------------------------------------------------------//
		// Calling children's secondary attributes                   //
		//-----------------------------------------------------------//
		// Get the 0 attribute of child node
		currentNode.setSSvg1(currentNode.getChildren1().getSSvg0());
		
		// S attributes
		currentNode.setSSvg0(currentNode.getSSvg1());
	}

	/**
	 * The count equals the choice's count, e.g. 2 stays 2; with no child, cy1 keeps its earlier
	 * value.
	 */
	public void cyclomaticCalc(TreeNode currentNode) {
		//-----------------------------------------------------------//
		// Calling children's secondary attributes                   //
		//-----------------------------------------------------------//
		if(currentNode.getChildren1() != null){
			currentNode.setCy1(currentNode.getChildren1().getCy0());
		}
		// S attributes
		currentNode.setCy0(currentNode.getCy1());
	}
}
