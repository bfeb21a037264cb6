/*
 * Keeps a doubly linked list of edges between TempNode entries, bracketed by static root and end
 * sentinels, and walked with a shared static cursor, work, that most static methods reset to root.
 * format must run first to create the sentinels and link them; insert then adds each new edge just
 * before end, taking its ID, endpoint node IDs and type from State and its drawing points from the
 * two nodes' positions and sizes. Edges are found by ID, by State's before/after pair or by a
 * click hit test, and are unlinked by node pair or by reference. updatePoint recomputes every
 * drawing point after nodes move. Because root, end and work are static, every instance shares
 * this one list.
 */
package garvotec.dataStructure;

import garvotec.State;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

public class TempEdge implements Serializable{
        //ノードと矢印の関係を定義するクラス
        private static final String ROOT = "root";
	private static final String END = "end";
        /**
         * Labels given to type 1 and type 2 edges in insert.
         */
        private static final String PtoC = "pc";
        private static final String OtoY = "oy";

        private int edge_type = 0;     //0:なにも無し　1:親->子　2:兄->弟
        /**
         * Taken from State's edge counter in insert; both sentinels use 0.
         */
        private int edgeID = 0;
	/**
	 * -1 marks "no node"; the sentinels keep -1 for both ends.
	 */
	private int from_node = -1;
	private int to_node = -1;
        private String label;
        /**
         * Stay null until insert fills them, so the sentinels never have drawing points.
         */
        private Point edgeBeginPoint = null;
        private Point edgeEndPoint = null;
        private TempEdge next = null;  //次のエッジ
        private TempEdge back = null;  //アクセスを簡単にするための逆リンク

        private static TempEdge root;
        private static TempEdge end;
        /**
         * Shared cursor, repositioned at the start of each walk, so a walk leaves it wherever it
         * stopped.
         */
        private static TempEdge work;

        //rootとendノードを作成しつなげる
        public void format(){
                // Both sentinels are created before they are linked, because the linking below
                // dereferences both static fields.
                setRootEdge();
                setEndEdge();
                //rootとendノードをつなげる
                getRoot().setNext(end);
                end.setBack(root);
        }

        //テンポラリ作成
        public static void insert(){
                // The tail's predecessor is the last real edge, or root when the list is empty, so
                // the new edge always goes right before end.
                work = getEnd().getBack();
                work.setNext(new TempEdge());
                work.getNext().setBack(work);
                work = work.getNext();

                // The counter is read here and bumped only after the edge is linked, so
                // consecutive inserts get consecutive IDs.
                work.setEdgeID(State.getEdgeNum());
                work.setFrom_node(State.getBefore());
                work.setTo_node(State.getAfter());

                //つなぎ直し
                work.setNext(end);
                getEnd().setBack(work);

                //端からノードへ描画するように
                //インスタンス初期化
                work.edgeBeginPoint = new Point();
                work.edgeEndPoint = new Point();

                //関係の持つノードの中心へ直線を描画するように変更
                //ノード検索
                //始点のセット
                TempNode beginNode = TempNode.searchTempNode(State.getBefore());
                TempNode endNode = TempNode.searchTempNode(State.getAfter());
                // The start sits at the right edge, halfway down the source node; for example,
                // draw point (100,50) and size (80,40) give (180,70).
                work.edgeBeginPoint.setLocation(beginNode.getDrawPoint().getX() + beginNode.getNodeSize().getX(),
                                                                                beginNode.getDrawPoint().getY() + beginNode.getNodeSize().getY() / 2);
                // The end sits at the left edge, halfway down the target node; for example, draw
                // point (300,20) and size (60,30) give (300,35).
                work.edgeEndPoint.setLocation(endNode.getDrawPoint().getX(),
                                                                           endNode.getDrawPoint().getY() + endNode.getNodeSize().getY()/2);



                State.setEdgeNum(State.getEdgeNum()+1);

                /********************各関係に対する値をセットする********************/

                switch(State.getEdgeType()){
                        case 1:
                                // After relinking, end.getBack() is the edge just inserted, so
                                // this is the same object as work.
                                getEnd().getBack().setEdge_type(State.getEdgeType());
                                getEnd().getBack().setLabel(PtoC);

                                TempNode temp = TempNode.searchTempNode(State.getBefore());
                                // The relation is written on both nodes: the parent records the
                                // child ID and the child records the parent ID.
                                temp.setChild_num(State.getAfter());
                                temp = TempNode.searchTempNode(State.getAfter());
                                temp.setParentNum(State.getBefore());

                                break;
                        case 2:
                                getEnd().getBack().setEdge_type(State.getEdgeType());
                                getEnd().getBack().setLabel(OtoY);

                                temp = TempNode.searchTempNode(State.getBefore());
                                // As with parent and child, the older sibling gets the younger's
                                // ID and the younger gets the older's.
                                temp.setYoungerBrotherNum(State.getAfter());
                                temp = TempNode.searchTempNode(State.getAfter());
                                temp.setOldBrotherNum(State.getBefore());
                                break;
                        default:
                                break;
                }
        }

