/*
 * Walks a derivation tree bottom-up, the second subtree before the first. Each node's production
 * computes its cyclomatic-number attribute only after both of that node's children are done.
 */
package garvotec.attribute;

import garvotec.dataStructure.TreeNode;
import garvotec.hcpgg.Production;
import garvotec.hcpgg.Productions;

/**
 * McCabeのサイクロマティック数を計算するクラス
 */
public class Cyclomatic {

	/** McCabeのサイクロマティック数 **/
	int num = 0;

	/**
     * サイクロマティック数を計算する
     */
	public static void calculation(TreeNode n){
		int p = 0;
		if(n.getChildren2() != null)
			calculation(n.getChildren2());

		if(n.getChildren1() != null)
			calculation(n.getChildren1());

		Productions ps = new Productions();
		Production pr = new Production();
		// Nodes whose production number maps to no Production are skipped but their subtrees are
		// still visited.
		pr = ps.getProduction(n.getProduction());
		if(pr != null)
			pr.cyclomaticCalc(n);
	}
}
