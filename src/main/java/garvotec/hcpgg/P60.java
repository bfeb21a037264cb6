/*
 * Lays out, draws and scores the diagram node for an exclusive if statement (rule 60) whose one
 * child is a branch statement list. coordinateAttCalcI pushes x and top down to the child.
 * coordinateAttCalcS reads the y2 and bottom2 already set on this node and passes y and bottom up
 * into the parent's first slot. genSvg appends this node's shape and label after the child's
 * markup, and cyclomaticCalc adds one to the child's count, so each bottom-up method needs the
 * child's matching method to have run first.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P60 extends Production{
	public P60() {
		super();
		// ルール番号の設定
		this.setRuleNo(60);
		// lhs type of Hichrt node
		HichartNode lhs = new HichartNode();
		// rhs type of Hichart node
		HichartNode rhs = new HichartNode();
		// lhsの設定
		lhs.setNodeLabel("Exclusive_if_statement");
		// lhsノードIDに使う変数
		int lhsNodeID = 0;
		lhs.setNodeID(lhsNodeID++);
		this.setLhs(lhs);
		
		rhs.setNodeLabel("if_then");
		// rhsノードIDに使う変数
		int rhsNodeID = 1;
		rhs.setNodeID(rhsNodeID++);
		// rhsがchild1に持つノード
		rhs.setChild1(2, "Branch_statement_list");
		this.setRhs(rhs);
		// 左余白
		this.setLeftMargin(State.IF_LEFT);
		// 右余白
		this.setRightMargin(State.IF_RIGHT);
	}
	
	/**
	 * Example: x0 = 10, w1 = 100 and gapX = 20 give x1 = 10 and child x0 = x2 = 130, so the child
	 * sits one keyword box plus a gap to the right, at the same top. getChildren1 must not be null
	 * here.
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
		// Display type 0 lines the box up with the first branch (y1 = y2). Any other type centres
		// it between y2 and the y0 of the last node reached by following children2 links while
		// they are rule 57 or 53. Example: y2 = 100 and a last y0 of 180 give y1 = 140.
		if(State.getDispType()!=0){
			TreeNode temp = new TreeNode();
			// 子ノードから分岐リストを辿る
			temp = currentNode.getChildren1();
			boolean flag = true;
			while(flag){
				if(	(temp.getChildren2() !=null)&&(
					(temp.getChildren2().getProduction() == 57) || 
					(temp.getChildren2().getProduction() == 53)) ){
						temp = temp.getChildren2();
				}else{
					flag = false;
				}
			}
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
	 * The polygon is a box whose right side narrows to a point: with x1 = 10, y1 = 20, w1 = 100,
	 * h1 = 30 and a right margin of 15, its points are (10,20) (10,50) (95,50) (110,35) (95,20).
	 * It is appended after the child's markup, so it paints over anything the child drew in the
	 * same place.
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
		
		// Only display type 0 draws this connector from the box tip to x2. In that case y1 equals
		// y2, so the line is horizontal and gapX long.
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
	 * Example: a child count of 2 gives 3. With no child, cy2 keeps whatever value it already
	 * held.
	 */
	public void cyclomaticCalc(TreeNode currentNode) {
		//-----------------------------------------------------------//
		// Calling children's secondary attributes                   //
		//-----------------------------------------------------------//
		if(currentNode.getChildren1() != null){
			currentNode.setCy2(currentNode.getChildren1().getCy0());
		}
		// S attributes
		currentNode.setCy0(currentNode.getCy2() + 1);
	}
}
