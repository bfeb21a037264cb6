/*
 * Tests diagram editing through the live window opened by WindowTest, using Ui to click tool
 * buttons, drag on the canvas, pick popup items and answer the node dialog. The tests cover
 * placing nodes, changing node text, and drawing, deleting and moving nodes and edges. drawFamily
 * builds a three-node diagram that several tests start from. The tests check both the link fields
 * that each TempNode keeps and the number of edges in TempEdge's list.
 */
package garvotec;

import static org.junit.Assert.*;

import garvotec.dataStructure.TempEdge;
import garvotec.dataStructure.TempNode;
import garvotec.event.inputNodeInfo.InputNodeInfo;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;

import org.junit.Test;

public class EditTest extends WindowTest {

	void mode(String button) {
		Ui.mode(frame, button);
	}

	TempNode place(int type, int x, int y, String label, String... texts) {
		return Ui.place(frame, type, x, y, label, texts);
	}

	/** m_packet a, its child profile b, and b's younger brother identifier_is c. */
	TempNode[] drawFamily() {
		TempNode a = place(1, 10, 10, "m_packet");
		TempNode b = place(2, 150, 10, "profile");
		TempNode c = place(1, 150, 100, "identifier_is");
		mode("Parent-Child");
		// The drag starts inside a, whose corner is at (10, 10), and ends inside b, which makes a
		// the parent of b.
		Ui.drag(frame.canvas, 20, 20, 160, 20);
		mode("Brother");
		Ui.drag(frame.canvas, 160, 20, 160, 110);
		return new TempNode[] {a, b, c};
	}

	@Test
	public void placesNodesWithTheirTypesLabels() {
		mode("8");
		// The press is dispatched directly so that the test can inspect the label combo before
		// answering the dialog.
		Ui.edt(() -> Ui.mouse(frame.canvas, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 30, 40));
		JComboBox combo = Ui.find(Ui.dialog(InputNodeInfo.class), JComboBox.class, null);
		// Node type 8 offers four labels, with pre_condition_for first.
		assertEquals(4, combo.getItemCount());
		assertEquals("pre_condition_for", combo.getItemAt(0));
		Ui.answer("pre_condition_while", "x < 3");

		TempNode call = place(3, 200, 40, "imperative_call", "print", "arg");
		// The ID is 2 because the type 8 node placed first took 1.
		assertEquals(2, call.getNodeID());
		assertEquals(200, call.getDrawPoint().x);
		assertEquals("print", call.getString1());
		assertEquals("arg", call.getString2());
		assertEquals("2\nimperative_call", call.getDispStr());
		// The height is 15 for the first line plus 12 for each further line; the display string is
		// ID and label, so two lines plus the texts give 39 here.
		assertEquals(15 + 12 + 12, call.getNodeSize().y);
		assertEquals("x < 3", TempNode.searchTempNode(1).getString1());
		// The preferred size is the right edge of the rightmost node plus 20 by the lowest bottom
		// plus 20; the type 8 node at y = 40 is 39 high.
		assertEquals(new Dimension(200 + call.getNodeSize().x + 20, 40 + 39 + 20),
				frame.canvas.getPreferredSize());

		// the last line is measured whole, as when a line break follows it
		int width = call.getNodeSize().x;
		// A trailing line break must not change the measured width.
		call.setDispStr(call.getDispStr() + "\n");
		call.calcNodeSize(frame.canvas.getGraphics());
		assertEquals(width, call.getNodeSize().x);
	}

	@Test
	public void setsNodeInformationFromThePopup() {
		TempNode node = place(3, 50, 50, "imperative", "a = 1");
		Ui.popup(frame.canvas, 60, 60, "Set node Information");
		Ui.answer("imperative", "a = 2");
		assertEquals("a = 2", node.getString1());
	}

	@Test
	public void deletesANodeWithItsEdgesAndLinks() {
		TempNode[] family = drawFamily();
		assertEquals(2, Ui.edges());

		// (160, 20) lies inside b, the node that has both edges.
		Ui.popup(frame.canvas, 160, 20, "Delete the node");
		assertNull(TempNode.searchTempNode(family[1].getNodeID()));
		assertEquals(0, Ui.edges());
		// -1 is the value of a link field that points to no node.
		assertEquals(-1, family[0].getChildNum());
		assertEquals(-1, family[2].getOldBrotherNum());
	}

	@Test
	public void drawsEdgesInBothModes() {
		TempNode[] family = drawFamily();
		TempNode a = family[0], b = family[1], c = family[2];
		// Edges are listed in the order they were drawn, so the parent-child edge comes first.
		TempEdge pc = TempEdge.getRoot().getNext();
		assertEquals("pc", pc.getLabel());
		assertEquals(a.getNodeID(), pc.getFrom_node());
		assertEquals(b.getNodeID(), a.getChildNum());
		assertEquals(a.getNodeID(), b.getParentNum());
		assertEquals("oy", pc.getNext().getLabel());
		assertEquals(c.getNodeID(), b.getYoungerBrotherNum());
		assertEquals(b.getNodeID(), c.getOldBrotherNum());

		// a release on empty space draws nothing; one on the starting node is refused
		Ui.drag(frame.canvas, 20, 20, 400, 400);
		assertEquals(2, Ui.edges());
		// The refusal opens a modal message, so the drag is queued without waiting and the test
		// thread closes the message.
		Ui.later(() -> Ui.drag(frame.canvas, 20, 20, 25, 25));
		assertEquals("You can not put a edge there.", Ui.message());
		assertEquals(2, Ui.edges());
	}

	@Test
	public void deletesAnEdgeAndItsLinks() {
		TempNode[] family = drawFamily();
		// (100, 32) lies on the parent-child edge from a to b, not inside either node.
		Ui.popup(frame.canvas, 100, 32, "エッジ削除");
		assertEquals(1, Ui.edges());
		assertEquals(-1, family[0].getChildNum());
		assertEquals(-1, family[1].getParentNum());
	}

	@Test
	public void movesANodeAndItsEdgesFollow() {
		TempNode[] family = drawFamily();
		TempNode a = family[0], b = family[1];
		mode("Move");
		Ui.drag(frame.canvas, 160, 20, 300, 200);

		// The moved node is centered on the release point.
		assertEquals(300 - b.getNodeSize().x / 2, b.getDrawPoint().x);
		assertEquals(200 - b.getNodeSize().y / 2, b.getDrawPoint().y);
		// The click is between a's right edge and b's new left edge, on the edge that now slants
		// down to b.
		Ui.popup(frame.canvas, (a.getDrawPoint().x + a.getNodeSize().x + b.getDrawPoint().x) / 2, 60, "エッジ削除");
		assertEquals(-1, a.getChildNum());
	}
}