        //テンポラリエッジの削除
        //引数に渡された2つのノードIDを結ぶエッジが削除される
        //主にノード削除の際に関係するエッジを削除する
        public static void delete(int id1, int id2){
                //ワークポインタを戻す
                work = getRoot();

                TempEdge test = work;

                while(work.getLabel().compareTo(END) != 0){
                        if((work.from_node == id1 && work.to_node == id2)
                         || (work.from_node == id2 && work.to_node == id1)){
                                //一つ前のポインタと次のポインタをつなげる
                                work.getBack().setNext(work.getNext());
                                work.getNext().setBack(work.getBack());
                        }
                        work = work.getNext();
                }
        }

        //渡されたエッジを削除
        public static void delete(TempEdge temp){
                //ワークポインタを戻す
                work = getRoot();

                TempEdge test = work;

                while(work.getLabel().compareTo(END) != 0){
                        if(work == temp){
                                //一つ前のポインタと次のポインタをつなげる
                                work.getBack().setNext(work.getNext());
                                work.getNext().setBack(work.getBack());
                                break;
                        }
                        work = work.getNext();
                }
        }

        //渡されたIDでワーク変数を戻す
        public static TempEdge searchEdge(int id){
                //ワーク変数の場所を戻す
                work = getRoot();
                TempEdge test = work;
                while(work.getLabel().compareTo(END) != 0){
                        // Prints each visited edge's ID beside the requested one.
                        System.out.println("work .id"+ work.getEdgeID() + " id: " + id);
                        if(work.getEdgeID() == id){
                                return work;
                        }
                        work = work.getNext();
                }
                return null;
        }

        //このクラスはワーク変数の為上の関数をコピー関数として作成
        public static boolean searchEdge(){
                //ワーク変数の場所を戻す
                work = getRoot();
                while(work.from_node != State.getBefore() || work.to_node != State.getAfter()){
                        // The tail is checked only after the pair test fails, so the loop stops at
                        // end instead of running past it.
                        if(work.getLabel().compareTo(END) == 0){
                                return false;
                        }
                        work = work.getNext();
                }
                return true;
        }

