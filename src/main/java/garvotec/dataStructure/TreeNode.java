/*
 * Holds one node of a binary tree that is linked upward by a parent reference and downward by two
 * child references, and it carries its own drawing data. That data is four indexed groups of
 * layout numbers (x, y, top, bottom, cy, t), four SVG text buffers, gap and size settings, and
 * optional links to a HichartNode, a Sequence and a TempNode. One static root, shared by every
 * caller of getRoot, anchors the tree, and setRoot swaps it for a fresh empty node. searchTreeNode
 * walks the tree depth-first to find a node by its after_temp key. DrawDerivationTree reads
 * production, rx, ry, cy0 and the child links to paint it.
 */
package garvotec.dataStructure;

import java.awt.Dimension;

public class TreeNode {
	/**
	 * The x, y, top and bottom groups all start at -1, while the cy group starts at 0.
	 */
	private int x0 = -1;
	private int x1 = -1;
	private int x2 = -1;
	private int x3 = -1;
	private int y0 = -1;
	private int y1 = -1;
	private int y2 = -1;
	private int y3 = -1;
	private int top0 = -1;
	private int top1 = -1;
	private int top2 = -1;
	private int top3 = -1;
	private int bottom0 = -1;
	private int bottom1 = -1;
	private int bottom2 = -1;
	private int bottom3 = -1;
	/**
	 * The cy fields are public, so they are read directly (DrawDerivationTree uses n.cy0) as well
	 * as through their getters.
	 */
	public int cy0 = 0;
	public int cy1 = 0;
	public int cy2 = 0;
	public int cy3 = 0;

	/**
	 * Each buffer starts empty; the getters hand out the live buffer, so a caller's appends change
	 * this node's content, and the setters replace the buffer object itself.
	 */
	private StringBuffer sSvg0 = new StringBuffer();
	private StringBuffer sSvg1 = new StringBuffer();
	private StringBuffer sSvg2 = new StringBuffer();
	private StringBuffer sSvg3 = new StringBuffer();

	/**
	 * t0 starts at 1; t1 to t3 take Java's default of 0.
	 */
	private int t0 = 1;
	private int t1;
	private int t2;
	private int t3;
	
	private int GapX = 20;
	private int GapY = 30;
	private int w1 = 60;
	private int h1 = 20;
	private int production = 0;
	private int nodeID = 0;
	/**
	 * rx and ry are the pixel position where DrawDerivationTree puts this node's dot and label, 10
	 * and 20 until set.
	 */
	private int rx = 10;
	private int ry = 20;
	private int ID = -1;
	/**
	 * after_temp is the key both searchTreeNode overloads compare against; -1 until set.
	 */
	private int after_temp = -1;
	private TreeNode parent = null;
	private TreeNode children1 = null;
	private TreeNode children2 = null;
	/**
	 * Created when the class loads, so getRoot never returns null; every caller sees this same
	 * instance until setRoot replaces it.
	 */
	private static TreeNode root = new TreeNode();
	private HichartNode hlink = null;
	private Sequence slink = null;
	private TempNode templink = null;
	/**
	 * Scratch slot for searchTreeNode, which leaves the outcome of the most recent search on this
	 * instance here.
	 */
	private TreeNode pthit = null;
	private int visit = 0;

	/**
	 * Depth-first preorder search: checks pt, then the whole children1 subtree, then children2,
	 * and returns the first node whose after_temp equals after's nodeID, or null if none does. For
	 * example, if pt has -1 and both children have 5, the children1 node is returned. pt and after
	 * must be non-null.
	 */
	public TreeNode searchTreeNode(TreeNode pt, HichartNode after) {
		pthit = null;
		if (pt.getAfter_temp() == after.getNodeID()) {
			pthit = pt;
			return pthit;
		}
		// The inner call resets pthit to null, but the assignment happens after it returns, so the
		// result is kept; the null test stops the children2 search once a match is found.
		if (pthit == null && pt.getChildren1() != null) {
			pthit = this.searchTreeNode(pt.getChildren1(), after);
		}
		if (pthit == null && pt.getChildren2() != null) {
			pthit = this.searchTreeNode(pt.getChildren2(), after);
		}
		return pthit;
	}

