/*
 * Tests Parse and SVG export on diagrams opened from examples/sample.dat or from .dat files
 * written with node. The tests check the computed layout, the derivation tree window, the SVG text
 * in both display types, and that a diagram outside the grammar is refused. Each test starts from
 * a fresh window, and WindowTest sets the display type back to 0 afterwards.
 */
package garvotec;

import static org.junit.Assert.*;

import garvotec.dataStructure.TempNode;
import garvotec.dataStructure.TreeNode;
import garvotec.event.inputNodeInfo.DisplayString;

import java.awt.Frame;
import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

	/** A .dat line: the node, its text, and its parent, child, elder and younger brother. */
	static String node(int id, int type, String label, String text, int parent, int child, int elder, int younger) {
		// A text is written in double quotes, and a missing one as the bare word null; the other
		// fields are written as given, and -1 means no link.
		return id + " " + type + " " + label + " " + (text == null ? "null" : "\"" + text + "\"")
				+ " null null null " + parent + " " + child + " " + elder + " " + younger + " 10 10 60 39";
	}

	/** Opens m_packet 1, profile 2, explanation 3 and module 4 whose algorithm 5 starts with statement_head 6. */
	void open(int nextModule, String... nodes) throws Exception {
		// Node 4 is profile's younger brother, and nextModule becomes node 4's younger brother, so
		// -1 gives a single module and 8 chains on a second.
		List<String> lines = new ArrayList<String>(Arrays.asList("1 2 100",
				node(1, 1, "m_packet", null, -1, 2, -1, -1),
				node(2, 2, "profile", null, 1, 3, -1, 4),
				node(3, 3, "explanation", "x", 2, -1, -1, -1),
				node(4, 1, "identifier_is", "main", -1, 5, 2, nextModule),
				node(5, 1, "module_algorithm", null, 4, 6, -1, -1),
				node(6, 3, "statement_head", null, 5, 7, -1, -1)));
		lines.addAll(Arrays.asList(nodes));
		// Each call makes a new uniquely named file, so a loop can open several diagrams.
		File file = folder.newFile();
		Files.write(file.toPath(), lines);
		Ui.choose(frame, "Open...", file);
	}

	String export() throws Exception {
		File svg = folder.newFile();
		Ui.choose(frame, "Export SVG...", svg);
		// ISO-8859-1 maps each byte to one char, so reading the file never fails on its bytes.
		return new String(Files.readAllBytes(svg.toPath()), "ISO-8859-1");
	}

	static int maxRx(TreeNode n) {
		// The maximum rx is taken over the node and both child subtrees, recursively.
		int max = n.getRx();
		for (TreeNode c : new TreeNode[] {n.getChildren1(), n.getChildren2()}) {
			if (c != null) {
				max = Math.max(max, maxRx(c));
			}
		}
		return max;
	}

	JFrame treeWindow() {
		for (Frame f : Frame.getFrames()) {
			// Only a showing frame with this title counts, so a refused parse returns null.
			if (f.isShowing() && f.getTitle().equals("Derivation tree")) {
				return (JFrame) f;
			}
		}
		return null;
	}

	@Test
	public void parsesTheExampleIntoLayoutAndDerivationTree() {
		// The path is relative, so the tests must run from the project root.
		Ui.choose(frame, "Open...", new File("examples/sample.dat"));
		click("Parse");

		TempNode packet = TempNode.searchTempNode(1);
		assertEquals(new Point(10, 10), packet.getDrawPoint());
		// Layout puts profile to the right of m_packet, 20 pixels past its width.
		assertEquals(new Point(10 + packet.getNodeSize().x + 20, 10), TempNode.searchTempNode(2).getDrawPoint());
		TreeNode p1 = TreeNode.getRoot().getChildren1();
		assertEquals(1, p1.getProduction());
		assertEquals(2, p1.cy0);
		JFrame tree = treeWindow();
		assertNotNull(tree);
		assertEquals(DerivationTreePane.getDrawArea(), Ui.find(tree.getContentPane(), DerivationTreePane.class, null).getPreferredSize());
		// The tree pane is 100 pixels wider than the largest rx in the derivation tree.
		assertEquals(maxRx(TreeNode.getRoot()) + 100, DerivationTreePane.getDrawArea().width);
	}

	@Test
	public void joinsEveryModuleOfAListInTheSvg() throws Exception {
		// The modules are chained through younger-brother links 4 → 8 → 12, and node 12 ends the
		// list with -1.
		open(8, node(7, 3, "imperative", "a", 6, -1, -1, -1),
				node(8, 1, "identifier_is", "second", -1, 9, 4, 12),
				node(9, 1, "module_algorithm", null, 8, 10, -1, -1),
				node(10, 3, "statement_head", null, 9, 11, -1, -1),
				node(11, 3, "imperative", "b", 10, -1, -1, -1),
				node(12, 1, "identifier_is", "third", -1, 13, 8, -1),
				node(13, 1, "module_algorithm", null, 12, 14, -1, -1),
				node(14, 3, "statement_head", null, 13, 15, -1, -1),
				node(15, 3, "imperative", "c", 14, -1, -1, -1));
		String svg = export();
		TempNode first = TempNode.searchTempNode(4), second = TempNode.searchTempNode(8);
		// The SVG must hold a line from the bottom of the first module node to the top of the
		// second.
		assertTrue(svg.contains("y1=\"" + (first.getDrawPoint().y + first.getNodeSize().y) + "\" x2=\"110\" y2=\""
				+ second.getDrawPoint().y + "\""));
		// No line may be drawn to y = -1, the value of an empty link.
		assertFalse(svg.contains("y2=\"-1\""));
	}

	@Test
	public void laysOutCaseStatementsInTheirModule() throws Exception {
		// The two diagrams are the same except for node 7's type and label.
		String[] cases = {node(7, 5, "exclusive_case", "c", 6, 8, -1, -1), node(7, 6, "inclusive_case", "c", 6, 8, -1, -1)};
		for (String caseNode : cases) {
			open(-1, caseNode,
					node(8, 3, "choice_specification", "1", 7, 9, -1, -1),
					node(9, 3, "statement_head", null, 8, 10, -1, -1),
					node(10, 3, "imperative", "a", 9, -1, -1, -1));
			click("Parse");
			// The case body's imperative is laid out on the same row as the module node.
			assertEquals(TempNode.searchTempNode(10).getDrawPoint().y, TempNode.searchTempNode(4).getDrawPoint().y);
		}

		// an empty when in the Petri net
		click("Petri net");
		for (String caseNode : cases) {
			open(-1, caseNode, node(8, 3, "empty_when_statement", null, 7, -1, -1, -1));
			click("Parse");
			assertEquals(TempNode.searchTempNode(8).getDrawPoint().y, TempNode.searchTempNode(7).getDrawPoint().y);
		}
	}

	@Test
	public void drawsTheAbstractOutlineInTheSvg() throws Exception {
		open(-1, node(7, 2, "abstract", null, 6, 8, -1, 9),
				node(8, 3, "block_specification", "spec", 7, -1, -1, -1),
				node(9, 7, "begin", null, -1, 10, 7, -1),
				node(10, 3, "statement_head", null, 9, 11, -1, -1),
				node(11, 3, "imperative", "a", 10, -1, -1, -1));
		TempNode block = TempNode.searchTempNode(7);
		// The sizes are set after opening, so the export uses 120 as the block width and the
		// child's height of 70.
		block.setNodeSizeX(120);
		TempNode.searchTempNode(8).setNodeSizeY(70);
		String svg = export();
		int x = block.getDrawPoint().x, y = block.getDrawPoint().y;
		// For a block 120 wide and 39 high, the outline's pointed right side runs from x + 110 to
		// a tip at x + 120, half way down.
		assertTrue(svg.contains("<polyline points=\"" + (x + 110) + "," + y + " " + (x + 120) + "," + (y + 19) + " "
				+ (x + 110) + "," + (y + 39) + "\""));
	}

	@Test
	public void aDiagramOutsideTheGrammarIsRefused() throws Exception {
		TempNode packet = Ui.place(frame, 1, 10, 10, "m_packet");
		TempNode imperative = Ui.place(frame, 3, 200, 100, "imperative", "x = 1");
		Ui.edge(frame, "Parent-Child", packet, imperative);

		// The refusal shows a modal message, so the click is queued without waiting and the test
		// thread reads the message.
		Ui.later(() -> Ui.menu(frame.getJMenuBar(), "Parse").doClick());
		assertEquals("The diagram does not parse.", Ui.message());
		assertEquals(new Point(200, 100), imperative.getDrawPoint());
		assertNull(treeWindow());

		File svg = new File(folder.getRoot(), "refused.svg");
		// choose waits on the event thread, so it runs on its own thread while this one closes the
		// message.
		new Thread(() -> Ui.choose(frame, "Export SVG...", svg)).start();
		assertEquals("The diagram does not parse.", Ui.message());
		// A refused parse writes no file at all.
		assertFalse(svg.exists());
	}

	@Test
	public void exportsSvgInEachDisplayType() throws Exception {
		Ui.choose(frame, "Open...", new File("examples/sample.dat"));
		File flowchart = folder.newFile("flowchart.svg");
		Ui.choose(frame, "Export SVG...", flowchart);
		click("Petri net");
		assertTrue(frame.svgChooser.accept(folder.newFolder("sub")));
		File petri = folder.newFile("petri.svg");
		Ui.choose(frame, "Export SVG...", petri);

		String svg = new String(Files.readAllBytes(flowchart.toPath()), "ISO-8859-1");
		// Each of the sample's 19 nodes leaves one nodeID comment in the SVG.
		assertEquals(19, svg.split("<!-- nodeID:").length - 1);
		assertTrue(svg.contains(">pre_condition_while</text>"));
		assertTrue(svg.contains("<line"));
		svg = new String(Files.readAllBytes(petri.toPath()), "ISO-8859-1");
		assertTrue(svg.contains("nodeLabel:pre_condition_while"));
		// The Petri net text keeps the '<' of x < 10 escaped as &lt;.
		assertTrue(svg.contains(">x &lt; 10</text>"));
		assertTrue(svg.contains("<line"));
		assertTrue(svg.endsWith("</svg>" + System.lineSeparator()));
	}

	@Test
	public void switchingTheDisplayTypeChangesTextsAndSizes() {
		Ui.choose(frame, "Open...", new File("examples/sample.dat"));
		TempNode loop = TempNode.searchTempNode(9);
		click("Petri net");
		// Three lines give 15 + 3 × 12; switching back gives two lines and 15 + 2 × 12.
		assertEquals("condition\nwhile\nx < 10", loop.getDispStr());
		assertEquals(15 + 3 * 12, loop.getNodeSize().y);
		click("Flowchart");
		assertEquals("9\npre_condition_while", loop.getDispStr());
		assertEquals(15 + 2 * 12, loop.getNodeSize().y);
	}

	@Test
	public void imperativeNullPutsItsTextOnANewLine() {
		// A bare node is enough here, because the description comes from DisplayString alone.
		TempNode node = new TempNode();
		node.setNodeLabel("imperative_null");
		node.setString1("x");
		assertEquals("imperative\nnull\nx", new DisplayString().getDispDXLDescription(node));
	}
}
