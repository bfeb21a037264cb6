/*
 * Defines a tree node with an ID, a type number, a label, a drawing position and size, and links
 * to its parent, two children and its older and younger brothers, so a node's child1 plus that
 * child's younger-brother chain forms one list of children. hichartListFormat makes a node the
 * child1 of a fresh root node, and the setChild and setYoungerBrother methods grow the tree,
 * setting the back-link to the parent or older brother. The recursive searches, match and
 * print_H_Node walk child1, then child2, then the younger brother, and the searches and match
 * carry their result in the static fields hit and matchFlag.
 */
package garvotec.dataStructure;

import java.awt.Point;
import java.util.Vector;

/**
 * Node を表すノード
 * (Nodeの定義に依存)
 */

public class HichartNode{
	// data
	private int nodeID = 0;							// ノードID
	/**
	 * Starts at -1, and copyNode carries it over to the copy.
	 */
	private int NodeTypeNumber = -1; 				// NodeTypeナンバー
	/**
	 * getDrawPoint returns this same Point object, so hichartListFormat moves it in place with
	 * setLocation instead of replacing it.
	 */
	private Point drawPoint = new Point(0, 0);		// 描画座標
	private Point nodeSize = new Point(0, 0);		// サイズ座標
	private int up = 0;								// ↑
	private int down = 0;							// ↓
	private String nodeLabel = "";					// ノードのラベル
	private String string = "";
	private String dispStr = "";

	// link
	private HichartNode parent = null;				// 親ノード
	private HichartNode child1 = null;				// 長兄
	private HichartNode child2 = null;				// 次兄
	private HichartNode olderBrother = null;		// 兄
	private HichartNode youngerBrother = null;		// 弟
	// root要素
	private HichartNode root;	
	// 探索に使用するノードの取得
	private static HichartNode hit;
	/**
	 * Shared by every match call, recursive ones included: each call sets it true, a mismatch
	 * anywhere sets it false, and callers read it after the recursion instead of the return value.
	 */
	private static boolean matchFlag = false;

	// ================================================================
	// method
	// ================================================================
	/**
	 * チャート構造 初期化
	 */
	public void hichartListFormat(){
		// The new root is a plain node with ID 0 and an empty label; it is stored in this node's
		// root field and then given this node as child1, and setChild1 already sets this node's
		// parent to it.
		root = new HichartNode();						// root要素のインスタンス作成
		root.setChild1(this);							// ルートの長兄へリンク設定
		this.setParent(root);							// 自分の親へルートのリンク設定
		// The parent here is the new root, so the root's own root field points to itself.
		this.getParent().root = root;					// 親からルートへのリンク設定
		Point point = new Point(10, 10);		// 描画座標
		Point point2 = new Point(60, 30);		// サイズ座標

		// ルートノード情報設定
		this.setNodeID(1);								// id設定
		// The stored Point is moved to (10, 10), while the size field takes point2 itself, with x
		// 60 and y 30.
		this.getDrawPoint().setLocation(point);			// 描画ポイントへのポインタ取得→位置設定
		this.setNodeSize(point2);						// ノードサイズ設定
		this.setNodeLabel("Module_packet");				// ルートノードのラベル設定
	}

	/**
	 * ノード探索（linkの無い探索）
	 * @param hn
	 * @param sid
	 * @return
	 */
	public HichartNode searchHichartNode(HichartNode hn, int sid){
		// Because hit is static, each recursive call clears it on entry and sets it on a match;
		// when a child call returns, the caller sees the match through hit and skips its remaining
		// branches, so the first match in the order child1 subtree, child2 subtree, younger
		// brothers is returned.
		hit = null;

		// 末端ノードの場合終了
		if(hn == null) return null;

		// ノードの一致　見つかった！　戻る
		if(hn.getNodeID() == sid){
			hit = hn;
			return hit;
		}
		// ヒットしなかった場合に再帰
		if(hit == null && hn.getChild1() != null)
			searchHichartNode(hn.getChild1(), sid);
		if(hit == null && hn.getChild2() != null)
			searchHichartNode(hn.getChild2(), sid);
		if(hit == null && hn.getYoungerBrother() != null)
			searchHichartNode(hn.getYoungerBrother(), sid);
		
		// Null when neither hn, its descendants, its younger brothers nor their subtrees have ID
		// sid; the parent and older brothers are never searched.
		return hit;
	}

