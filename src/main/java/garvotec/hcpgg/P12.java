/*
 * Passes a single Statement_head through as a Statement_list. x and top flow down unchanged, while
 * the child's y, bottom and height flow up, and the SVG and cyclomatic count are copied from the
 * child.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

public class P12 extends Production{
	/*
	 *  Statement_list -> Statement_head
	 */
	public P12(){
		setRuleNo(12);
		HichartNode lhs = new HichartNode();	// 左辺
		HichartNode rhs = new HichartNode();	// 右辺

		//Left Side
		lhs.setNodeLabel("Statement_list");
		lhs.setNodeID(0);
		setLhs(lhs);
		//Right Side
		rhs.setNodeLabel("Statement_head");
		rhs.setNodeID(1);
		setRhs(rhs);
	}
	// 継承属性値計算
	public void coordinateAttCalcI(TreeNode cstr){
		cstr.setX1(cstr.getX0());
		cstr.setTop1(cstr.getTop0());
		cstr.getChildren1().setX0(cstr.getX1());
		cstr.getChildren1().setTop0(cstr.getTop1());
	}
	// 合成属性値計算
	public void coordinateAttCalcS(TreeNode cstr){
		cstr.setY0(cstr.getY1());
		cstr.setBottom0(cstr.getBottom1());
		// A production-55 parent reads this list from slot 1; other parents, such as P11 and P13,
		// read slot 2.
		if(cstr.getParent().getProduction()==55){
			cstr.getParent().setY1(cstr.getY0());
			cstr.getParent().setBottom1(cstr.getBottom0());
		}else{
			cstr.getParent().setY2(cstr.getY0());
			cstr.getParent().setBottom2(cstr.getBottom0());
		}
		cstr.setX2(cstr.setY2(cstr.setTop2(cstr.setBottom2(cstr.setX3(cstr.setY3(cstr.setTop3(cstr.setBottom3(0))))))));
		// Height comes from the Statement_head child, so the child's synthesized step must run
		// first.
		cstr.setH1(cstr.getChildren1().getH1());
	}
	// 生成属性値計算
	public void genSvg(TreeNode cstr){
		cstr.setSSvg1(cstr.getChildren1().getSSvg0());
		cstr.setSSvg0(cstr.getSSvg1());
	}
	public void cyclomaticCalc(TreeNode n){
		if(n.getChildren1()!=null)
			n.setCy1(n.getChildren1().getCy0());
		n.setCy0(n.getCy1());
	}
}
