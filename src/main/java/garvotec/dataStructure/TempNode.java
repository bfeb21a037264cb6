/*
 * Keeps every chart node in one doubly linked list that runs between sentinel nodes labelled
 * "root" and "end", held in static fields, and always appends new nodes just before end. Tree
 * links (parent, first child, older and younger brother) are stored as node IDs rather than
 * references and resolved by linear searches over the list. The static work field is a cursor
 * shared by the static methods, and each call overwrites it. format, or setRootNode plus
 * setEndNode, must run before insert, search or delete, because all of them start from root or
 * end. Node sizes come from measuring the display text, and ttoh rebuilds a HichartNode tree from
 * the ID links.
 */
package garvotec.dataStructure;

import garvotec.State;
import garvotec.event.Message;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.Vector;

public class TempNode implements Serializable
{
	//////共通のデータ/////
	
	private int nodeID = 0;//IDは新規に作成するときに通し番号を生成してもらう
	/**
	 * -1 means no type; searchTempNode(Point) skips such nodes, so a node from the no-argument
	 * insert cannot be clicked until a type is set.
	 */
	private int NodeTypeNumber = -1;//ノードの種類を表す番号
	private String string1 = "";
	private String string2 = "";
	private String ll = "";
	private String cl = "";
	/**
	 * These four hold node IDs, not references, and use -1 for "none"; they are resolved through
	 * searchTempNode(int).
	 */
	private int parentNum = -1;
	private int childNum = -1;
	private int oldBrotherNum = -1;
	private int youngerBrotherNum = -1;
	/**
	 * Top-left corner of the node in drawing coordinates, used both for the hit test and for the
	 * draw-area size.
	 */
	private Point drawPoint = new Point(10,10);
	/**
	 * Stored as a Point: x is the width and y is the height.
	 */
	private Point nodeSize = new Point(60,30);
	private String nodeLabel = "";
	/**
	 * The text that calcNodeSize splits into lines and measures; nodeLabel is only checked for
	 * emptiness there.
	 */
	private String dispStr = "";

	/**
	 * Links in the global node list; they are separate from the ID-based tree links above.
	 */
	private TempNode next = null;
	private TempNode back = null;

	private int leftMargin = 0;
	private int rightMargin = 0;
	
	int query = -1;
	
	/**
	 * Shared scratch cursor: any static search, insert or delete replaces it, so a caller cannot
	 * keep a value in it across those calls.
	 */
	private static TempNode work;//作業用のノードなので使いましょう
	private static TempNode root;//全ノードのリストの最初にあるノード
	private static TempNode end;//全ノードのリストの最後にあるノード
	private static Rectangle rectangle;
	/**
	 * Only added into the width in calcNodeSize; line spacing there comes from State.ROWGAP.
	 */
	final static int rowGap = 10;//テキストを描画するときの行間
	
	public TempNode()
	{
	}
	
	/**
	 * Makes this object the root and links a fresh end node straight after it, which leaves the
	 * list as root <-> end with no real nodes.
	 */
	public void format(){
		setRootNode();
		TempNode temp = getRoot();
		temp.setNodeLabel("root");//root node

		// This replaces the next node that setRootNode just created, so only the new end node
		// stays linked.
		temp.setNext(new TempNode());//insert()

		setEndNode(temp.getNext());
		getEnd().setBack(temp);
		getEnd().setNodeLabel("end");//end node
	}
	
	/**
	 * Appends a blank node (type -1, ID 0) between the current last node and end; end.back must be
	 * valid beforehand.
	 */
	public static void insert(){
		work = getEnd().getBack();
		work.setNext(new TempNode());
		work.getNext().setBack(work);
		work.getNext().setNext(getEnd());
		getEnd().setBack(work.getNext());
	}
	
	/**
	 * Same splice as the no-argument insert, but links the given node; its own next and back are
	 * overwritten.
	 */
	public static void insert(TempNode temp){
		work = getEnd().getBack();
		work.setNext(temp);
		work.getNext().setBack(work);
		work.getNext().setNext(getEnd());
		getEnd().setBack(work.getNext());
	}
	
