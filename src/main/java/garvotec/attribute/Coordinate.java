/*
 * Computes coordinate attributes for every node of a derivation tree in two walks driven by a
 * stack. The first walk visits each parent before its children, and the first child before the
 * second. It runs each node's production inherited computation and gives leaf nodes Y positions
 * stacked one below another. The second walk visits children before parents and runs the
 * synthesized computation. Both walks share one stack and the leafY and maxHeight counters, so a
 * second coordinateCalc on the same instance continues from the leafY where the first call
 * stopped.
 */
package garvotec.attribute;

import garvotec.dataStructure.TreeNode;
import garvotec.hcpgg.Production;
import garvotec.hcpgg.Productions;

import java.util.EmptyStackException;
import java.util.Stack;

/**
 * 各ノード座標を計算するクラス<br>
 * 子ノードの座標が親ノードの座標の決定に必要なので、座標の左下隅を基準にする。
 */
public class Coordinate {

	boolean end_flag = false;	/**再帰処理がすべて終了すればtrue*/
	Stack c_stack = new Stack();/**座標設定のためのスタック*/
	int leafY = 10;				/**プログラム領域に配置される葉ノードのY座標*/
	int maxHeight = 0;			/**プログラム領域に配置されるノードの最大の高さ*/

    /**
     * コンストラクタ
     */
    public Coordinate(){
    }

    /**
     * 座標計算処理
     * @param n ルートノード
     * @see Coordinate#pre(TreeNode)
	 * @see Coordinate#post(TreeNode)
     */
    public void coordinateCalc(TreeNode n){
    	// The inherited pass must finish first, because the synthesized pass reads leaf Y
    	// positions and H1 heights that the inherited pass sets.
    	pre(n);
   		post(n);
    }

    /**
     * 行番号、アクション行、空行の各X,Y座標を決定する
     * @param n TreeNode
     */
    private void pre(TreeNode n){
    	TreeNode tmp = new TreeNode();
    	Productions ps = new Productions();
    	Production pr = new Production();

    	coordinate_stack_push(n);
		while(checkEmpty() == false){
			tmp = coordinate_stack_pop();
			pr = ps.getProduction(tmp.getProduction());
			if(pr != null){
				pr.coordinateAttCalcI(tmp);
				// maxHeight holds the tallest H1 seen since the last leaf, so the next leaf row is
				// placed below it.
				if(maxHeight < tmp.getH1()) maxHeight = tmp.getH1();
			}

			// The second child is pushed first so the first child pops next. This makes a preorder
			// walk that reaches leaves from top to bottom.
			if(tmp.getChildren2() != null)
				coordinate_stack_push(tmp.getChildren2());
			if(tmp.getChildren1() != null)
				coordinate_stack_push(tmp.getChildren1());
			// A leaf takes the current row. leafY then advances by the tallest height since the
			// previous leaf plus this node's gap. For example, leafY 10, maxHeight 30 and gap 12
			// put the next leaf at 52.
			if(tmp.getChildren1() == null && tmp.getChildren2() == null){
				tmp.setY1(leafY);
				leafY = leafY + maxHeight + tmp.getGapY();
				maxHeight = 0;
			}
		}
	}

    /**
     * prog_partの各X,Y座標を決定する
     * @param n TreeNode
     */
    private void post(TreeNode n){
    	TreeNode tmp = new TreeNode();
    	Productions ps = new Productions();
		Production pr = new Production();

		coordinate_stack_push(n);
		while(checkEmpty() == false){
			tmp = coordinate_stack_pop();
			// Visit counts let one stack do a postorder walk. At 0 the node is pushed back with
			// its first child on top; at 1 it is pushed back with its second child on top. At 2
			// both subtrees are done, so the synthesized attributes can use the children's
			// results.
			if(tmp.getVisit() == 0){
				tmp.setVisit(1);
				coordinate_stack_push(tmp);
				if(tmp.getChildren1() != null)
					coordinate_stack_push(tmp.getChildren1());
			}else if(tmp.getVisit() == 1){
				tmp.setVisit(2);
				coordinate_stack_push(tmp);
				if(tmp.getChildren2() != null)
					coordinate_stack_push(tmp.getChildren2());
			}else{
				pr = ps.getProduction(tmp.getProduction());
				if(pr != null)
					pr.coordinateAttCalcS(tmp);
			}
		}
	}

    public void printInfo(TreeNode n){
    	System.out.println("生成規則:" + n.getProduction()
				+ "\tx0座標:" + n.getX0()
				+ "\tx1座標:" + n.getX1()
				+ "\tx2座標:" + n.getX2()
				+ "\tx3座標:" + n.getX3()
				+ "\ty0座標:" + n.getY0()
				+ "\ty1座標:" + n.getY1()
				+ "\ty2座標:" + n.getY2()
				+ "\ty3座標:" + n.getY3()
				+ "\ttop0座標" + n.getTop0()
				+ "\ttop1座標" + n.getTop1()
				+ "\ttop2座標" + n.getTop2()
				+ "\ttop3座標:" + n.getTop3()
				+ "\tbottom0座標" + n.getBottom0()
				+ "\tbottom1座標" + n.getBottom1()
				+ "\tbottom2座標" + n.getBottom2()
				+ "\tbottom3座標:" + n.getBottom3()
				+ " W1幅" + n.getW1()
				+ " H1高さ" + n.getH1());
    }

    /**
     * スタックに要素をプッシュする
	 * @param tn TreeNode
	 */
	private void coordinate_stack_push(TreeNode tn){
		try{
			c_stack.push(tn);
		}catch(EmptyStackException e){
		}
	}

    /**
     * スタックから要素をポップする
	 * 空の場合はnullを返す
	 * @return TreeNode
	 */
	private TreeNode coordinate_stack_pop(){
		TreeNode tn = new TreeNode();

		try{
			// This returns null only when the stack is empty. Both loops test checkEmpty before
			// popping, so they never receive it.
			if(c_stack.empty()==true)	return null;
			tn = (TreeNode)c_stack.pop();
		}catch(EmptyStackException e){}

		return tn;
	}

	/**
	 * スタックが空かどうかを検査する
	 * @return boolean スタックが空ならtrue
	 */
	private boolean checkEmpty(){
		if(c_stack.empty())
			return true;
		else
			return false;
	}


}