	/**
	 * Same search as the HichartNode overload, matching a plain id instead of a node's nodeID.
	 */
	public TreeNode searchTreeNode(TreeNode pt, int id) {
		pthit = null;
		if (pt.getAfter_temp() == id) {
			pthit = pt;
			return pthit;
		}
		if (pthit == null && pt.getChildren1() != null) {
			pthit = this.searchTreeNode(pt.getChildren1(), id);
		}
		if (pthit == null && pt.getChildren2() != null) {
			pthit = this.searchTreeNode(pt.getChildren2(), id);
		}
		return pthit;
	}

	/**
	 * Prints each node in preorder to standard output, with its production, any linked node's ID
	 * and width, and its parent's production.
	 */
	public static void Print_Tree_Node(TreeNode tn) {
		System.out.println("\nproduction: " + tn.getProduction());
		if (tn.getHlink() != null){
			System.out.println("tn.hlink.nodeID :"+tn.getHlink().getNodeID());
			System.out.println("tn.hlink.nodesize.x :"+tn.getHlink().getNodeSize().x);
		}
		if (tn.getTemplink() != null){
			System.out.println("tn.templink.nodeID :"+tn.getTemplink().getNodeID());
			System.out.println("tn.templink.nodeID :"+tn.getTemplink().getNodeSize().x);
		}
		if (tn.getParent() != null)
			System.out.println("tn.parent.production: " + tn.getParent().getProduction());
		if (tn.getChildren1() != null) {
			Print_Tree_Node(tn.getChildren1());
		}
		if (tn.getChildren2() != null) {
			Print_Tree_Node(tn.getChildren2());
		}
	}

	public static Dimension calDrawArea() {
		Dimension size = new Dimension(0, 0);
		return size;
	}

	public void setX0(int x0) {
		this.x0 = x0;
	}

	public int getX0() {
		return x0;
	}

	public void setX1(int x1) {
		this.x1 = x1;
	}

	public int getX1() {
		return x1;
	}

	public void setX2(int x2) {
		this.x2 = x2;
	}

	public int getX2() {
		return x2;
	}

	/**
	 * Like several setters below, it returns the stored value, so one call can both set and supply
	 * the value to an expression.
	 */
	public int setX3(int x3) {
		this.x3 = x3;
		return (this.x3);
	}

	public int getX3() {
		return x3;
	}

	public void setY0(int y0) {
		this.y0 = y0;
	}

	public int getY0() {
		return y0;
	}

	public void setY1(int y1) {
		this.y1 = y1;
	}

	public int getY1() {
		return y1;
	}

	public int setY2(int y2) {
		this.y2 = y2;
		return (this.y2);
	}

	public int getY2() {
		return y2;
	}

	public int setY3(int y3) {
		this.y3 = y3;
		return (this.y3);
	}

	public int getY3() {
		return y3;
	}

	public void setTop0(int top0) {
		this.top0 = top0;
	}

	public int getTop0() {
		return top0;
	}

	public void setTop1(int top1) {
		this.top1 = top1;
	}

	public int getTop1() {
		return top1;
	}

	public int setTop2(int top2) {
		this.top2 = top2;
		return (this.top2);
	}

	public int getTop2() {
		return top2;
	}

	public int setTop3(int top3) {
		this.top3 = top3;
		return (this.top3);
	}

	public int getTop3() {
		return top3;
	}

	public void setBottom0(int bottom0) {
		this.bottom0 = bottom0;
	}

	public int getBottom0() {
		return bottom0;
	}

	public int setBottom1(int bottom1) {
		this.bottom1 = bottom1;
		return (this.bottom1);
	}

	public int getBottom1() {
		return bottom1;
	}

	public int setBottom2(int bottom2) {
		this.bottom2 = bottom2;
		return (this.bottom2);
	}

	public int getBottom2() {
		return bottom2;
	}

	public int setBottom3(int bottom3) {
		this.bottom3 = bottom3;
		return (this.bottom3);
	}

	public int getBottom3() {
		return bottom3;
	}

	public void setCy0(int cy0) {
		this.cy0 = cy0;
	}

	public int getCy0() {
		return cy0;
	}

	public void setCy1(int cy1) {
		this.cy1 = cy1;
	}

	public int getCy1() {
		return cy1;
	}