	/**
	 * Appends a node at the click point, typed from State, and returns the ID it gets from
	 * State.getNextNodeNum().
	 */
	public static int insert(Point clickPoint) 
	{
		work = getEnd().getBack();
		work.setNext(new TempNode());
		work.getNext().setBack(work);
		work.getNext().setNext(getEnd());
		getEnd().setBack(work.getNext());

		getEnd().getBack().getDrawPoint().x = clickPoint.x;
		getEnd().getBack().getDrawPoint().y = clickPoint.y;
		// The type is set before the margins, because setLeftMargin and setRightMargin choose
		// their values by type.
		getEnd().getBack().setNodeTypeNumber(State.getNodeType());
		
		if(State.getNodeType() == 10){//Dummy
			getEnd().getBack().setNodeLabel("dummy");
			getEnd().getBack().setNodeSize(new Point(State.dummySize, State.dummySize));
		}
		
		getEnd().getBack().setNodeID(State.getNextNodeNum());
		getEnd().getBack().setLeftMargin();
		getEnd().getBack().setRightMargin();

		return getEnd().getBack().getNodeID();
	}

	 /**
	  * TempNode型のノードをリストから削除し，繋がっているノードの参照とエッジも削除する
	  */
	public static void delete(TempNode delNode) 
	{
		// The sentinels are recognised by label, so any node labelled "root" or "end" is also
		// protected.
		if( delNode.getNodeLabel().compareTo("root") != 0 &&
			delNode.getNodeLabel().compareTo("end") != 0) //rootとendのノードは消せない！
		{
			// Unlinks the node from the list first; its own next and back stay set, which
			// deleteLink does not need but does not clear.
			delNode.getNext().setBack(delNode.getBack());
			delNode.getBack().setNext(delNode.getNext());
			
			deleteLink(delNode);//紐付いているトポロジやノードが削除要求のかかったノードを参照していたら
								//それらのポインタを削除する
			
			delNode.getBack().setNext(delNode.getNext());
		}
		else
		{
			Message.showMessage("You can not delete the node.");
		}
	}
	
	/**
	 * 引数で受け渡されたTempNode型ノードと繋がっているノード情報からそれを指すポインタを削除する
	 * @param delNode TempNode 型のノード
	 */
	private static void deleteLink(TempNode delNode) 
	{
		// Resets the shared cursor; each of the four blocks below looks up one neighbour by ID and
		// removes the edge between it and delNode.
		work = getRoot();
		//parent
		if(delNode.getParentNum() != -1)//parentがnullでないなら
		{
			work = searchTempNode(delNode.getParentNum());//delNodeのparentに飛ぶ
			// The parent's child link is cleared without checking that it pointed at delNode,
			// unlike the brother links below.
			if(work != null) work.setChild_num(-1);//delNodeを指す様に設定されていたchild_numを解除する
		}
		
		//delNodeのparentに接続されていたエッジを削除
		TempEdge.delete(delNode.getNodeID(), work.getNodeID());
		
		work = null;
		//child
		if(delNode.getChildNum() != -1)
		{
			work = searchTempNode(delNode.getChildNum());
			if(work != null) work.setParentNum(-1);
		}
		
		if(work != null) TempEdge.delete(delNode.getNodeID(), work.getNodeID());
		
		work = null;
		//old_brother
		if(delNode.getOldBrotherNum() != -1)
		{
			work = searchTempNode(delNode.getOldBrotherNum());
			// Only cleared when the older brother really points back at delNode, so a stale or
			// one-sided link elsewhere is left alone.
			if(work != null && work.getYoungerBrotherNum() == delNode.getNodeID()) work.setYoungerBrotherNum(-1);
		}
		
		if(work != null) TempEdge.delete(delNode.getNodeID(), work.getNodeID());
		
		work = null;
		//younger_brother
		if(delNode.getYoungerBrotherNum() != -1)
		{
			work = searchTempNode(delNode.getYoungerBrotherNum());
			if(work != null && work.getOldBrotherNum() == delNode.getNodeID()) work.setOldBrotherNum(-1);
		}
		
		if(work != null) TempEdge.delete(delNode.getNodeID(), work.getNodeID());
	}
	
	
	
	
	/**
	 * 引数で渡されたマウスで選択された箇所を含むTempNode型ノードを全ノードの中から順番に探す
	 * @param clickPoint 選択された箇所
	 * @return TempNode型ノード
	 */
	public static TempNode searchTempNode(Point clickPoint)
	{
		// Starts after root, so the root sentinel is never hit-tested, and stops at end. Example:
		// a node at (10,10) of size (60,30) matches clicks with 10 <= x < 70 and 10 <= y < 40.
		work = getRoot().getNext();
		
		while( work.getNodeLabel().compareTo("end") !=0 )
		{
			rectangle = new Rectangle(work.getDrawPoint().x, work.getDrawPoint().y, work.getNodeSize().x, work.getNodeSize().y);
		
			if( work.getNodeTypeNumber() != -1 &&
				rectangle.contains(clickPoint.x, clickPoint.y) )
			{
				// A hit also records the node ID in State as a side effect.
				State.setNodeHitID(work.getNodeID());
				return work;
			}
			else
			{
				// The loop relies on the end sentinel being reachable through next links.
				if(work.getNext() == null) work = null;
				else work = work.getNext();
			}

		}
		// The first matching node in list order wins when nodes overlap, and the oldest inserted
		// comes first.
		work = null;//ここまで進んだらノードが見つかっていないはずだからnull
		return work;
	}
	
