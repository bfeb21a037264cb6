/*
 * Handles rule 64, a when cushion holding a When_statement chain. It passes position down
 * unchanged, copies the chain's y1, bottom1 and height up, and reports them into the parent's y2
 * and bottom2 as the empty cushion does. genSvg and cyclomaticCalc pass the child's markup and
 * count through.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

/**
 * Branch specification
 *
 */
public class P64 extends Production{
	public P64() {
		super();
		// ルール番号の設定
		this.setRuleNo(64);
		// lhsクラスのnew
		HichartNode lhs = new HichartNode();
		// rhsクラスのnew
		HichartNode rhs = new HichartNode();
		// lhsの設定
		lhs.setNodeLabel("When_statement_cushion");
		// lhsノードIDに使う変数
		int lhsNodeID = 0;
		lhs.setNodeID(lhsNodeID++);
		this.setLhs(lhs);
		
		rhs.setNodeLabel("When_statement");
		// rhsノードIDに使う変数
		int rhsNodeID = 1;
		rhs.setNodeID(rhsNodeID++);
		this.setRhs(rhs);
	}
	
	/**
	 * The when chain starts at exactly this node's x and top, with no offset.
	 */
	public void coordinateAttCalcI(TreeNode currentNode) {
		// x1属性計算
		currentNode.setX1(currentNode.getX0());
		// top1属性計算
		currentNode.setTop1(currentNode.getTop0());
		// 子ノードの属性計算
		currentNode.getChildren1().setX0(currentNode.getX1());
		currentNode.getChildren1().setTop0(currentNode.getTop1());
	}
	
	public void coordinateAttCalcS(TreeNode currentNode) {
		// y0属性計算
		currentNode.setY0(currentNode.getY1());
		// bottom0属性計算
		currentNode.setBottom0(currentNode.getBottom1());
		
		// 親ノードの属性計算 
		currentNode.getParent().setY2(currentNode.getY0());
		currentNode.getParent().setBottom2(currentNode.getBottom0());
		
		currentNode.setX2(
		currentNode.setY2(
		currentNode.setTop2(
		currentNode.setBottom2(
		currentNode.setX3(
		currentNode.setY3(
		currentNode.setTop3(
		currentNode.setBottom3(0))))))));
		// Height is copied from the first when, so getChildren1 must not be null. The y1 and
		// bottom1 read above are written by that child.
		currentNode.setH1(currentNode.getChildren1().getH1());
	} 
	
	/**
	 * Unlike cyclomaticCalc, this has no null check, and it needs the child's genSvg to have run
	 * first.
	 */
	public void genSvg(TreeNode currentNode) {
		//-----------------------------------------------------------//
		// Calling children's secondary attributes                   //
		//-----------------------------------------------------------//
		// Get the 0 attribute of child node
		currentNode.setSSvg1(currentNode.getChildren1().getSSvg0());
		
		// S attributes
		currentNode.setSSvg0(currentNode.getSSvg1());
	}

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
