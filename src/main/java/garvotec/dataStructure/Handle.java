package garvotec.dataStructure;

public class Handle{
	// data
	private int number = 0;						// ハンドル番号
	private String label = null;				// ラベル
	private Handle back = null;					// 前のハンドル
	private Handle next = null;					// 後のハンドル
	private HichartNode hclink = null;			// ノードリンク
	// 先頭ハンドル、終端ハンドル
	private static Handle root;
	private static Handle end;		// endダミー

	// ================================================================
	// method
	// ================================================================
	/**
	 * ハンドル追加
	 * 引数のHichartNodeのリンクを指定して、ハンドルを追加する
	 * @param hcn
	 */
	public void addNode(HichartNode hcn){
		// Appends hcn just before the static end dummy, so setRoot must have run first; every
		// instance adds to the same shared list.
		Handle addNode = new Handle();
		addNode.next = new Handle();
		addNode.back = new Handle();
		addNode.hclink = hcn;
	
		// 追加ノードへのリンク設定
		this.getEnd().back.next = addNode;		// 最終ノードへのリンク
		addNode.back = this.end.back;			// 前ノードへのリンク
		addNode.next = this.end;				// 後ノードへのリンク
	
		// 終端ノードへのリンク
		addNode.next.back = addNode;
	}

	/**
	 * 番号設定
	 * @param n
	 */
	public void setNumber(int n){
		this.number = n;
	}

	/**
	 * 番号取得
	 */
	public int getNumber(){
		return this.number;
	}

	/**
	 * ラベル設定
	 * @param l
	 */
	public void setLabel(String l){
		this.label = l;
	}

	/**
	 * ラベル取得
	 */
	public String getLabel(){
		return this.label;
	}

	/**
	 * 次のハンドルへのリンク設定
	 * @param next
	 */
	public void setNext(Handle next){
		this.next = next;
	}

	/**
	 * 次のハンドル取得
	 */
	public Handle getNext(){
		return this.next;
	}

	// static
	/**
	 * ハンドリストの初期化
	 */
	public static void setRoot() {
		// 先頭、終端のインスタンス化
		root = new Handle();
		end = new Handle();
		
		// 先頭ハンドル、終端ハンドルのリンク
		root.next = end;
		end.back = root;
	}

	/**
	 * ルート要素の取得
	 */
	public static Handle getRoot(){
		return root;
	}

	/**
	 * ハンドリストの終端
	 * @return
	 */
	public static Handle getEnd(){
		return end;
	}

	/**
	 * 前へのリンク
	 * @return
	 */
	private Handle getBack(){
		return back;
	}

	/**
	 * HichartNodeリンク取得
	 */
	public HichartNode getHichartNode(){
		return hclink;
	}

	/*
	 * ハンドル部を表示するメソッド
	 */
	public void printHandle(){
		// Walks from the first handle after root and stops on reaching the end dummy, which is
		// never printed.
		Handle node = getRoot().next;								// ハンドルのルート取得

		while(node.next != null){	// ダミー終端まで取得
			if(node.hclink.getNodeLabel() !=null )
			System.out.println("ハンドル: "+ node.hclink.getNodeLabel());	// ラベル取得
			node = node.next;
		}
	}
	
}