	/**
	 * 引数で
	 * nodeIDの値が一致するTempNode型ノードを全ノードから探す
	 * @param nodeID
	 * @return TempNode型ノード
	 */
	static public TempNode searchTempNode(int nodeID) 
	{
		//全ノード中からID番号が一致するノードを探して返す
		work = getRoot();
		
		// Unlike the Point search, this one starts at root itself, so an ID of 0 finds the root
		// (ID 0); the end node is never compared.
		while( work.getNodeLabel().compareTo("end") !=0)
		{
			if( work.getNodeID() == nodeID )
			{
				// Each successful lookup by ID also updates State's hit ID, including lookups made
				// while deleting or walking children.
				State.setNodeHitID(work.getNodeID());
				return work;
			}
			else
			{
				if(work.getNext() == null) work = null;
				else work = work.getNext();
			}
		}
		work = null;
		return work;
	}
	
	/**
	 * Re-establishes the end pointer by walking next links from root until a node labelled "end"
	 * is found, printing each label on the way; useful after a root is set through
	 * setRootNode(TempNode).
	 */
	public static void searchEndNode()
	{
		work = getRoot();
		while(true)
		{
			System.out.println( "work.nodeLabel " + work.nodeLabel);
			if( work.getNodeLabel().compareTo("end") == 0)//end nodeを見つけたら終了
			{ 
				setEndNode(work); 
				return;
			}
			else work = work.getNext();
		}
	}
	
	/**
	 * 
	 * 全ノードの情報を標準出力に表示する
	 * 
	 *
	 */
	public final static void Print_Temp_Node() 
	{//    final:継承禁止static
		// Prints from root up to, but not including, the end sentinel.
		work = getRoot();

		while(work.getNodeLabel().compareTo("end") != 0)
		{
			System.out.println("ID: " + work.getNodeID() );//nodeID
			System.out.println("nodelabel: " + work.getNodeLabel());
			System.out.println("nodepoint.x: " + work.drawPoint.x);
			System.out.println("nodepoint.y: " + work.drawPoint.y);
			System.out.println("parent: " + work.getParentNum() );
			System.out.println("child: " + work.getChildNum() );
			System.out.println("old_brother: " + work.getOldBrotherNum() );
			System.out.println("younger_brother: " + work.getYoungerBrotherNum() + "\n");
			if(work.getNext() == null) work = null;
			else work = work.getNext();
		}
	}