	/**
	 * ラベルの一致を確認する
	 * @param hn
	 * @param sid
	 * @param label
	 * @return
	 */
	/* Hichart木からノードIDとラベルで比較しHichartNodeを探索 */
	public HichartNode searchHichartNode(HichartNode hn,int sid, String label) {
		// This form has no null check on hn, so callers must pass a node; the recursion itself
		// only follows non-null links. A node matches only when its ID equals sid and its label
		// compares equal to label.
		hit = null;
		/* ノードIDとラベルが一致 */
		if(hn.getNodeID() == sid && hn.getNodeLabel().compareTo(label) == 0){
			hit = hn;
			return hit;
		}

		/* ノードIDとラベルが一致しなかった場合に再帰 */
		if(hit == null && hn.getChild1() != null)
			searchHichartNode(hn.getChild1(), sid, label);
		if(hit == null && hn.getChild2() != null)
			searchHichartNode(hn.getChild2(), sid, label);
		if(hit == null && hn.getYoungerBrother() != null)
			searchHichartNode(hn.getYoungerBrother(), sid, label);

		return hit;
	}

	/**
	 * ノード探索（隣接ノードまで）
	 * @param sid
	 * @return
	 */
	public HichartNode searchHichartNode(int sid){
		// Looks only at this node and its direct neighbours, without recursion; the first in the
		// order self, parent, child1, child2, younger brother, older brother with ID sid wins, so
		// with ID 3 on both this node and its parent, this node is returned.
		hit = null;
		if(this.getNodeID() == sid){							/* ノードIDが一致した場合 */
			hit = this;										/* hitにnodeを格納 */
		}else if(this.getParent() != null &&
				this.getParent().getNodeID() == sid){			/* 親のIDが一致した場合 */
			hit = this.getParent();							/* hitにnodeを格納 */
		}else if(this.getChild1() != null &&
				this.getChild1().getNodeID() == sid){			/* 子供のIDが一致した場合 */
			hit = this.getChild1();							/* hitにnodeを格納 */
		}else if(this.getChild2() != null &&
				this.getChild2().getNodeID() == sid){
			hit = this.getChild2();
		}else if(this.getYoungerBrother() != null &&
				this.getYoungerBrother().getNodeID() == sid){	/* 弟のIDが一致した場合 */
			hit = this.getYoungerBrother();					/* hitにnodeを格納 */
		}else if(this.getOlderBrother() != null &&
				this.getOlderBrother().getNodeID() == sid){		/* 兄のIDが一致した場合 */
			hit = this.getOlderBrother();						/* hitにnodeを格納 */
		}
		return hit;
	}

	 /** HichartNodeリンク検索
	 * 引数のHichartNodeの接続関係が何なのか調べる
	 */
	 
	public int searchHichartNodeLink(HichartNode hn, int sid) {
		// A local that shadows the static hit; the codes are 1 parent, 2 child1, 3 older brother,
		// 4 younger brother, 5 child2, and -1 when hn is null or no neighbour has ID sid.
		int hit = -1;

		if(hn == null) return -1;

		// The checks stop at the first hit, so if both the parent and child2 have ID sid the
		// result is 1.
		if(hn.getParent() != null && hn.getParent().getNodeID() == sid)			// 親との接続関係
			hit = 1;
		else if(hn.getChild1() != null && hn.getChild1().getNodeID() == sid)	// 子１との接続関係
			hit = 2;
		else if(hn.getOlderBrother() != null && hn.getOlderBrother().getNodeID() == sid)	// 兄との接続関係
			hit = 3;
		else if(hn.getYoungerBrother() != null && hn.getYoungerBrother().getNodeID() == sid)// 弟との接続関係
			hit = 4;
		else if(hn.getChild2() != null && hn.getChild2().getNodeID() == sid)	// 子２との接続関係
			hit = 5;

		return hit;
	}

	 /**
	  * このHichartNodeの子供全てを格納して返す。
	  * @return list;
	  **/
	 
	public Vector searchChildren(){

		HichartNode temp = this;

		Vector list = new Vector();

		// Collects child1 and then each younger brother after it, in order; child2 and its
		// brothers are not included.
		if(temp.getChild1() != null){
			temp = temp.getChild1();
			list. add(temp);

			while(temp.getYoungerBrother() != null){
				temp = temp.getYoungerBrother();

				// 格納
				list.add(temp);
			}
		} else {
			// With no child1 the result is null, not an empty Vector, so callers must check for
			// null.
			list = null;
		}

		return list;
	}

