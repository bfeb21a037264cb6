/*
 * Draws every edge in the TempEdge list onto a Graphics. For each edge it scans the TempNode list
 * linearly for the nodes whose IDs match the edge's ends, and it skips the edge if either is
 * missing. With display type 1 and a control-structure source label, edges are drawn in a compact
 * style. Otherwise the edge type picks a black horizontal link (1) or a blue vertical link (2).
 * Blue drawing always resets the colour to black.
 */
package garvotec.event;

import garvotec.State;
import garvotec.dataStructure.TempEdge;
import garvotec.dataStructure.TempNode;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class DrawEdge {
	public static void draw(Graphics g) {
		int from_num = 0, to_num = 0;
		TempNode tempnode = new TempNode();
		TempNode tempnode2 = new TempNode();

		TempEdge tempedge = TempEdge.getRoot();

		while (tempedge != null) {
			// The flags are reset for each edge; a failed scan leaves its node null, and the flags
			// keep it from being dereferenced.
			boolean findflag1 = false, findflag2 = false;
			from_num = tempedge.getFrom_node();
			to_num = tempedge.getTo_node();
			tempnode = TempNode.getRoot();
			while (tempnode != null) {
				if (tempnode.getNodeID() == from_num) {
					findflag1 = true;
					break;
				} else
					tempnode = (tempnode.getNext() != null) ? tempnode
							.getNext() : null;
			}
			tempnode2 = TempNode.getRoot();
			while (tempnode2 != null) {
				if (tempnode2.getNodeID() == to_num) {
					findflag2 = true;
					break;
				} else
					tempnode2 = (tempnode2.getNext() != null) ? tempnode2
							.getNext() : null;
			}
			// Under display type 1, edges from true, false or choice_specification nodes draw
			// nothing, and a statement_head edge draws only when its target is also
			// statement_head.
			if (findflag1 && findflag2) {
				// display type 1: compact layout
				if (State.getDispType() == 1
						&& (tempnode.getNodeLabel().compareTo("if_then") == 0
								|| tempnode.getNodeLabel().compareTo("if_then") == 0
								|| tempnode.getNodeLabel().compareTo(
										"else_if_then") == 0
								|| tempnode.getNodeLabel().compareTo(
										"statement_head") == 0
								|| tempnode.getNodeLabel().compareTo("true") == 0
								|| tempnode.getNodeLabel().compareTo("false") == 0
								|| tempnode.getNodeLabel().compareTo(
										"inclusive_case") == 0
								|| tempnode.getNodeLabel().compareTo(
										"exclusive_case") == 0 || tempnode
								.getNodeLabel().compareTo("choice_specification") == 0)) {
					if (tempnode.getNodeLabel().compareTo("if_then") == 0
							|| tempnode.getNodeLabel().compareTo("else_if_then") == 0
							|| tempnode.getNodeLabel().compareTo(
									"inclusive_case") == 0
							|| tempnode.getNodeLabel().compareTo(
									"exclusive_case") == 0) {

						// The raw Vector is cast element by element, so every entry must be a
						// TempNode.
						Vector children = tempnode.getChildren();
						if (children != null && children.size() > 0) {
							TempNode dummy;
							for (int i = 0; i < children.size(); i++) {
								dummy = (TempNode) children.get(i);
								// A lone child gets one straight line from the parent's right-edge
								// middle to its left edge, using the parent's height for both y
								// values.
								if (children.size() == 1)
									g.drawLine(tempnode.getDrawPoint().x
											+ tempnode.getNodeSize().x,
											tempnode.getDrawPoint().y
													+ tempnode.getNodeSize().y
													/ 2, dummy.getDrawPoint().x,
											dummy.getDrawPoint().y
													+ tempnode.getNodeSize().y
													/ 2);
								else {
									// Several children fan out from a point 10 pixels right of the
									// parent to 10 pixels left of each child, then a short run
									// enters the child. For example, a parent at (100,50) sized
									// (60,20) and a child at (200,90) with height 20 give a line
									// from (170,60) to (190,100), then one to (200,100).
									g.drawLine(tempnode.getDrawPoint().x
											+ tempnode.getNodeSize().x + 10,
											tempnode.getDrawPoint().y
													+ tempnode.getNodeSize().y
													/ 2,
											dummy.getDrawPoint().x - 10,
											dummy.getDrawPoint().y
													+ dummy.getNodeSize().y / 2);
									g.drawLine(dummy.getDrawPoint().x - 10,
											dummy.getDrawPoint().y
													+ dummy.getNodeSize().y / 2,
											dummy.getDrawPoint().x, dummy
													.getDrawPoint().y
													+ dummy.getNodeSize().y / 2);
								}
							}
							// A 10-pixel stub joins the parent's right edge to the fan's start
							// point, for example (160,60) to (170,60).
							g.drawLine(tempnode.getDrawPoint().x
									+ tempnode.getNodeSize().x, tempnode
									.getDrawPoint().y
									+ tempnode.getNodeSize().y / 2, tempnode
									.getDrawPoint().x
									+ tempnode.getNodeSize().x + 10, tempnode
									.getDrawPoint().y
									+ tempnode.getNodeSize().y / 2);
						}
					} else if (tempnode.getNodeLabel().compareTo(
							"statement_head") == 0
							&& tempnode2.getNodeLabel().compareTo(
									"statement_head") == 0) {
						// Each statement_head's child node is looked up by child number and
						// dereferenced at once, so both lookups must find a node.
						TempNode dummy1 = TempNode.searchTempNode(tempnode
								.getChildNum());
						TempNode dummy2 = TempNode.searchTempNode(tempnode2
								.getChildNum());
						g.setColor(Color.BLUE);
						g.drawLine(dummy1.getDrawPoint().x + State.ADJUST_X, dummy1
								.getDrawPoint().y
								+ dummy1.getNodeSize().y, dummy2.getDrawPoint().x + State.ADJUST_X,
								dummy2.getDrawPoint().y);
						g.setColor(Color.BLACK);
					}
				} else {
					// Edge types other than 1 and 2 draw nothing.
					switch (tempedge.getEdge_type()) {
					case 1:
						// The target's y also uses the source node's height, so the line stays
						// level when both nodes are at the same y.
						g.drawLine(tempnode.getDrawPoint().x
								+ tempnode.getNodeSize().x, tempnode
								.getDrawPoint().y
								+ tempnode.getNodeSize().y / 2, tempnode2
								.getDrawPoint().x, tempnode2.getDrawPoint().y
								+ tempnode.getNodeSize().y / 2);
						break;
					case 2:
						g.setColor(Color.BLUE);
						// Runs from the bottom of the source to the top of the target, with both x
						// values shifted by State.ADJUST_X.
						g.drawLine(tempnode.getDrawPoint().x + State.ADJUST_X, tempnode
								.getDrawPoint().y
								+ tempnode.getNodeSize().y, tempnode2
								.getDrawPoint().x + State.ADJUST_X, tempnode2.getDrawPoint().y);
						g.setColor(Color.BLACK);
						break;
					}
				}
			}
			if (tempedge.getNext() != null)
				tempedge = tempedge.getNext();
			else
				tempedge = null;
		}
	}
}
