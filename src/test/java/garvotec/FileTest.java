/*
 * Tests the File menu and FileEvent: New empties the diagram, Save and Open round-trip nodes,
 * links and texts, a missing file is reported without breaking the window, and the next node
 * number is restored from a file. drawCall draws seven nodes with IDs 1 to 7 that the tests expect
 * to parse. The last two tests call TempNode, State and FileEvent directly, without the dialogs.
 */
package garvotec;

import static org.junit.Assert.*;

import garvotec.dataStructure.TempNode;
import garvotec.event.FileEvent;
import garvotec.parser.Parser;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTest extends WindowTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** m_packet, profile, explanation, identifier_is, module_algorithm, statement_head, imperative_call. */
	void drawCall() {
		TempNode packet = Ui.place(frame, 1, 10, 10, "m_packet");
		TempNode profile = Ui.place(frame, 2, 130, 10, "profile");
		TempNode explanation = Ui.place(frame, 3, 250, 10, "explanation", "a call");
		TempNode identifier = Ui.place(frame, 1, 130, 80, "identifier_is", "main");
		TempNode algorithm = Ui.place(frame, 1, 250, 80, "module_algorithm");
		TempNode head = Ui.place(frame, 3, 370, 80, "statement_head");
		TempNode call = Ui.place(frame, 3, 490, 80, "imperative_call", "print", "a b");
		Ui.edge(frame, "Parent-Child", packet, profile);
		Ui.edge(frame, "Parent-Child", profile, explanation);
		// profile and identifier_is are joined as elder and younger brother, so node 2's younger
		// brother is 4.
		Ui.edge(frame, "Brother", profile, identifier);
		Ui.edge(frame, "Parent-Child", identifier, algorithm);
		Ui.edge(frame, "Parent-Child", algorithm, head);
		Ui.edge(frame, "Parent-Child", head, call);
	}

	@Test
	public void newEmptiesTheDiagram() {
		drawCall();
		Ui.edt(() -> Ui.menu(frame.getJMenuBar(), "New").doClick());
		assertSame(TempNode.getEnd(), TempNode.getRoot().getNext());
		assertEquals(0, Ui.edges());
		// Node numbering starts again at 1 after New.
		assertEquals(1, Ui.place(frame, 3, 10, 10, "imperative").getNodeID());
	}

	@Test
	public void savesAndOpensADiagram() throws Exception {
		drawCall();
		assertTrue(new Parser().exe_parse());
		File file = folder.newFile("call.dat");
		// The .dat filter also accepts directories, so that the chooser can still move between
		// folders.
		assertTrue(frame.datChooser.accept(folder.newFolder("sub")));
		Ui.choose(frame, "Save...", file);
		// Emptying the diagram between save and open proves that the open brings everything back.
		Ui.edt(() -> Ui.menu(frame.getJMenuBar(), "New").doClick());

		Ui.choose(frame, "Open...", file);
		TempNode call = TempNode.searchTempNode(7);
		assertEquals("imperative_call", call.getNodeLabel());
		assertEquals(new Point(490, 80), call.getDrawPoint());
		assertEquals("print", call.getString1());
		assertEquals("a b", call.getString2());
		assertEquals("7\nimperative_call", call.getDispStr());
		assertEquals("main", TempNode.searchTempNode(4).getString1());
		assertEquals(4, TempNode.searchTempNode(2).getYoungerBrotherNum());
		assertEquals(6, Ui.edges());
		assertTrue(new Parser().exe_parse());
		// After an open, new nodes take IDs above the loaded ones, with no collision with node 7.
		assertTrue(Ui.place(frame, 3, 10, 200, "imperative").getNodeID() > 7);
	}

	@Test
	public void openingAMissingFileSaysSoAndStaysUsable() {
		Ui.choose(frame, "Open...", new File(folder.getRoot(), "missing.dat"));
		assertEquals("File open error", Ui.message());
		// After the error, the window still places nodes, and numbering starts at 1.
		assertEquals(1, Ui.place(frame, 3, 10, 10, "imperative").getNodeID());
	}

	@Test
	public void openSetsBackTheNextNodeNumber() throws Exception {
		new TempNode().format();
		State.format();
		State.setNodeType(3);
		// insert uses the node type in State, so the type is set first.
		TempNode.insert(new Point(10, 10));
		TempNode.insert(new Point(10, 60));
		File file = folder.newFile("two.dat");
		FileEvent.fileSave(file.getPath());
		// The first line of the file ends with 3, the number the next node would take.
		assertEquals("1 2 3", Files.readAllLines(file.toPath()).get(0));

		// Both are reset, so after the open the 3 can only have come from the file.
		State.format();
		new TempNode().format();
		FileEvent.fileOpen(file.getPath());
		assertEquals(3, State.getNodeNum());
	}

	@Test
	public void textsComeBackFromSaveAndOpen() throws Exception {
		new TempNode().format();
		State.setNodeType(3);
		TempNode.insert(new Point(10, 10));
		TempNode node = TempNode.getEnd().getBack();
		node.setNodeLabel("terminate_block");
		// Spaces, a blank line and line breaks inside the text must all survive the save.
		node.setString1("a b\n\nc");
		node.setString2("arg");
		node.setLl("L1");
		node.setCl("C1");
		File file = folder.newFile("texts.dat");
		FileEvent.fileSave(file.getPath());

		new TempNode().format();
		FileEvent.fileOpen(file.getPath());
		node = TempNode.getEnd().getBack();
		assertEquals("a b\n\nc", node.getString1());
		assertEquals("arg", node.getString2());
		assertEquals("L1", node.getLl());
		assertEquals("C1", node.getCl());
	}
}
