/*
 * Checks that constructing Frame1 resets the shared lists and node number, places the canvas
 * inside the scroll pane, and sizes the canvas from the nodes.
 */
package garvotec;

import static org.junit.Assert.*;

import garvotec.dataStructure.TempEdge;
import garvotec.dataStructure.TempNode;

import java.awt.Point;

import javax.swing.JScrollPane;

import org.junit.Test;

public class Frame1Test {

	@Test
	public void startsWithFormattedListsAndCanvas() {
		// A stale value is set first, so that the later assertion shows that the constructor reset
		// it.
		State.setNodeNum(7);
		Frame1 frame = new Frame1();
		try {
			assertEquals("root", TempNode.getRoot().getNodeLabel());
			assertSame(TempNode.getEnd(), TempNode.getRoot().getNext());
			assertSame(TempEdge.getEnd(), TempEdge.getRoot().getNext());
			assertEquals(1, State.getNodeNum());
			assertSame(frame.canvas, ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView());

			TempNode.insert(new Point(100, 40));
			// The width is the node's x, plus its default width of 60, plus a 20 margin.
			assertEquals(100 + 60 + 20, frame.canvas.getPreferredSize().width);
		} finally {
			frame.dispose();
		}
	}
}
