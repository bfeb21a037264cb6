/*
 * Paints every node in the TempNode list, starting at the root and following getNext. Each node
 * gets an outline chosen by its type number, placed by its draw point and size and split by its
 * margins. Its display text is then drawn line by line inside it, and its cl string just above it.
 * Nodes are painted in list order, so a white-filled node covers anything painted earlier under
 * it.
 */
package garvotec.event;

import garvotec.State;
import garvotec.dataStructure.TempNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

public class DrawNode {
	
	/**
	 * The list must already be built. Types 1, 2 and 4, and type 3 when drawn, end with the color
	 * set to black. Types 5 to 10 set no color and use whatever the Graphics holds. Other type
	 * numbers get no outline but still get text.
	 */
	public static void draw(Graphics2D g) {
		TempNode t = TempNode.getRoot();
		while(t != null) {
			// nodeの形を描画
			switch(t.getNodeTypeNumber()) {
				// The white fill hides anything painted beneath. The divider sits leftMargin
				// pixels from the left edge.
				case 1:
					// 白く塗りつぶしてから四角の枠を描画
					g.setColor(Color.white);
					g.fillRect(t.getDrawPoint().x, t.getDrawPoint().y, t.getNodeSize().x, t.getNodeSize().y);
					g.setColor(Color.black);
					g.drawRect(t.getDrawPoint().x, t.getDrawPoint().y, t.getNodeSize().x, t.getNodeSize().y);
					g.drawLine(t.getDrawPoint().x + t.getLeftMargin(), t.getDrawPoint().y, 
							t.getDrawPoint().x + t.getLeftMargin(), t.getDrawPoint().y + t.getNodeSize().y);
					break;
				// Hexagon-like shape whose tips sit at mid-height on the outer edges. The slanted
				// sides meet the top and bottom leftMargin in from the left and rightMargin in
				// from the right. Only the four slanted edges are stroked.
				case 2:
					Polygon pol = new Polygon();
					pol.addPoint(t.getDrawPoint().x + t.getLeftMargin(), t.getDrawPoint().y);
					pol.addPoint(t.getDrawPoint().x, t.getDrawPoint().y + t.getNodeSize().y / 2);
					pol.addPoint(t.getDrawPoint().x, t.getDrawPoint().y + t.getNodeSize().y / 2);
					pol.addPoint(t.getDrawPoint().x + t.getLeftMargin(), t.getDrawPoint().y + t.getNodeSize().y);
					pol.addPoint(t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y);
					pol.addPoint(t.getDrawPoint().x + t.getNodeSize().x, t.getDrawPoint().y + t.getNodeSize().y / 2);
					pol.addPoint(t.getDrawPoint().x + t.getNodeSize().x, t.getDrawPoint().y + t.getNodeSize().y / 2);
					pol.addPoint(t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y + t.getNodeSize().y);
					// 白く塗りつぶして黒い線のみで描画
					g.setColor(Color.WHITE);
					g.fillPolygon(pol);
					// Fills the middle band that the polygon leaves out. With x 10, width 100 and
					// both margins 10, the band starts at 20 and is 80 wide, reaching the right
					// point's start at 100.
					g.fillRect(t.getDrawPoint().x + t.getLeftMargin(), t.getDrawPoint().y, t.getNodeSize().x - t.getRightMargin() * 2, t.getNodeSize().y);
					g.setColor(Color.BLACK);
					g.drawLine(t.getDrawPoint().x + t.getLeftMargin(), t.getDrawPoint().y, t.getDrawPoint().x, t.getDrawPoint().y + t.getNodeSize().y / 2);
					g.drawLine(t.getDrawPoint().x, t.getDrawPoint().y + t.getNodeSize().y / 2, t.getDrawPoint().x + t.getLeftMargin(), t.getDrawPoint().y + t.getNodeSize().y);
					g.drawLine(t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y, t.getDrawPoint().x + t.getNodeSize().x, t.getDrawPoint().y + t.getNodeSize().y / 2);
					g.drawLine(t.getDrawPoint().x + t.getNodeSize().x, t.getDrawPoint().y + t.getNodeSize().y / 2, t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y + t.getNodeSize().y);
					break;
				case 3:
					// In display type 1, nodes labelled statement_head, true or false get no
					// outline, but their text and cl are still drawn. All other cases get a white
					// box.
					if(State.getDispType() == 1 && (t.getNodeLabel().compareTo("statement_head") == 0 ||
						t.getNodeLabel().compareTo("true") == 0 || t.getNodeLabel().compareTo("false") == 0)) {
						break;
					}else {
						g.setColor(Color.white);
						g.fillRect(t.getDrawPoint().x, t.getDrawPoint().y, t.getNodeSize().x, t.getNodeSize().y);
						g.setColor(Color.black);
						g.drawRect(t.getDrawPoint().x, t.getDrawPoint().y, t.getNodeSize().x, t.getNodeSize().y);
						break;
					}
				// Bar with half-circle ends of diameter equal to the height. For size 100 by 20,
				// the left arc box spans x to x+20 (90 to 270 degrees) and the middle fill starts
				// at x+10 and is 80 wide. The right arc box spans x+80 to x+100 (-90 to 90
				// degrees).
				case 4:
					g.setColor(Color.WHITE);
					g.fillArc(t.getDrawPoint().x, t.getDrawPoint().y, t.getNodeSize().y, t.getNodeSize().y, 90, 180);
					g.fillRect(t.getDrawPoint().x + t.getNodeSize().y / 2, t.getDrawPoint().y, t.getNodeSize().x - t.getNodeSize().y, t.getNodeSize().y);
					g.fillArc(t.getDrawPoint().x + t.getNodeSize().x - t.getNodeSize().y , t.getDrawPoint().y, t.getNodeSize().y, t.getNodeSize().y, -90, 180);
					g.setColor(Color.BLACK);
					g.drawArc(t.getDrawPoint().x, t.getDrawPoint().y, t.getNodeSize().y, t.getNodeSize().y, 90, 180);
					g.drawLine(t.getDrawPoint().x + t.getNodeSize().y / 2, t.getDrawPoint().y, t.getDrawPoint().x + t.getNodeSize().x - t.getNodeSize().y / 2, t.getDrawPoint().y);
					g.drawLine(t.getDrawPoint().x + t.getNodeSize().y / 2, t.getDrawPoint().y + t.getNodeSize().y, t.getDrawPoint().x + t.getNodeSize().x - t.getNodeSize().y / 2, t.getDrawPoint().y + t.getNodeSize().y);
					g.drawArc(t.getDrawPoint().x + t.getNodeSize().x - t.getNodeSize().y , t.getDrawPoint().y, t.getNodeSize().y, t.getNodeSize().y, -90, 180);
					break;
				// Outline only: flat left side, with a right end pointed at mid-height starting
				// rightMargin pixels from the right edge.
				case 5:
					g.drawLine(t.getDrawPoint().x, t.getDrawPoint().y, t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y);
					g.drawLine(t.getDrawPoint().x, t.getDrawPoint().y, t.getDrawPoint().x, t.getDrawPoint().y + t.getNodeSize().y);
					g.drawLine(t.getDrawPoint().x, t.getDrawPoint().y + t.getNodeSize().y, t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y + t.getNodeSize().y);
					g.drawLine(t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y, t.getDrawPoint().x + t.getNodeSize().x, t.getDrawPoint().y + t.getNodeSize().y / 2);
					g.drawLine(t.getDrawPoint().x + t.getNodeSize().x, t.getDrawPoint().y + t.getNodeSize().y / 2, t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y + t.getNodeSize().y);
					break;
				// Same as type 5, but the outer point starts 5 pixels further right. A second
				// point 5 pixels left of it makes a double arrow.
				case 6:
					g.drawLine(t.getDrawPoint().x, t.getDrawPoint().y, t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin() + 5, t.getDrawPoint().y);
					g.drawLine(t.getDrawPoint().x, t.getDrawPoint().y, t.getDrawPoint().x, t.getDrawPoint().y + t.getNodeSize().y);
					g.drawLine(t.getDrawPoint().x, t.getDrawPoint().y + t.getNodeSize().y, t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin() + 5, t.getDrawPoint().y + t.getNodeSize().y);
					g.drawLine(t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin() + 5, t.getDrawPoint().y, t.getDrawPoint().x + t.getNodeSize().x, t.getDrawPoint().y + t.getNodeSize().y / 2);
					g.drawLine(t.getDrawPoint().x + t.getNodeSize().x, t.getDrawPoint().y + t.getNodeSize().y / 2, t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin() + 5, t.getDrawPoint().y + t.getNodeSize().y);
					g.drawLine(t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y, t.getDrawPoint().x + t.getNodeSize().x - 5, t.getDrawPoint().y + t.getNodeSize().y / 2);
					g.drawLine(t.getDrawPoint().x + t.getNodeSize().x - 5, t.getDrawPoint().y + t.getNodeSize().y / 2, t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y + t.getNodeSize().y);
					break;
				// Rectangle with a divider rightMargin pixels from the right edge.
				case 7:
					g.drawRect(t.getDrawPoint().x, t.getDrawPoint().y, t.getNodeSize().x, t.getNodeSize().y);
					g.drawLine(t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y,
							t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), t.getDrawPoint().y + t.getNodeSize().y);
					break;
				// Adds a 10-wide inner box covering the lower two thirds. For height 30, it starts
				// 10 down and is 20 tall.
				case 8:
					g.drawRect(t.getDrawPoint().x, t.getDrawPoint().y, t.getNodeSize().x, t.getNodeSize().y);
					g.drawRect(t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(), 
						t.getDrawPoint().y + t.getNodeSize().y / 3, 10, t.getNodeSize().y -(t.getNodeSize().y / 3));
					break;
				// Adds a top-right box rightMargin wide and three quarters of the height tall.
				// Height 40 gives 30.
				case 9:
					g.drawRect(t.getDrawPoint().x, t.getDrawPoint().y, t.getNodeSize().x, t.getNodeSize().y);
					g.drawRect(t.getDrawPoint().x + t.getNodeSize().x - t.getRightMargin(),
							t.getDrawPoint().y, t.getRightMargin(), t.getNodeSize().y * 3 / 4);
					break;
				// The dot is State.dummySize square; the node size is ignored.
				case 10:
					g.fillOval(t.getDrawPoint().x, t.getDrawPoint().y, State.dummySize, State.dummySize);
					break;
			}		// switch 文の終わり
			
			// nodeの表示文字列を描画
			if(t.getNodeID() != 0) {
				String tmpString = t.getDispStr();
				String drawString = "";
				// Text is offset by State.ADJUST_X and ADJUST_Y, and each newline moves down
				// State.ROWGAP.
				int tempWidth = t.getDrawPoint().x + State.ADJUST_X;
				int tempHeight = t.getDrawPoint().y + State.ADJUST_Y;
				if(tmpString != null) {
					// Characters are gathered until a newline draws them; the final segment is
					// drawn at the last character. "ab\ncd" draws ab, then cd one ROWGAP lower.
					// Text ending in a newline draws nothing after it.
					for(int i = 0; i < tmpString.length(); i++) {
						char ch = tmpString.charAt(i);
						if(ch == '\n') {
							g.drawString(drawString, tempWidth, tempHeight);
							tempHeight += State.ROWGAP;
							drawString = "";
						}else {
							drawString += ch;
							if(i == tmpString.length() - 1) {
								g.drawString(drawString, tempWidth, tempHeight);
							}
						}
					}
				}
			}
			
			// ノードのclを描画
			if(t.getCl() != null) {
				// Drawn 5 pixels above the top-left corner, outside the outline.
				g.drawString(t.getCl(), t.getDrawPoint().x, t.getDrawPoint().y - 5);
			}
			// ノードを一個進める
			if(t.getNext() != null) {
				t = t.getNext();
			}else {
				t = null;
			}
		} 	// while文の終わり
	}
}
