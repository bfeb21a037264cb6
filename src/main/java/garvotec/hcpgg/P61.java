/*
 * Lays out, draws and scores the node for an exclusive case statement (rule 61) whose one child is
 * a When_statement_cushion. The cushion (rules 63 and 64 here) writes its y and bottom into this
 * node's y2 and bottom2, which coordinateAttCalcS reads, so the child's bottom-up pass must run
 * before this node's. genSvg likewise appends after the child's finished markup. Positions flow
 * down through coordinateAttCalcI, and the parent's y1 and bottom1 are written at the end of
 * coordinateAttCalcS.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P61 extends Production{
	public P61() {
		super();
		// ルール番号の設定
		this.setRuleNo(61);
		// lhsクラスのnew
		HichartNode lhs = new HichartNode();
		// rhsクラスのnew
		HichartNode rhs = new HichartNode();
		// lhsの設定
		lhs.setNodeLabel("Exclusive_case_statement");
		// lhsノードIDに使う変数
		int lhsNodeID = 0;
		lhs.setNodeID(lhsNodeID++);
		this.setLhs(lhs);
		
		rhs.setNodeLabel("exclusive_case");
		// rhsノードIDに使う変数
		int rhsNodeID = 1;
		rhs.setNodeID(rhsNodeID++);
		// rhsがchild1に持つノード
		rhs.setChild1(2, "When_statement_cushion");
		this.setRhs(rhs);
		// 左余白
		this.setLeftMargin(State.IF_LEFT);
		// 右余白
		this.setRightMargin(State.IF_RIGHT);
	}
	
	/**
	 * The cushion starts at x2 = x1 + w1 + gapX with this node's top; e.g. x0 = 40, w1 = 80 and
	 * gapX = 20 put it at x0 = 140. getChildren1 must not be null.
	 */
	public void coordinateAttCalcI(TreeNode currentNode) {
		// x1属性計算
		currentNode.setX1(currentNode.getX0());
		// x2属性は最初のキーワードの幅＋横間隔
		currentNode.setX2(currentNode.getX1() + currentNode.getW1() + currentNode.getGapX());
		// top1属性計算
		currentNode.setTop1(currentNode.getTop0());
		// top2属性計算
		currentNode.setTop2(currentNode.getTop0());
		// 子ノードの属性計算
		currentNode.getChildren1().setX0(currentNode.getX2());
		currentNode.getChildren1().setTop0(currentNode.getTop2());
	}
	
	public void coordinateAttCalcS(TreeNode currentNode) {
		// With a nonzero display type, the box is centred between the first when (y2) and the last
		// when in the chain. An empty when cushion has no child, and the box lines up with it as
		// with display type 0.
		if(State.getDispType()!=0 && currentNode.getChildren1().getChildren1() != null){
			TreeNode temp = new TreeNode();
			// 子ノードの子からwhen文の並びを辿る
			temp = currentNode.getChildren1().getChildren1();
			boolean flag = true;
			// The walk starts at the first when and steps to each following when while the
			// children2 link is rule 64, 65 or 66, ending on the last one.
			while(flag){
				if(	(temp.getChildren2() !=null)&&(
					(temp.getChildren2().getProduction() == 64) || 
					(temp.getChildren2().getProduction() == 65) ||
					(temp.getChildren2().getProduction() == 66)	)){
						temp = temp.getChildren2();
				}else{
					flag = false;
				}
			}
			// Example: a first when at y2 = 100 and a last when at y0 = 220 put the box at y1 =
			// 160. With one when, y0 and y2 come from that same when, so y1 = y2.
			currentNode.setY1((temp.getY0()+currentNode.getY2())/2);
		}else{
			currentNode.setY1(currentNode.getY2());
		}
		// y0属性計算
		currentNode.setY0(currentNode.getY1());
		// bottom1属性計算
		currentNode.setBottom1(currentNode.getBottom2());
		// bottom0属性計算
		currentNode.setBottom0(currentNode.getBottom1());
		
		// 親ノードの属性計算 
		currentNode.getParent().setY1(currentNode.getY0());
		currentNode.getParent().setBottom1(currentNode.getBottom0());
	} 

	/**
	 * Draws the same right-pointing box, connector and label as the exclusive if node. The
	 * connector exists only for display type 0, where it runs horizontally over the gap to the
	 * first when.
	 */
	public void genSvg(TreeNode currentNode) {
		//-----------------------------------------------------------//
		// Calling children's secondary attributes                   //
		//-----------------------------------------------------------//
		if(currentNode.getChildren1() != null){
			// Get the 0 attribute of child node
			currentNode.setSSvg2(currentNode.getChildren1().getSSvg0());
		}		
		//-----------------------------------------------------------//
		// Calculation of this secondary attribute                   //
		//-----------------------------------------------------------//
		currentNode.setSSvg1(currentNode.getSSvg2());
		// Output node information
		currentNode.getSSvg1().append(new StringBuffer("\n\n<!-- nodeID:").append(currentNode.getTemplink().getNodeID()).append(" nodeLabel:").append(currentNode.getTemplink().getNodeLabel()).append(" -->\n"));
		// ノードのpolygon部分出力
		currentNode.getSSvg1().append(new StringBuffer("<polygon points=\"").append(currentNode.getX1()).append(",").append(currentNode.getY1())
		.append(" ").append(currentNode.getX1()).append(",").append(currentNode.getY1()+currentNode.getH1())
		.append(" ").append(currentNode.getX1()+currentNode.getW1()-getRightMargin()).append(",").append(currentNode.getY1()+currentNode.getH1())
		.append(" ").append(currentNode.getX1()+currentNode.getW1()).append(",").append(currentNode.getY1()+currentNode.getH1()/2)
		.append(" ").append(currentNode.getX1()+currentNode.getW1()-getRightMargin()).append(",").append(currentNode.getY1())
		.append("\" stroke=\"black\" fill=\"white\" fill-opacity=\"1\">\n"));
		currentNode.getSSvg1().append("</polygon>\n");
		
		if(State.getDispType()==0){
			currentNode.getSSvg1().append(new StringBuffer("<line x1=\"").append(currentNode.getX1()+currentNode.getW1()).append("\" y1=\"")
			.append(currentNode.getY1()+currentNode.getH1()/2).append("\" x2=\"").append(currentNode.getX2()).append("\" y2=\"")
			.append(currentNode.getY2()+currentNode.getH1()/2).append("\" stroke=\"black\">\n")
			);
			currentNode.getSSvg1().append("</line>\n");
		}
		// 文字列出力
		Vector temp0 = SVGout.getStrings(currentNode.getTemplink().getDispStr());
		int gapY = 0;
		for(int i=0; i<temp0.size(); i++){
			currentNode.getSSvg1().append(new StringBuffer("<text x=\"").append(currentNode.getX1()+State.ADJUST_X).append("\" y=\"").append(currentNode.getY1()+State.ADJUST_Y+gapY)
			.append("\" font-size=\"").append(State.FONT_SIZE).append("\">").append(temp0.get(i)).append("</text>\n"));
			gapY+=State.ROWGAP;
		}
		// S attributes
		currentNode.setSSvg0(currentNode.getSSvg1());
	}

	/**
	 * Subtracts one from the cushion's count: a cushion reporting 4 gives 3. With no child, cy2
	 * keeps its earlier value.
	 */
	public void cyclomaticCalc(TreeNode currentNode) {
		//-----------------------------------------------------------//
		// Calling children's secondary attributes                   //
		//-----------------------------------------------------------//
		if(currentNode.getChildren1() != null){
			currentNode.setCy2(currentNode.getChildren1().getCy0());
		}
		// S attributes
		currentNode.setCy0(currentNode.getCy2() - 1);
	}
}