	/**
	 * TempNodeの情報をHichartNodeの木に写す
	 * @param hn
	 * @param tn
	 * @return 対応するTempNodeが見つからなければfalse
	 */
	public boolean ttoh(HichartNode hn, TempNode tn)
	{
		// The tn argument is ignored and replaced by the lookup of hn's ID, so hn must already
		// carry the ID to copy from.
		tn=searchTempNode(hn.getNodeID());
		
		if(tn == null) return false;
		
		hn.setNodeTypeNumber(tn.getNodeTypeNumber());
		hn.getDrawPoint().x = tn.getDrawPoint().x;
		hn.getDrawPoint().y = tn.getDrawPoint().y;
		hn.getNodeSize().x = tn.getNodeSize().x;
		hn.getNodeSize().y = tn.getNodeSize().y;
		hn.setNodeLabel(tn.getNodeLabel());
		
		// Children and younger brothers are created with only their ID and links set; the
		// recursive calls below fill in the rest.
		if(tn.getChildNum()!=-1)
		{
			hn.setChild1(new HichartNode());
			hn.getChild1().setParent(hn);
			hn.getChild1().setNodeID(tn.getChildNum());
			hn.getChild1().setRoot(hn.getRoot());
		}
		
		if(tn.getYoungerBrotherNum()!=-1)
		{
			hn.setYoungerBrother(new HichartNode());
			hn.getYoungerBrother().setOlderBrother(hn);
			hn.getYoungerBrother().setNodeID(tn.getYoungerBrotherNum());
			hn.getYoungerBrother().setRoot(hn.getRoot());
		}
		
		// The results of the recursive calls are ignored, so true means only that the top-level
		// node was found.
		if(hn.getChild1() != null) ttoh(hn.getChild1(),tn);
		// child2 is never created here, so this branch only runs if hn already had a second child.
		if(hn.getChild2() != null) ttoh(hn.getChild2(),tn);
		if(hn.getYoungerBrother() != null) ttoh(hn.getYoungerBrother(),tn);

		return true;
	}



	/**
	 * @return 全ノードを含む描画領域の大きさ
	 */
	public static Dimension calDrawArea() 
	{
		Dimension size = new Dimension(0,0);
		
		// A local cursor shadows the static work, so this scan leaves the shared cursor untouched.
		TempNode work = null;
		work = getRoot().getNext();
		
		while(work.getNodeLabel().compareTo("end") != 0)
		{
			// The width jumps to the right edge plus 20. Example: a node at x=100 with width 60
			// gives 180; a later node ending at 170 does not change it, because 170 is not above
			// 180. With no real nodes the result stays (0,0).
			if( work.getDrawPoint().getX()+work.getNodeSize().getX() > size.getWidth() )
				size.width = (int)(work.getDrawPoint().getX()+work.getNodeSize().getX()+20);
			
			if( work.getDrawPoint().getY()+work.getNodeSize().getY() > size.getHeight() )
				size.height = (int)(work.getDrawPoint().getY()+work.getNodeSize().getY()+20);
			
			if(work.getNext() == null) work = null;
			else work = work.getNext();
		}
		
		return size;
	}
	