        //クリック位置にある矢印を検索し、ヒットしたIDをセットする
        public static void searchEdge(Point clickPoint){
                //最初のノードを取得するため、Nextを取得
                TempEdge work = getRoot().getNext();
                //初期化されていない場合の場所ははじく

                //始点と終点が有る場合のみ矩形検索をする(多重初期化チェック)
                if(work.edgeBeginPoint != null && work.edgeEndPoint != null){
                        //終端symモデルに到達するまでループ
                        while(work.getLabel().compareTo(END) != 0){
                                //まずはじめに始点終点から矩形を作成する
                                //始点の位置は作成済みであるため使う
                                //終点から始点を引いたものを当たり判定にする
                                //始点のデータがマイナスだと矩形が作れなくなるため確認

                                int leftUpperX, leftUpperY;
                                int rightLowerX, rightLowerY;

                                // Builds the edge's bounding box from whichever endpoint is
                                // further left; the width has no minimum.
                                if(work.edgeBeginPoint.x < work.edgeEndPoint.x){
                                        //左上
                                        leftUpperX = work.edgeBeginPoint.x;
                                        //右下の長さ
                                        rightLowerX = work.edgeEndPoint.x - work.edgeBeginPoint.x;
                                }else{
                                        //左上
                                        leftUpperX = work.edgeEndPoint.x;
                                        //右下の長さ
                                        rightLowerX = work.edgeBeginPoint.x - work.edgeEndPoint.x;
                                }
                                // The height is at least 10, so a nearly horizontal arrow still
                                // has a clickable band. For example, begin (180,70) and end
                                // (300,72) give a box of x 180, y 70, width 120 and height 10.
                                if(work.edgeBeginPoint.y < work.edgeEndPoint.y){
                                        //左上
                                        leftUpperY = work.edgeBeginPoint.y;
                                        //右下の長さ
                                        if((work.edgeEndPoint.y - work.edgeBeginPoint.y) < 10){
                                                //高さが小さすぎる場合は最低10にする
                                                rightLowerY = 10;
                                        }else{
                                                rightLowerY = work.edgeEndPoint.y - work.edgeBeginPoint.y;
                                        }
                                }else{
                                        //左上
                                        leftUpperY = work.edgeEndPoint.y;
                                        //右下の長さ
                                        if((work.edgeBeginPoint.y - work.edgeEndPoint.y) < 10){
                                                //高さが小さすぎる場合は最低10にする
                                                rightLowerY = 10;
                                        }else{
                                                rightLowerY = work.edgeBeginPoint.y - work.edgeEndPoint.y;
                                        }
                                }

                                //上の当たり判定を構造体にいれる
                                Rectangle rect = new Rectangle(leftUpperX, leftUpperY, rightLowerX, rightLowerY);

                                System.out.print("edgeID: " + work.getEdgeID() + " ");
                                System.out.println(rect);
                                
                                System.out.println("クリック点:" + clickPoint);

                                //矩形検索をする-範囲内に収まっているかを判断する
                                if(rect.contains(clickPoint.x, clickPoint.y) == true){
                                        System.out.println("エッジ検索ヒットID " +work.getEdgeID());
                                        //エッジが該当したことを表す状態をセット
                                        State.setEdgeHitID(work.edgeID);

                                        //ループを抜ける
                                        break;
                                }

                                //循環
                                work = work.getNext();
                        }
                }

                //クリアして該当なしの状態にする
                work = null;
        }

        /**
         * Follows next links from root until an edge labelled END is found and makes it the end
         * sentinel. It also stops on a null link, and it always returns null. This re-finds the
         * tail after root is replaced through setRootNode.
         */
        public static TempEdge searchEndNode(){
                work = getRoot();
                while(true){
                        System.out.println("work.Label " +work.label);
                        if(work.getLabel().compareTo(END) == 0){
                                //終端として設定する
                                setEndEdge(work);
                                break;
                        }
                        if(work.getNext() == null){
                                break;
                        }else{
                                work = work.getNext();
                        }
                }
                work = null;
                return work;
        }

        /*************************************************************************************************/

        //テンポラリノードのノード関係すべてを表示する
        public static void printTempNodeEdge(){
                //ワークポインタを戻す
                work = getRoot();

                System.out.println("==================================================================");
                //区切り文字を用意したほうがいいかも
                while(work.getLabel().compareTo(END) != 0){
                        System.out.println("ID: " + work.getEdgeID());
                        System.out.println("edge type: " + work.getEdge_type());
                        System.out.println("edge label: " + work.getLabel());
                        System.out.println("from_node: " + work.from_node);
                        System.out.println("to_node: " + work.to_node);
                        if(work.edgeBeginPoint != null){
                                System.out.println("from_point x: " + work.edgeBeginPoint.x);
                                System.out.println("from_point y: " + work.edgeBeginPoint.y);
                        }
                        if(work.edgeEndPoint != null){
                                System.out.println("to_point: x" + work.edgeEndPoint.x);
                                System.out.println("to_point: y" + work.edgeEndPoint.y + "\n");
                        }
                        work = work.getNext();
                }
                System.out.println("==================================================================");
        }

