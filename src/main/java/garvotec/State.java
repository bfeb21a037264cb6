/*
 * Holds editor-wide state as static fields, so every caller shares a single copy. The mutable
 * fields are the node and edge number counters, the selected node and edge types, the before/after
 * and hit IDs, the press and move flags, and the display mode. Fixed constants give margins, text
 * offsets, the Petri-net node size and the default node size. Callers reach the mutable fields
 * through static getters and setters, and format returns most of them to their start values.
 */
package garvotec;

import garvotec.dataStructure.HichartNode;

import java.awt.Dimension;
import java.awt.Point;

/**
 * 各データの状態を管理するクラス
 */
public class State{

	private static int nodeNum = 1;		//次に割り当てるノード番号
	private static int edgeNum = 1;
	private static int nodeType = 0;				//ノードタイプ（未定義/端点/分岐/始端/終端/条件分岐/修郭/事前/事後/繰り返し）
	private static int edgeType = 0;
	/**
	 * -1 is the "none" value for before, after and the hit IDs, and format restores the same
	 * value.
	 */
	private static int before = -1;
	private static int after = -1;
	private static int nodeHitID = -1;
	private static int edgeHitID = -1;
	private static boolean downFlag = false;
	private static boolean moveFlag = false;
	private static int dispType = 0; //SVGの表示タイプ：フローチャート（0）、ペトリネット（1）

	/**
	 * Stored as a Point: x is the width (60) and y is the height (30).
	 */
	private final static Point defaultNodeSize = new Point(60,30);

    public final static int ADJUST_X = 20;
    public final static int ADJUST_Y = 15;

    public final static int ADJUST_ID_X = 20;
    public final static int ADJUST_ID_Y = 15;

    public final static int ADJUST_LABEL_X = 20;
    public final static int ADJUST_LABEL_Y = 25;

    public final static int MARGIN = 10;
    public final static int ROWGAP = 12;
    public final static int EDGE_X_GAP = 20;

    public final static int DEFINED_LEFT = MARGIN;
    public final static int TITLE_LEFT = MARGIN;
    public final static int GENERAL_LEFT = MARGIN;
    public final static int TERMINAL_LEFT = MARGIN;
    public final static int IF_LEFT = MARGIN;
    public final static int PARAIF_LEFT = MARGIN;
    /**
     * Repeat nodes use half the margin, 5, on each side; every other kind uses 10.
     */
    public final static int REPEAT_LEFT = MARGIN/2;
    public final static int PRETEST_LEFT = MARGIN;
    public final static int POSTTEST_LEFT = MARGIN;

    public final static int DEFINED_RIGHT = MARGIN;
    public final static int TITLE_RIGHT = MARGIN;
    public final static int GENERAL_RIGHT = MARGIN;
    public final static int TERMINAL_RIGHT = MARGIN;
    public final static int IF_RIGHT = MARGIN;
    public final static int PARAIF_RIGHT = MARGIN;
    public final static int REPEAT_RIGHT = MARGIN/2;
    public final static int PRETEST_RIGHT = MARGIN;
    public final static int POSTTEST_RIGHT = MARGIN;

	/** ペトリネットのノードの大きさ **/
	public final static int dummySize = 15;

    public static Dimension panelSize = null;
    public static HichartNode currentNode = null;
    public static int FONT_SIZE = 9;

    /**
     * 各値を初期化する
     */
	public static void format(){
		// edgeHitID and dispType are not touched here and keep their current values.
		nodeNum = 1;
		edgeNum = 1;
		nodeType = 0;				//ノードタイプ（未定義/端点/分岐/始端/終端/条件分岐/修郭/事前/事後/繰り返し）
		edgeType = 0;	//直線/自己移動/並列
		before = -1;
		after = -1;
		nodeHitID = -1;
		downFlag = false;
		moveFlag = false;
	}

	/**
	 * Hands out node numbers in sequence by returning the current value and then advancing it.
	 * After format, the first call returns 1 and the next returns 2.
	 */
	public static int getNextNodeNum(){
		int returnNumber = nodeNum;
		setNodeNum(nodeNum+1);
		return returnNumber;
	}

	/**
	 * Reads the counter without advancing it, the same as getNodeNum.
	 */
	public static int getNodeNumState(){
		return nodeNum;
	}

	public static void setNodeNum(int num){
		nodeNum = num;
	}

	public static int getNodeNum(){
		return nodeNum;
	}

	public static void setEdgeNum(int num){
		edgeNum = num;
	}

	public static int getEdgeNum(){
		return edgeNum;
	}

	public static void setNodeType(int num){
		nodeType = num;
	}

	public static int getNodeType(){
		return nodeType;
	}

	public static void setEdgeType(int num){
		edgeType = num;
	}

	public static int getEdgeType(){
		return edgeType;
	}

	public static void setBefore(int num){
		before = num;
	}

	public static int getBefore(){
		return before;
	}

	public static void setAfter(int num){
		after = num;
	}

	public static int getAfter(){
		return after;
	}

	public static void setNodeHitID(int num){
		nodeHitID = num;
	}

	public static int getNodeHitID(){
		return nodeHitID;
	}

	public static void setEdgeHitID(int num){
		edgeHitID = num;
	}

	public static int getEdgeHitID(){
		return edgeHitID;
	}

	public static void setDownFlag(boolean value){
		downFlag = value;
	}

	public static boolean getDownFlag(){
		return downFlag;
	}

	public static void setMoveFlag(boolean value){
		moveFlag = value;
	}

	public static boolean getMoveFlag(){
		return moveFlag;
	}

	public static int getDefaultNodeHeight(){
		// Point.getY returns a double, so the value is cast back to an int.
		return (int)defaultNodeSize.getY();
	}

	public static int getDefaultNodeWidth(){
		return (int)defaultNodeSize.getX();
	}

	public static void setDispType(int type){
		dispType = type;
	}

	public static int getDispType(){
		return dispType;
	}
}