	/**
	 * Tempnodeの各サイズを計算する
	 * @param g
	 */
	public void calcNodeSize(Graphics g) {
		// The text measured is dispStr, but an empty or null label skips the whole calculation and
		// leaves the size as it was.
		if(getNodeLabel() == null) return;
		if(getNodeLabel().length() == 0) return;

		Graphics2D g2 = (Graphics2D)g;
		Font f1 = new Font("Dialog",Font.PLAIN,10);
		// This replaces the font on the caller's Graphics object as a side effect.
		g2.setFont(f1);
		FontRenderContext fc1 = g2.getFontRenderContext();

		String str2 = getDispStr();

		String drawString = "";

		int maxLength = 0;//テキストの最長幅(ドットで）
		// Each finished line adds State.ROWGAP; for "ab\ncd" the height becomes ADJUST_Y plus
		// twice ROWGAP.
		int height = State.ADJUST_Y;//描画されたテキストのy座標最大値+(そこに重なる行の数分)プラスしたもの

		if(str2 != null && str2.compareTo("")!=0)
		{
			for(int i=0;i<str2.length();i++)//1行分に別けている
			{
				char ch = str2.charAt(i);//文字をとってきている

				// A line ends at '\n' or at the last character of the string, which belongs to
				// that line. Each finished line is measured and then drawString is reset.
				if( ch != '\n' && i != str2.length()-1 )
				{
					drawString += ch;
				}
				else
				{
					if( ch != '\n' ) drawString += ch;
					height+=State.ROWGAP;

					// The height only grows here; a smaller value is replaced only by the
					// default-height floor below.
					if( getNodeSize().y <= height ) setNodeSizeY(height);

					// Empty lines, as from "a\n\nb", add height but are not measured for width.
					if(drawString != null && drawString.compareTo("") != 0)
					{
						TextLayout tl2=new TextLayout(drawString,f1,fc1);
						Rectangle2D r2 = tl2.getBounds();
						if( maxLength < r2.getWidth() ) maxLength = (int)r2.getWidth();
					}
					drawString = "";
				}
			}
		}
        
		// Width is the widest line in pixels plus both margins plus rowGap and 10, then raised to
		// the default width if smaller.
		getNodeSize().x = maxLength+getLeftMargin()+getRightMargin()+rowGap+10;
		if( nodeSize.x < State.getDefaultNodeWidth() ) setNodeSizeX(State.getDefaultNodeWidth());
		if( nodeSize.y < State.getDefaultNodeHeight() ) nodeSize.y=State.getDefaultNodeHeight();
	}
	
	/**
	 * Turns this object into the root sentinel: type 0, ID 0, at (0,0), 1x1 in size.
	 */
	private void setRootNode()
	{
		//root nodeを作る
		setNext(new TempNode());
		
		setNodeTypeNumber(0);
		setNodeID(0);
		getDrawPoint().x = 0;
		getDrawPoint().y = 0;
		getNodeSize().x = 1;
		getNodeSize().y = 1;
		setNodeLabel("root");
		
		root = this;
	}
	
	/**
	 * 外部からrootとして選択されたTempNodeを設定
	 * @param rootNode
	 */
	public static void setRootNode( TempNode rootNode )
	{
		root = rootNode;
	}
	
	/**
	 * Builds a new end sentinel and links it after root.next, so root and root.next must already
	 * exist.
	 */
	private void setEndNode()
	{
		end = new TempNode();
		
		end.setNodeTypeNumber(0);
		end.setNodeID(0);
		end.getDrawPoint().x = 0;
		end.getDrawPoint().y = 0;
		end.getNodeSize().x = 1;
		end.getNodeSize().y = 1;
		end.setNodeLabel("end");
		
		root.getNext().setNext(end);
		end.setBack(root.getNext());
	}
	
	public static void setEndNode(TempNode endNode)
	{
		end = endNode;
	}
	
	public static TempNode getRoot()
	{
		return root;
	}
	
	public static TempNode getEnd()
	{
		return end;
	}
	
	/**
	 * @param ptnode
	 */
	public void setDrawPoint(Point ptnode) 
	{
		// Stores the caller's Point object itself, so later changes to that Point move this node.
		drawPoint = ptnode;
	}
	
	/**
	 * @return Point型の nodepoint
	 */
	public Point getDrawPoint()
	{
		// Returns the live Point; insert and ttoh change the position by writing to its fields
		// directly.
		return drawPoint;
	}
	
	/**
	 * @param x
	 */
	public void setDrawPointX(int x) 
	{
		drawPoint.x = x;
	}

	/**
	 * @param y
	 */
	public void setDrawPointY(int y) 
	{
		drawPoint.y = y;
	}
	
		/**
	 * @param nodesize
	 */
	public void setNodeSize(Point nodesize) 
	{
		nodeSize = nodesize;
	}
	
	/**
	 * @return Point型の nodeSize
	 */
	public Point getNodeSize()
	{
		// Also returns the live Point, which calcNodeSize and ttoh change in place.
		return nodeSize;
	}
	
	/**
	 * @param x
	 */
	public void setNodeSizeX(int x) 
	{
		nodeSize.x = x;	
	}
	
