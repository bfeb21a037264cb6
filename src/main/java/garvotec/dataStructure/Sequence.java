/*
 * Keeps a doubly linked list of entries, each pairing a Vector of before nodes with a production
 * number and one after node, between static root and end sentinels shared by all instances.
 * initialize must run first: the static initializers create root and end unlinked, and setRoot
 * links them so that add can insert each new entry just before end. printSequence walks the list
 * from root, and sequence_end_p cuts it off at a given entry.
 */
package garvotec.dataStructure;

import java.util.Vector;

/**
 * シーケンスを管理するクラス
 * root
 * end
 */
public class Sequence{
	// =============================
	//	data
	// =============================
	// シーケンスデータ
	private Vector before = new Vector();						// 適用される前
	/**
	 * Stays -1 until set; printSequence shows it only for entries that have an after node.
	 */
	private int productionNumber = -1;		// p_number(デフォルトは-1)
	private HichartNode after = null;							// 適用される後

	//  sequence list
	private String label = "";  			   // test用ラベル
	// ツリー上のシーケンス
	private Sequence back = null;			// 前のシーケンス(前部とリンク)
	private Sequence next = null;			// 次のシーケンス(後部とリンク)
	/**
	 * setRoot replaces both; until then root.next is null and end.back is null, so add has no last
	 * entry to link from.
	 */
	private static Sequence root = new Sequence();	// 始点 ルート
	private static Sequence end = new Sequence();	// 終端
	private TreeNode parentTreeNode = null;	// 親シーケンスになるツリーノード

	// =============================
	//	method
	// =============================
	public static void initialize() {
		// シーケンスの初期化(ルートを生成)
		setRoot();
	}

	/**
	 * シーケンス系列を表示する。
	 */
	public void printSequence(){
		Sequence sq = null;
		sq = getRoot();

		int i = 0;
		HichartNode temp = null;

		// 終端へ
		while(sq.next != null){
			if(sq.getAfter() != null){
				System.out.println("--------------------------------------------------------------------");
				System.out.print(" p_number: "+sq.getProductionNumber() + "     after: "+sq.getAfter().getNodeID() );
			}
			for(i=0; i<sq.before.size(); i++){
				if(sq.before.get(i)!=null){
					temp = (HichartNode)sq.before.get(i);
					System.out.print("     before["+i+"]: "+temp.getNodeID() );
				}
			}

			System.out.println("");
			System.out.println("--------------------------------------------------------------------");

			sq = sq.next;
		}
	}

	/**
	 * シーケンスsをEnd（終端シーケンス）で置き換える。
	 * @param s
	 */
	public void sequence_end_p(Sequence s){
		// Links s's predecessor straight to end, dropping s and every entry after it from the
		// list; s needs a back link, so it cannot be root.
		s.getBack().setNext(end);
		end.setBack(s.getBack());			// 一つ前はsの前のシーケンス
	}

	// =============================
	//	シーケンス用static method
	// =============================
	/* シーケンスリストを初期化 */
	private static void setRoot(){
		// rootとendのインスタンス生成
		root = new Sequence();
		end = new Sequence();
		// rootとendをつなげる
		root.next = end;
		end.back = root;
		root.label = "root";
		end.label = "end";
	}

	/**
	 * シーケンスルートを取得
	 * @return
	 */
	public static Sequence getRoot(){
		return root;
	}

    /**
     * シーケンスの追加
     * @param node_b
     * @param p_n
     * @param node_a
     */
    public void add(Vector node_b, int p_n, HichartNode node_a){

	  Sequence newNode = new Sequence();
      newNode.before = node_b;							// beforeリンクの設定
      newNode.productionNumber = p_n;					// プロダクション番号の設定
      newNode.after = node_a;							// afterリンクの設定

      // endシーケンスの一つ前に追加
      getEnd().back.next = newNode;
      newNode.next = getEnd();							// 次のシーケンス
      newNode.back = getEnd().back;						// 一つ前のシーケンス
      getEnd().back = newNode;
    }

	/**
	 * シーケンス終端を取得
	 * 終端リンク
	 * @return
	 */
	public static Sequence getEnd(){
		return end;
	}

	/**
	 * 適応プロダクション番号の設定
	 * p_number
	 * @param p_number
	 */
	public void setProductionNumber(int p_number){
		this.productionNumber = p_number;
	}
	public int getProductionNumber(){
		return this.productionNumber;
	}

	/**
	 * 変更後グラフ
	 * @param after
	 */
	public void setAfter(HichartNode after){
		this.after = after;
	}
	public HichartNode getAfter(){
		return this.after;
	}

	public void setBack(Sequence back){
		this.back = back;
	}
	public Sequence getBack(){
		return this.back;
	}

	public void setNext(Sequence next){
		this.next = next;
	}

	public Sequence getNext(){
		return this.next;
	}

	public void setBefore(Vector before){
		this.before = before;
	}

	public Vector getBefore(){
		return this.before;
	}

	public String getLabel(){
		return this.label;
	}

	public void setParentTreeNode(TreeNode current) {
		this.parentTreeNode = current;
	}
	public TreeNode getParentTreeNode(){
		return this.parentTreeNode;
	}

}