	/**
	* match
	* 2つの引数のHichartNode木が等しいか否か調べる
	* @param hn1 調べた結果がtrueの場合ハンドルとなる
	* @param hn2 調べるノード
	* @return result  結果(true or false)
	*/
	public static boolean match(HichartNode hn1,HichartNode hn2){
		// Compares shape and labels: both trees need child1, child2 and a younger brother in the
		// same places and equal labels at every node; IDs, parents and older brothers are not
		// compared. The flag is reset on entry, so its value after a recursive call is that
		// subtree's result.
		matchFlag = true;

		if(hn1 == null || hn2 == null) return false;

		// 子が有る場合、ない場合もある
		if(hn1.getChild1() !=null && hn2.getChild1() !=null ){
			// The return value is dropped; a mismatch below leaves matchFlag false, which skips
			// the child2 and younger-brother recursions and makes the final label check give
			// false.
			match(hn1.getChild1(),hn2.getChild1());
		}
		else if(hn1.getChild1() == null && hn2.getChild1() != null
			|| hn1.getChild1() != null && hn2.getChild1() == null ){
				// Reached when only one side has child1, for example hn1 with a child and hn2 a
				// leaf, and the walk ends at once.
				matchFlag = false;
				return matchFlag;
		}

		if(hn1.getChild2() !=null && hn2.getChild2() !=null && matchFlag){
			match(hn1.getChild2(),hn2.getChild2());
		}
		else if(hn1.getChild2() == null && hn2.getChild2() != null
			|| hn1.getChild2() != null && hn2.getChild2() == null ){
				matchFlag = false;
				return matchFlag;
		}
		// 弟を持っている場合
		if(hn1.getYoungerBrother() != null && hn2.getYoungerBrother()!=null && matchFlag){
			match(hn1.getYoungerBrother(),hn2.getYoungerBrother());
		}else if(hn1.getYoungerBrother() == null && hn2.getYoungerBrother() != null
			|| hn1.getYoungerBrother() != null && hn2.getYoungerBrother() == null){
				matchFlag = false;
				return matchFlag;
		}

	 // 子、兄弟が一致し、ラベルが一致している場合
	 if(matchFlag && hn1.getNodeLabel().compareTo(hn2.getNodeLabel()) == 0)
		 matchFlag = true;
	 // 子、兄弟の不一致、またはラベルが違う
	 else
		 matchFlag = false;
	 return matchFlag;
   }
   
   /**
	* 子も兄弟もリンクが無い時、true
	* @param hn
	* @return
	*/
   public boolean checkNullLink(HichartNode hn) {
	   // A null node gives false. The parent link is not checked, so a node with a parent but no
	   // children or brothers gives true.
	   if(hn == null) return false;

	   // 子供、兄弟がない場合
	   if( hn.getChild1() == null &&
			   hn.getChild2() == null &&
			   hn.getYoungerBrother() == null &&
			   hn.getOlderBrother() == null )
		   return true;

	   return false;
   }

   /**
	* ノードの複製
	*/
   public HichartNode copyNode() {
		// Only the ID, type number and label are copied; the new node has no links and keeps the
		// default position, size, up, down and strings.
		HichartNode dest = new HichartNode();
		/* 各変数をコピーする */
		dest.setNodeID(this.getNodeID());
		
		dest.setNodeTypeNumber(this.getNodeTypeNumber());
		dest.setNodeLabel(this.getNodeLabel());
		/* 変数をコピーし終った後 */
		return dest;
	}
	/**
	* hichartツリーを表示する
	* @param hn 表示するツリーのルートノード
	*/
	public static void print_H_Node(HichartNode hn){
		// Prints in preorder: the node's ID, label, parent ID and older brother ID, then child1's
		// subtree, child2's subtree and the younger brother, each recursion preceded by its own
		// marker line.
		if(hn == null) return;
	
		System.out.println("--------------------------------------------------------------------");
		System.out.println("nodeId:"+hn.getNodeID());
		System.out.println("nodeLabel:"+hn.getNodeLabel());
		if(hn.getParent() != null)	System.out.println("parent:"+hn.getParent().getNodeID());
		if(hn.getOlderBrother() != null)	System.out.println("olderBrother:"+hn.getOlderBrother().getNodeID());
		System.out.println("");
		
		if(hn.getChild1() != null ){
			System.out.println("子供有");
			print_H_Node(hn.getChild1());
		}	
		if(hn.getChild2() != null ){
			System.out.println("子供有");
			print_H_Node(hn.getChild2());
		}
		if(hn.getYoungerBrother() != null ){
			System.out.println("弟有");
			print_H_Node(hn.getYoungerBrother());
		}
	}
	
	// ================================================================
	// 設定/取得メソッド
	// ================================================================
	/* 親ノードのリンク設定 */
	public void setParent(HichartNode parent) {
		this.parent = parent;
	}

	/**
	 * 親ノードの取得
	 * @return
	 */
	public HichartNode getParent() {
		return parent;
	}

	/**
	 * ノードID
	 * @param nodeID
	 */
	public void setNodeID(int nodeID) {
		this.nodeID = nodeID;
	}
	/**
	 * ノードIDの取得
	 * @return
	 */
	public int getNodeID() {
		return nodeID;
	}

	/**
	 * ノードタイプナンバー
	 * @param nodeTypeNumber
	 */
	public void setNodeTypeNumber(int nodeTypeNumber) {
		NodeTypeNumber = nodeTypeNumber;
	}
	/**
	 * ノードタイプナンバーの取得
	 * @return
	 */
	public int getNodeTypeNumber() {
		return NodeTypeNumber;
	}