	public void setCy2(int cy2) {
		this.cy2 = cy2;
	}

	public int getCy2() {
		return cy2;
	}

	public void setCy3(int cy3) {
		this.cy3 = cy3;
	}

	public int getCy3() {
		return cy3;
	}

	public void setT0(int t0) {
		this.t0 = t0;
	}

	public int getT0() {
		return t0;
	}

	public void setT1(int t1) {
		this.t1 = t1;
	}

	public int getT1() {
		return t1;
	}

	public void setT2(int t2) {
		this.t2 = t2;
	}

	public int getT2() {
		return t2;
	}

	public void setT3(int t3) {
		this.t3 = t3;
	}

	public int getT3() {
		return t3;
	}

	public void setGapX(int gapX) {
		this.GapX = gapX;
	}

	public int getGapX() {
		return GapX;
	}

	public void setGapY(int gapY) {
		this.GapY = gapY;
	}

	public int getGapY() {
		return GapY;
	}

	public void setW1(int w_1) {
		this.w1 = w_1;
	}

	public int getW1() {
		return w1;
	}

	public void setH1(int h_1) {
		this.h1 = h_1;
	}

	public int getH1() {
		return h1;
	}

	public void setProduction(int production) {
		this.production = production;
	}

	public int getProduction() {
		return production;
	}

	public void setNodeID(int nodeID) {
		this.nodeID = nodeID;
	}

	public int getNodeID() {
		return nodeID;
	}

	public void setRx(int rx) {
		this.rx = rx;
	}

	public int getRx() {
		return rx;
	}

	public void setRy(int ry) {
		this.ry = ry;
	}

	public int getRy() {
		return ry;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public int getID() {
		return ID;
	}

	public void setAfter_temp(int after_temp) {
		this.after_temp = after_temp;
	}

	public int getAfter_temp() {
		return after_temp;
	}

	public void setParent(TreeNode parent) {
		this.parent = parent;
	}

	public TreeNode getParent() {
		return parent;
	}

	/**
	 * Replaces any existing first subtree with a fresh default node and links that node back to
	 * this one as parent.
	 */
	public void setChildren1() {
		this.children1 = new TreeNode();
		this.children1.setParent(this);
	}

	/**
	 * The argument must be non-null, since setParent is called on it right away.
	 */
	public void setChildren1(TreeNode children1) {
		this.children1 = children1;
		this.children1.setParent(this);
	}

	public TreeNode getChildren1() {
		return children1;
	}

	/**
	 * Unlike setChildren1, this leaves the child's parent unassigned, so its getParent stays null
	 * unless set elsewhere and DrawDerivationTree draws no line up to it.
	 */
	public void setChildren2(TreeNode children2) {
		this.children2 = children2;
	}

	public void setChildren2() {
		this.children2 = new TreeNode();
	}

	public TreeNode getChildren2() {
		return children2;
	}

	public void setHlink(HichartNode hlink) {
		this.hlink = hlink;
	}

	public HichartNode getHlink() {
		return hlink;
	}

	public void setSlink(Sequence slink) {
		this.slink = slink;
	}

	public Sequence getSlink() {
		return slink;
	}

	public void setTemplink(TempNode templink) {
		this.templink = templink;
	}

	public TempNode getTemplink() {
		return templink;
	}

	/**
	 * Later getRoot calls see the new empty node, but references already taken still point to the
	 * old tree.
	 */
	public static void setRoot() {
		root = new TreeNode();
	}

	public static TreeNode getRoot() {
		return root;
	}

	public StringBuffer getSSvg0() {
		return sSvg0;
	}

	public void setSSvg0(StringBuffer s) {
		this.sSvg0 = s;
	}

	public StringBuffer getSSvg1() {
		return sSvg1;
	}

	public void setSSvg1(StringBuffer s) {
		this.sSvg1 = s;
	}
	
	public StringBuffer getSSvg2() {
		return sSvg2;
	}

	public void setSSvg2(StringBuffer s) {
		this.sSvg2 = s;
	}
	
	public StringBuffer getSSvg3() {
		return sSvg3;
	}

	public void setSSvg3(StringBuffer s) {
		this.sSvg3 = s;
	}

	public void setVisit(int n) {
		this.visit = n;
	}

	public int getVisit() {
		return visit;
	}
}
