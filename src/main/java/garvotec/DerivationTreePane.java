/*
 * Lays out and paints the derivation tree that starts at TreeNode's shared root. The constructor
 * resets the static layout counters, gives every node a position by walking down from the root,
 * then sizes the drawing area from those positions. paintComponent then hands the root's first
 * child to DrawDerivationTree. The counters and the area are static, so each new pane recomputes
 * them, and getDrawArea returns the size computed by the pane built most recently.
 */
package garvotec;

import garvotec.dataStructure.TreeNode;
import garvotec.event.DrawDerivationTree;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * 導出木描画クラス
 */
public class DerivationTreePane extends JPanel{

	static final int GAPX = 40;//ノード間の横の間隔
	static final int GAPY = 40;//ノード間の縦の間隔
	private static int maxX = 0;//導出木領域（横）
	private static int maxY = 0;//導出木領域（縦）
	static int countY = 1;
	static Dimension drawArea;

	/**
	 * コンストラクタ<br>
	 * 変数初期化、各ノードのX,Y座標の設定、導出木描画領域を決定
	 * @see DerivationTreePane#calcPosition(TreeNode)
	 * @see DerivationTreePane#calcDrawArea(TreeNode)
	 */
	public DerivationTreePane() {
		// These must be reset before layout: calcPosition only ever increments countY and the area
		// only ever grows, so leftover values would push rows further down and keep an area too
		// large.
		countY=1;
		maxX = 0;
		maxY = 0;
		drawArea = new Dimension(0,0);
		calcPosition(TreeNode.getRoot());//座標計算
		calcDrawArea(TreeNode.getRoot());
		setDrawArea();
	}

	/**
	 * 導出木を描画
	 * @param g Graphics
	 * @see DrawDerivationTree#draw(Graphics2D,TreeNode)
	 */
	protected void paintComponent(Graphics g){
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;

		//フォントとアンチエイリアス、線の幅の指定
		Font f1 = new Font("Dialog",Font.PLAIN,10);
		g2.setFont(f1);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		BasicStroke stroke = new BasicStroke(1.5f);
		g2.setStroke(stroke);
		g2.setColor(Color.white);
		g2.setColor(Color.black);
		DrawDerivationTree.draw(g2,TreeNode.getRoot().getChildren1());
	}

	/**
	 * 各導出木ノードの座標を左下度基準として計算する
	 * @param n TreeNode
	 */
	private static void calcPosition(TreeNode n){
		// A first child stays on its parent's row, one GAPX to the right. A second child moves
		// right by the same amount but starts a new row. For example, a parent at (40,40) puts its
		// first child at (80,40); if countY was 1, its second child goes to (80,80).
		if(n.getChildren1() != null){
			n.getChildren1().setRx(n.getRx() + GAPX);
			n.getChildren1().setRy(n.getRy());
			calcPosition(n.getChildren1());
		}
		if(n.getChildren2() != null){
			n.getChildren2().setRx(n.getRx() + GAPX);
			// countY keeps growing across the whole depth-first walk, so every second child gets a
			// row below all rows used before it.
			countY++;
			n.getChildren2().setRy(countY*GAPY);
			calcPosition(n.getChildren2());
		}
	}

	public static void calcDrawArea(TreeNode n){
		// Each node reserves 100 pixels to the right of and below its position. maxX and maxY end
		// up as the largest such extent over the whole tree. A node at (120,80) needs at least 220
		// by 180.
		if(n.getRx()+100 > maxX)
			maxX = n.getRx()+100;
		if(n.getRy()+100 > maxY)
			maxY = n.getRy()+100;
		if(n.getChildren1() != null)
			calcDrawArea(n.getChildren1());
		if(n.getChildren2() != null)
			calcDrawArea(n.getChildren2());
	}

	private static void setDrawArea(){
		drawArea.width = maxX;
		drawArea.height = maxY;
	}

	public static Dimension getDrawArea(){
		return drawArea;
	}
}