	/**
	 * 描画座標
	 * @param drawPoint
	 */
	public void setDrawPoint(Point drawPoint) {
		this.drawPoint = drawPoint;
	}
	/**
	 * 描画座標
	 * @return
	 */
	public Point getDrawPoint() {
		return drawPoint;
	}

	/**
	 * ノードサイズ
	 * @param nodeSize
	 */
	public void setNodeSize(Point nodeSize) {
		this.nodeSize = nodeSize;
	}
	/**
	 * ノードサイズの取得
	 * @return
	 */
	public Point getNodeSize() {
		return nodeSize;
	}

	/**
	 * up
	 * @param up
	 */
	public void setUp(int up) {
		this.up = up;
	}
	/**
	 * up
	 * @return
	 */
	public int getUp() {
		return up;
	}

	/**
	 * down
	 * @param down
	 */
	public void setDown(int down) {
		this.down = down;
	}
	/**
	 * down
	 * @return
	 */
	public int getDown() {
		return down;
	}

	/**
	 * ノードラベル
	 * @param nodeLabel
	 */
	public void setNodeLabel(String nodeLabel) {
		this.nodeLabel = nodeLabel;
	}
	/**
	 * ノードラベルの取得
	 * @return
	 */
	public String getNodeLabel() {
		return nodeLabel;
	}

	/**
	 * 文字列設定
	 * @param string
	 */
	public void setString(String string) {
		this.string = string;
	}
	/**
	 * 文字列の取得
	 * @return
	 */
	public String getString() {
		return string;
	}

	/**
	 * child1設定
	 * @param child
	 */
	public void setChild1(HichartNode child) {
		this.child1 = child;
		// Also points the child's parent back to this node, so child must not be null; the child's
		// brother links are left as they are.
		this.child1.setParent(this);
	}

	/**
	 * child2設定
	 * @param child
	 */
	public void setChild2(HichartNode child) {
		this.child2 = child;
		this.child2.setParent(this);
	}
	/**
	 * IDとラベルを設定
	 * @param id
	 * @param label
	 */
	/* child1を作成するときに使用する */
	public void setChild1(int id, String label){
		// Replaces any existing child1 with a new node, so the old child1 subtree is no longer
		// reachable from this node.
		this.child1 = new HichartNode();
		this.child1.setNodeID(id);
		this.child1.setNodeLabel(label);
		this.child1.setParent(this);			/* 親に自分を設定 */
	}
	public void setChild2(int id, String label){
		this.child2 = new HichartNode();
		this.child2.setNodeID(id);
		this.child2.setNodeLabel(label);
		this.child2.setParent(this);			/* 親に自分を設定 */
	}
	/**
	 * child1の取得
	 * @return
	 */
	public HichartNode getChild1() {
		return child1;
	}
	/**
	 * child2の取得
	 * @return
	 */
	public HichartNode getChild2() {
		return child2;
	}

	/**
	 * 兄設定
	 * @param olderBrother
	 */
	public void setOlderBrother(HichartNode olderBrother) {
		this.olderBrother = olderBrother;
	}
	/**
	 * 兄の取得
	 * @return
	 */
	public HichartNode getOlderBrother() {
		return olderBrother;
	}

	/**
	 * 弟設定
	 * @param youngerBrother
	 */
	public void setYoungerBrother(HichartNode youngerBrother) {
		this.youngerBrother = youngerBrother;
		// Sets the reverse link, so youngerBrother must not be null; its parent link is left
		// unchanged.
		this.youngerBrother.setOlderBrother(this);
	}
	/**
	 * IDとラベルを設定
	 * @param id
	 * @param label
	 */
	/* youngerBrotherを作成するときに使用する */
	public void setYoungerBrother(int id, String label){
		// Only the olderBrother back-link is set, so the new brother's parent stays null.
		this.youngerBrother = new HichartNode();
		this.youngerBrother.setNodeID(id);
		this.youngerBrother.setNodeLabel(label);
		this.youngerBrother.setOlderBrother(this);	/* お兄ちゃんに自分を設定 */
	}
	/**
	 * 弟の取得
	 * @return
	 */
	public HichartNode getYoungerBrother() {
		return youngerBrother;
	}
	
	// root
	public HichartNode getRoot(){
		return root;
	}
	/* ルートノードをセットする */
	public void setRoot(HichartNode hn){
		this.root = hn;
	}
   
	// ================================================================
	// util
	// ================================================================
	/**
	 * 画面表示
	 * @param str
	 */
	public void setDispStr(String str){
		this.dispStr = str;
	}
	public String getDispStr(){
		return this.dispStr;
	}

}
