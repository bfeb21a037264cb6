/*
 * Paints a TreeNode tree recursively in preorder: each node with a nonzero production gets a dot,
 * a "p<production>" label, its cy0 value and a line to a drawn parent. Nodes whose production is 0
 * stay invisible, but their children are still drawn.
 */
package garvotec.event;

import garvotec.dataStructure.TreeNode;

import java.awt.Graphics;

public class DrawDerivationTree {
	final static int NODESIZE = 7;
	public static void draw(Graphics g, TreeNode n) {
		if (n.getProduction() != 0) {
			g.fillOval(n.getRx(), n.getRy(), NODESIZE, NODESIZE);
			g.drawString("p" + Integer.toString(n.getProduction()), n.getRx(), n.getRy()-5);
			if (n.getParent() != null && n.getParent().getProduction() !=0)
				g.drawLine(n.getParent().getRx(), n.getParent().getRy()+3, n.getRx(), n.getRy()+3);
			g.drawString(Integer.toString(n.cy0), n.getRx()-5, n.getRy()+15);
		}
		if (n.getChildren1() != null) {
			DrawDerivationTree.draw(g, n.getChildren1());
		}
		if (n.getChildren2() != null) {
			DrawDerivationTree.draw(g, n.getChildren2());
		}

	}
}
