/*
 * Handles rule 63, an empty when cushion with no children: a leaf that draws one labelled
 * rectangle, reports its y and bottom into the parent's second slot (y2 and bottom2) and scores 0.
 * coordinateAttCalcS reads y1 and h1 without setting them, so they must be set before it runs.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * Branch specification
 *
 */
public class P63 extends Production{
	public P63() {
		super();
		// ルール番号の設定
		this.setRuleNo(63);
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
		
		rhs.setNodeLabel("empty_when_statement");
		// rhsノードIDに使う変数
		int rhsNodeID = 1;
		rhs.setNodeID(rhsNodeID++);
		this.setRhs(rhs);
		// 左余白
		this.setLeftMargin(State.GENERAL_LEFT);
		// 右余白
		this.setRightMargin(State.GENERAL_RIGHT);
	}
	
	public void coordinateAttCalcI(TreeNode currentNode) {
		// x1属性計算
		currentNode.setX1(currentNode.getX0());
		// top1属性計算
		currentNode.setTop1(currentNode.getTop0());
		
		// A leaf has no second or third child, so slots 2 and 3 are set through one nested chain
		// of setters whose innermost argument is 0.
		currentNode.setX2(
		currentNode.setTop2(
		currentNode.setX3(
		currentNode.setTop3(0))));
	}
	
	public void coordinateAttCalcS(TreeNode currentNode) {
		// y0属性計算
		currentNode.setY0(currentNode.getY1());
		// bottom1属性計算
		currentNode.setBottom1(currentNode.getY1() + currentNode.getH1());
		// bottom0属性計算
		currentNode.setBottom0(currentNode.getBottom1());
		
		// 親ノードの属性計算 
		currentNode.getParent().setY2(currentNode.getY0());
		// These feed the parent's y2 and bottom2, which the case and select nodes read; e.g. y1 =
		// 60 and h1 = 30 give a bottom of 90.
		currentNode.getParent().setBottom2(currentNode.getBottom0());
		
		currentNode.setY2(
		currentNode.setBottom2(
		currentNode.setY3(
		currentNode.setBottom3(0))));
	} 
	
	/**
	 * Starts a new buffer instead of taking a child's, since this node has no child. The rectangle
	 * comes first and the label lines are drawn over it.
	 */
	public void genSvg(TreeNode currentNode) {
		//-----------------------------------------------------------//
		// Calculation of this secondary attribute                   //
		//-----------------------------------------------------------//
		
		StringBuffer temp = new StringBuffer("<rect")
		.append(" x=\"").append(currentNode.getX1())
		.append("\" y=\"").append(currentNode.getY1())
		.append("\" width=\"").append(currentNode.getW1())
		.append("\" height=\"").append(currentNode.getH1())
		.append("\" fill=\"white\" fill-opacity=\"1\" stroke=\"black\"")
		.append(">\n");
		currentNode.setSSvg1(temp);
		
		currentNode.getSSvg1().append("</rect>\n");
		// ラベル書き込み
		Vector temp0 = SVGout.getStrings(currentNode.getTemplink().getDispStr());
		int gapY = 0;
		for(int i=0; i<temp0.size(); i++){
			currentNode.getSSvg1().append(new StringBuffer("<text x=\"").append(currentNode.getX1()+State.ADJUST_X).append("\" y=\"").append(currentNode.getY1()+State.ADJUST_Y+gapY)
			.append("\" font-size=\"").append(State.FONT_SIZE).append("\">").append(temp0.get(i)).append("</text>\n"));
			gapY+=State.ROWGAP;
		}
		currentNode.getSSvg1().append("\n");
		// S attributes
		currentNode.setSSvg0(currentNode.getSSvg1());
	}

	/**
	 * An empty when adds nothing to the count.
	 */
	public void cyclomaticCalc(TreeNode currentNode) {
		// S attributes
		currentNode.setCy0(0);
	}
}
