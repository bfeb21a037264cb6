package garvotec;

import static org.junit.Assert.*;

import garvotec.dataStructure.TempNode;
import garvotec.dataStructure.TreeNode;
import garvotec.event.inputNodeInfo.DisplayString;

import java.awt.Frame;
import java.awt.Point;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParseTest extends WindowTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	void click(String item) {
		Ui.edt(() -> Ui.menu(frame.getJMenuBar(), item).doClick());
	}

	JFrame treeWindow() {
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && f.getTitle().equals("Derivation tree")) {
				return (JFrame) f;
			}
		}
		return null;
	}

	@Test
	public void parsesTheExampleIntoLayoutAndDerivationTree() {
		Ui.choose(frame, "Open...", new File("examples/sample.dat"));
		click("Parse");

		TempNode packet = TempNode.searchTempNode(1);
		assertEquals(new Point(10, 10), packet.getDrawPoint());
		assertEquals(new Point(10 + packet.getNodeSize().x + 20, 10), TempNode.searchTempNode(2).getDrawPoint());
		TreeNode p1 = TreeNode.getRoot().getChildren1();
		assertEquals(1, p1.getProduction());
		assertEquals(2, p1.cy0);
		JFrame tree = treeWindow();
		assertNotNull(tree);
		assertEquals(DerivationTreePane.getDrawArea(), Ui.find(tree.getContentPane(), DerivationTreePane.class, null).getPreferredSize());
	}

	@Test
	public void aDiagramOutsideTheGrammarIsRefused() throws Exception {
		TempNode packet = Ui.place(frame, 1, 10, 10, "m_packet");
		TempNode imperative = Ui.place(frame, 3, 200, 100, "imperative", "x = 1");
		Ui.edge(frame, "Parent-Child", packet, imperative);

		Ui.later(() -> Ui.menu(frame.getJMenuBar(), "Parse").doClick());
		assertEquals("The diagram does not parse.", Ui.message());
		assertEquals(new Point(200, 100), imperative.getDrawPoint());
		assertNull(treeWindow());

		File svg = new File(folder.getRoot(), "refused.svg");
		new Thread(() -> Ui.choose(frame, "Export SVG...", svg)).start();
		assertEquals("The diagram does not parse.", Ui.message());
		assertFalse(svg.exists());
	}

	@Test
	public void exportsSvgInEachDisplayType() throws Exception {
		Ui.choose(frame, "Open...", new File("examples/sample.dat"));
		File flowchart = folder.newFile("flowchart.svg");
		Ui.choose(frame, "Export SVG...", flowchart);
		click("Petri net");
		File petri = folder.newFile("petri.svg");
		Ui.choose(frame, "Export SVG...", petri);

		String svg = new String(Files.readAllBytes(flowchart.toPath()), "ISO-8859-1");
		assertEquals(19, svg.split("<!-- nodeID:").length - 1);
		assertTrue(svg.contains(">pre_condition_while</text>"));
		assertTrue(svg.contains("<line"));
		svg = new String(Files.readAllBytes(petri.toPath()), "ISO-8859-1");
		assertTrue(svg.contains("nodeLabel:pre_condition_while"));
		assertTrue(svg.contains(">x &lt; 10</text>"));
		assertTrue(svg.contains("<line"));
		assertTrue(svg.endsWith("</svg>" + System.lineSeparator()));
	}

	@Test
	public void switchingTheDisplayTypeChangesTextsAndSizes() {
		Ui.choose(frame, "Open...", new File("examples/sample.dat"));
		TempNode loop = TempNode.searchTempNode(9);
		click("Petri net");
		assertEquals("condition\nwhile\nx < 10", loop.getDispStr());
		assertEquals(15 + 3 * 12, loop.getNodeSize().y);
		click("Flowchart");
		assertEquals("9\npre_condition_while", loop.getDispStr());
		assertEquals(15 + 2 * 12, loop.getNodeSize().y);
	}

	@Test
	public void imperativeNullPutsItsTextOnANewLine() {
		TempNode node = new TempNode();
		node.setNodeLabel("imperative_null");
		node.setString1("x");
		assertEquals("imperative\nnull\nx", new DisplayString().getDispDXLDescription(node));
	}
}
