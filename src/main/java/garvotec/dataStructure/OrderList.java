/*
 * Static helpers over a Vector of HichartNode, where two nodes count as equal when their IDs are
 * the same and their labels compare equal. search and getSubscript scan from index 0 and stop at
 * the first equal element, and remove uses getSubscript to delete a node and everything under it.
 */
package garvotec.dataStructure;

import java.util.Vector;

public class OrderList{
	
	// =============================
	//	method
	// =============================
	
	private static HichartNode tempNode;		//　引数をキャストするための要素
	
	 /**
	  * 全探索により引数のHichartNodeと等しいものが存在するか調べ、追加するか否か判断する。
	  * @param orderList, target: 引数
	  * @return boolean: targetと等しい要素が含まれているならtrue、含まれていないならfalseを返す
	  **/
	public static boolean search( Vector orderList, HichartNode target ){
		for(int i=0;i<orderList.size();i++){
			// Each element is cast to HichartNode, so a Vector holding another type throws
			// ClassCastException here.
			tempNode = (HichartNode)orderList.get(i);
			if(	tempNode.getNodeID() ==
				target.getNodeID() ){
				if(tempNode.getNodeLabel().
						compareTo(target.getNodeLabel()) == 0){
					return true;
				}
			}
		}		
		return false;
	}

	/**
	  * Vector内の、引数のHichartNodeと等しい要素の添字を返すメソッド
	  * @param orderList, target: 引数
	  * @return int  targetと等しい要素の添字(無い場合は-1)
	  **/
	public static int getSubscript( Vector orderList, HichartNode target ){
		for(int i=0;i<orderList.size();i++){
			tempNode = (HichartNode)orderList.get(i);
			if(	tempNode.getNodeID() ==
				target.getNodeID() ){
				if(tempNode.getNodeLabel().
						compareTo(target.getNodeLabel()) == 0){
					return i;
				}
			}
		}		
		return -1;
	}
	
	/**
	 * VectorからHichartNodeとその子、弟を削除する
	 * @param orderList
	 * @return Vector
	 */
	public static Vector remove(Vector orderList, HichartNode handle){
		// Removes the child1 subtree, the child2 subtree and the younger brothers before this
		// node; each visited node removes only the first equal element, and the same Vector is
		// changed in place and returned.
		HichartNode temp = handle;
		int subscript = 0;							// Vectorの添字取得
		
		if(temp.getChild1() != null)	
			orderList = remove(orderList, temp.getChild1());
		if(temp.getChild2() != null)	
			orderList = remove(orderList, temp.getChild2());
		if(temp.getYoungerBrother() != null) 
			orderList = remove(orderList, temp.getYoungerBrother()); 
		
		// NodeIDとラベルの一致を調べて削除
		subscript = getSubscript(orderList, temp);
		if(subscript != -1) orderList.remove(subscript);
		
		return orderList;
	}
	
}
