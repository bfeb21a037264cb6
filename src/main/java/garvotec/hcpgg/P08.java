/*
 * Lays out Explanation_module_algorithm -> Module_algorithm as a pass-through. The node's x and
 * top go down to its single child. The child's y, bottom, height, SVG and cyclomatic count come
 * back up unchanged, and y and bottom are reported in the parent's slot 2.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

public class P08 extends Production{
	/*
	 * Explanation_module_algorithm -> Module_algorithm
	 */
	public P08(){
		setRuleNo(8);
		HichartNode lhs = new HichartNode();	// 左辺
		HichartNode rhs = new HichartNode();	// 右辺
		//Left Side
		lhs.setNodeLabel("Explanation_module_algorithm");
		lhs.setNodeID(0);
		setLhs(lhs);	// Set Left side
		//Right Side
		rhs.setNodeLabel("Module_algorithm");
		rhs.setNodeID(1);
		setRhs(rhs);	// Set Right side
	}
	// 継承属性値計算(SVG属性値だけコピー)
	public void coordinateAttCalcI(TreeNode n){
		n.setX1(n.getX0());
		n.setTop1(n.getTop0());
		n.getChildren1().setX0(n.getX1());
		n.getChildren1().setTop0(n.getTop1());
	}
	// 合成属性値計算
	public void coordinateAttCalcS(TreeNode n){
		// Y1 and Bottom1 are written by the Module_algorithm child, since P11 uses slot 1 for any
		// parent other than production 9; that child's synthesized step must run first.
		n.setY0(n.getY1());
		n.setBottom0(n.getBottom1());
		n.getParent().setY2(n.getY0());
		n.getParent().setBottom2(n.getBottom0());
		n.setX2(n.setY2(n.setTop2(n.setBottom2(n.setX3(n.setY3(n.setTop3(n.setBottom3(0))))))));
		n.setH1(n.getChildren1().getH1());
	}
	// 生成属性値計算(SVG要素値だけコピー)
	public void genSvg(TreeNode n){
		n.setSSvg1(n.getChildren1().getSSvg0());
		n.setSSvg0(n.getSSvg1());
	}
	public void cyclomaticCalc(TreeNode n){
		if(n.getChildren1()!=null)
			n.setCy1(n.getChildren1().getCy0());
		n.setCy0(n.getCy1());
	}
}