	/**
	 * @param y
	 */
	public void setNodeSizeY(int y) 
	{
		nodeSize.y = y;
	}
	
	/**
	 * @param nodeID
	 */
	public void setNodeID(int nodeID) 
	{
		this.nodeID = nodeID;
	}
	
	/**
	 * @return int型のnodeID
	 */
	public int getNodeID()
	{
		return nodeID;
	}
	
	/**
	 * @param nodeTypeNumber
	 */
	public void setNodeTypeNumber(int nodeTypeNumber) 
	{
		NodeTypeNumber = nodeTypeNumber;
	}
	
	/**
	 * @return int型の nodetypenumber
	 */
	public int getNodeTypeNumber()
	{
		return NodeTypeNumber;
	}
	
	/**
	 * @param nodeLabel
	 */
	public void setNodeLabel(String nodeLabel) 
	{
		this.nodeLabel = nodeLabel;
	}

	/**
	 * @return String型の nodelabel
	 */
	public String getNodeLabel()
	{
		return nodeLabel;
	}
	
	/**
	 * @param parent_num
	 */
	public void setParentNum(int parent_num) 
	{
		parentNum = parent_num;
	}

	/**
	 * @return int型の parentnum
	 */
	public int getParentNum()
	{
		return parentNum;
	}

	/**
	 * @param child_num
	 */
	public void setChild_num(int child_num) 
	{
		childNum = child_num;
	}

	/**
	 * @return int型の child num
	 */
	public int getChildNum()
	{
		return childNum;
	}

	/**
	 * @param old_brother_num
	 */
	public void setOldBrotherNum(int old_brother_num) 
	{
		oldBrotherNum = old_brother_num;
	}

	/**
	 * @return int type の old bro
	 */
	public int getOldBrotherNum()
	{
		return oldBrotherNum;
	}

	/**
	 * @param younger_brother_num
	 */
	public void setYoungerBrotherNum(int younger_brother_num) 
	{
		youngerBrotherNum = younger_brother_num;
	}

	/**
	 * @return int type の young broo
	 */
	public int getYoungerBrotherNum()
	{
		return youngerBrotherNum;
	}
	
	/**
	 * @param string
	 */
	public void setString1(String string) 
	{
		string1 = string;
	}
	
	/**
	 * @return Stirng型の string1
	 */
	public String getString1()
	{
		return string1;
	}
	
	/**
	 * @param string
	 */
	public void setString2(String string) 
	{
		string2 = string;
	}

	/**
	 * @return String型の string2
	 */
	public String getString2()
	{
		return string2;
	}
	
	/**
	 * @param next
	 */
	public void setNext(TempNode next) 
	{
		this.next = next;
	}
	
	/**
	 * @return TempNode型のnext
	 */
	public TempNode getNext()
	{
		return next;
	}
	
	/**
	 * @param back
	 */
	public void setBack(TempNode back) 
	{
		this.back = back;
	}
	
	/**
	 * @return TempNode型のback
	 */
	public TempNode getBack()
	{
		return back;
	}
	
	/**
	 * @param ll
	 */
	public void setLl(String ll) 
	{
		this.ll = ll;
	}
	
	/**
	 * @return String型のll
	 */
	public String getLl()
	{
		return ll;
	}
	
	/**
	 * @param cl
	 */
	public void setCl(String cl) 
	{
		this.cl = cl;
	}
	
	/**
	 * @return String型のcl
	 */
	public String getCl() 
	{
		return cl;
	}
	
	public void setDispStr(String dispStr) {
		this.dispStr = dispStr;
	}

	public String getDispStr() {
		return dispStr;
	}
	