        //ノードを移動した場合に矢印も動かすため、すべてのエッジの始点と終点を打ち直す
        public static void updatePoint(){
                //最初のノードを取得するため、Nextを取得
                work = getRoot().getNext();

                TempNode fromNode, toNode;

                //終端symモデルに到達するまでループ
                while(work.getLabel().compareTo(END) != 0){
                        //fromNodeとtoNodeからそれぞれの座標を取得し、始点と終点を打ち直す。
                        //始点は右端へ、終点は左端に合わせる
                        //まずリスト検索でノードを取得する
                        fromNode = TempNode.searchTempNode(work.from_node);
                        toNode = TempNode.searchTempNode(work.to_node);

                        //まず最初に取得した矢印の始点を決める
                        //x座標は右端におきたいため右端のX座標と同じにする
                        work.edgeBeginPoint.x = fromNode.getDrawPoint().x + fromNode.getNodeSize().x;
                        //y座標はノードの丁度中央の高さにおきたいため、ノード位置に高さの半分を足す
                        work.edgeBeginPoint.y = fromNode.getDrawPoint().y + fromNode.getNodeSize().y / 2;

                        //次に最後の矢印を決める
                        //x座標は左端にしたいので左端の座標と同じにする
                        work.edgeEndPoint.x = toNode.getDrawPoint().x;
                        //y座標はノード位置に高さの半分を足す
                        work.edgeEndPoint.y = toNode.getDrawPoint().y + toNode.getNodeSize().y / 2;

                        //循環
                        work = work.getNext();
                }
        }

        /*************************************************************************************************/

	private void setRootEdge(){
                // Replaces the shared root, so calling format again starts an empty list for every
                // user of this class.
                root = new TempEdge();
		root.setEdge_type(0);
                root.setEdgeID(0);
                //名前をルートに設定
                root.setLabel(ROOT);
	}

        /**
         * Only root is replaced; end keeps pointing at the old tail until searchEndNode finds the
         * END-labelled edge reachable from the new root.
         */
        public static void setRootNode(TempEdge input){
                root = input;
        }

	private void setEndEdge(){
                // Like root, the tail has ID 0 and no node IDs; only its END label tells it apart
                // from other edges.
                end = new TempEdge();

		end.setEdge_type(0);
                end.setEdgeID(0);
                //終端を示すラベルを設定する
                end.setLabel(END);
	}

        /**
         * Sets the shared tail that insert attaches new edges in front of.
         */
        public static void setEndEdge(TempEdge edge){
                end = edge;
        }

        public static TempEdge getRoot(){
		return root;
	}

	public static TempEdge getEnd(){
		return end;
	}

	public void setEdge_type(int edge_type){
		this.edge_type = edge_type;
	}

	public int getEdge_type(){
		return edge_type;
	}

	public void setEdgeID(int iDnum){
		this.edgeID = iDnum;
	}

	public int getEdgeID(){
		return edgeID;
	}

        public void setFrom_node(int from_node) {
		this.from_node = from_node;
	}

	public int getFrom_node(){
		return from_node;
	}

	public void setTo_node(int to_node){
		this.to_node = to_node;
	}

	public int getTo_node(){
		return to_node;
	}

        public void setLabel(String label){
                this.label = label;
        }

        public String getLabel(){
                return label;
        }

	/**
	 * Sets only the forward link; callers set the matching back link themselves to keep both
	 * directions consistent.
	 */
	public void setNext(TempEdge next){
		this.next = next;
	}

	public TempEdge getNext(){
		return next;
	}

        /**
         * Sets only the reverse link, which insert and both delete methods rely on to find the
         * predecessor.
         */
        public void setBack(TempEdge back){
		this.back = back;
	}

	public TempEdge getBack(){
		return back;
	}

}