	/**
	 * ノードの種類に応じて左の余白を設定する
	 */
	public void setLeftMargin() 
	{
		// Dummy (10) and any other type leave leftMargin unchanged, which is 0 for a new node.
		switch( getNodeTypeNumber() )
		{
			case 1://Activity(1)の時
				leftMargin = State.DEFINED_LEFT;
				break;
				
			case 2://Stop(2)の時
				leftMargin = State.TITLE_LEFT;
				break;
				
			case 3://Branch(3)の時
				leftMargin = State.GENERAL_LEFT;	
				break;
				
			case 4://Sequence(4)の時
				leftMargin = State.TERMINAL_LEFT;
				break;
				
			case 5://For(5)の時
				leftMargin = State.IF_LEFT;
				break;
				
			case 6://While(6)の時
				leftMargin = State.PARAIF_LEFT;
				break;
				
			case 7://Node(7)の時
				leftMargin = State.REPEAT_LEFT;
				break;
				
			case 8://UserLoad(8)の時
				leftMargin = State.PRETEST_LEFT;
				break;
				
			case 9://UserEvent(9)の時
				leftMargin = State.POSTTEST_LEFT;	
				break;
				
			case 10://Dummy(10)の時
				
				break;
				
			default:
				break;
		}
		
	}

	/**
	 * @return integer 型の leftmarin
	 */
	public int getLeftMargin()
	{
		return leftMargin;		
	}
	
	/**
	 * ノードの種類に応じて右の余白を設定する
	 */
	public void setRightMargin() 
	{
		// Dummy (10) and unknown types keep rightMargin at 0.
		switch( getNodeTypeNumber() )
		{
		case 1://Activity(1)の時
				rightMargin = State.DEFINED_RIGHT;
				break;
				
			case 2://Stop(2)の時
				rightMargin = State.TITLE_RIGHT;
				break;
				
			case 3://Branch(3)の時
				rightMargin = State.GENERAL_RIGHT;
				break;
				
			case 4://Sequence(4)の時
				rightMargin = State.TERMINAL_RIGHT;
				break;
				
			case 5://For(5)の時
				rightMargin = State.IF_RIGHT;
				break;
				
			case 6://While(6)の時
				rightMargin = State.PARAIF_RIGHT;
				break;
				
			case 7://Node(7)の時
				rightMargin = State.REPEAT_RIGHT;
				break;
				
			case 8://UserLoad(8)の時
				rightMargin = State.PRETEST_RIGHT;
				break;
				
			case 9://UserEvent(9)の時
				rightMargin = State.POSTTEST_RIGHT;
				break;
				
			case 10://Dummy(10)の時
				
				break;
				
			default:
				break;
		}
		
	}

	/**
	 * @return integer型 rightmarin
	 */
	public int getRightMargin()
	{
		return rightMargin;
	}
	
	/**
	 * 指定したノードの全ての子ノードをVetorにして渡すメソッド
	 */
	public Vector getChildren()
	{
		// Follows the first-child ID and then the younger-brother chain, so children come out
		// oldest first.
		Vector children = new Vector();
		TempNode current = this;
		
		if(current.getChildNum() != -1)
		{
			current = TempNode.searchTempNode(current.getChildNum());
		}
		else
		{
			children = null;
			// Returns null rather than an empty Vector when there is no child, so callers must
			// check for null.
			return children;
		}
		children.add(current);
		while(current.getYoungerBrotherNum() != -1)
		{
			current= TempNode.searchTempNode(current.getYoungerBrotherNum());
			children.add(current);
		}
		return children;
	}

	/**
	 * 指定したノードの全ての弟ロードをVectorにして返すメソッド
	 */
	public Vector getYoungerBrothers() 
	{
		Vector youngerBrothers = new Vector();
		TempNode current = this;
		
		// Unlike getChildren, the result starts with this node itself.
		youngerBrothers.add(current);
		if(current.getYoungerBrotherNum() != -1)
		{
			current = TempNode.searchTempNode(current.getYoungerBrotherNum());
		}
		else
		{
			// Null again when there is no younger brother, so a non-null result always has at
			// least two entries.
			youngerBrothers = null;
			return youngerBrothers;
		}
		youngerBrothers.add(current);
		while( current.getYoungerBrotherNum() != -1 )
		{
			current= TempNode.searchTempNode(current.getYoungerBrotherNum());
			youngerBrothers.add(current);
		}
		return youngerBrothers;
	}
}
