/*
 * Runs the main editing window for a diagram of numbered, typed nodes linked by parent-child and
 * brother edges. The nodes and edges live in static lists in TempNode and TempEdge, and the
 * current modes live in State; the event classes share these, and the window resets them in
 * format. Toolbar buttons write a node type and an edge type into State, and canvas mouse presses
 * and releases are passed to OperationFrame1, which reads them. Menu commands all arrive in
 * actionPerformed, and after each one the canvas is laid out and repainted. Layout and SVG export
 * both run parse first and stop if the diagram does not parse.
 */
package garvotec;

import garvotec.attribute.Coordinate;
import garvotec.attribute.Cyclomatic;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.TempEdge;
import garvotec.dataStructure.TempNode;
import garvotec.dataStructure.TreeNode;
import garvotec.event.DrawEdge;
import garvotec.event.DrawNode;
import garvotec.event.FileEvent;
import garvotec.event.Message;
import garvotec.event.OperationFrame1;
import garvotec.event.inputNodeInfo.DisplayString;
import garvotec.parser.Parser;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * メインウィンドウ<br>
 * ノードとエッジのリストを初期化し、描画領域に図を描く
 */
public class Frame1 extends JFrame implements ActionListener {

	/** 図の描画領域（エッジの上にノードを描く） */
	JPanel canvas = new JPanel() {
		protected void paintComponent(Graphics g) {
			// The super call fills the white background first, so nothing from the previous paint
			// stays behind the edges.
			super.paintComponent(g);
			DrawEdge.draw(g);
			DrawNode.draw((Graphics2D) g);
		}

		public Dimension getPreferredSize() {
			// The scroll pane gets its scrollbars from this size, so it must grow with the nodes;
			// Frame1Test expects a width of 100 + 60 + 20 for one node inserted at x = 100.
			return TempNode.calDrawArea();
		}
	};

	/** 描画領域のマウス操作 */
	OperationFrame1 operation = new OperationFrame1();

	/** 左クリックで行う操作の選択 */
	JToolBar toolBar = new JToolBar();
	/**
	 * The group lets only one mode button be selected at a time, and format clears the selection
	 * so that no mode is active after New.
	 */
	ButtonGroup modes = new ButtonGroup();

	/** .datファイルとSVGファイルの選択 */
	JFileChooser datChooser = new JFileChooser();
	/**
	 * Separate choosers keep their own file filter and current directory.
	 */
	JFileChooser svgChooser = new JFileChooser();

	public Frame1() {
		super("Hichart Editor");
		// This reset comes first because the lists and State are static and can still hold another
		// diagram; Frame1Test sets a node number of 7 and expects 1 after construction.
		format();

		canvas.setBackground(Color.white);
		// ノードの大きさは TempNode.calcNodeSize がこのフォントで計算する
		canvas.setFont(new Font("Dialog", Font.PLAIN, 10));
		getContentPane().add(new JScrollPane(canvas), BorderLayout.CENTER);

		// ノードタイプ1～10の配置、親→子と兄→弟のエッジ、ノードの移動
		for (int i = 1; i <= 10; i++) {
			// Each of the buttons "1" to "10" sets that node type and edge type 0.
			addMode(Integer.toString(i), i, 0);
		}
		addMode("Parent-Child", 0, 1);
		addMode("Brother", 0, 2);
		// Move is node type 100 with no edge type.
		addMode("Move", 100, 0);
		getContentPane().add(toolBar, BorderLayout.NORTH);

		JMenuBar menuBar = new JMenuBar();
		JMenu file = new JMenu("File");
		addItem(file, "New");
		addItem(file, "Open...");
		addItem(file, "Save...");
		addItem(file, "Export SVG...");
		menuBar.add(file);
		JMenu tool = new JMenu("Tool");
		addItem(tool, "Parse");
		menuBar.add(tool);
		// 表示タイプ：フローチャート（0）、ペトリネット（1）
		JMenu display = new JMenu("Display");
		ButtonGroup dispTypes = new ButtonGroup();
		String[] dispTypeNames = {"Flowchart", "Petri net"};
		for (int i = 0; i < dispTypeNames.length; i++) {
			// The radio item that starts selected follows State's current display type; its action
			// command is its own text, which reaches the final else branch of actionPerformed.
			JRadioButtonMenuItem item = new JRadioButtonMenuItem(dispTypeNames[i], State.getDispType() == i);
			item.addActionListener(this);
			dispTypes.add(item);
			display.add(item);
		}
		menuBar.add(display);
		setJMenuBar(menuBar);
		datChooser.setFileFilter(new DatFilter());
		svgChooser.setFileFilter(new SvgFilter());

		canvas.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e)) {
					operation.leftclick(e);
				} else if (SwingUtilities.isRightMouseButton(e)) {
					operation.rightclick(e);
				}
			}

			public void mouseReleased(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e)) {
					operation.leftRelease(e);
				} else if (SwingUtilities.isRightMouseButton(e)) {
					operation.rightRelease(e);
				}
				// Edge end points are recomputed after every release, so that edges follow a node
				// that was moved or deleted.
				TempEdge.updatePoint();
			}
		});

		// ポップアップメニューやダイアログでの変更も含め、マウスとキーの操作ごとに描画し直す
		Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
			public void eventDispatched(AWTEvent e) {
				canvas.revalidate();
				canvas.repaint();
			}
		}, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);

		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(800, 600);
	}

	/**
	 * 各リストと状態を初期化する
	 */
	private void format() {
		// The diagram state, the node list, the edge list and the selected mode are each reset, in
		// that order.
		State.format();
		new TempNode().format();
		new TempEdge().format();
		modes.clearSelection();
	}

	/**
	 * 全ノードの表示文字列を表示タイプに合わせて設定する
	 * @param resize trueならノードの大きさも計算し直す
	 */
	void setDispStrings(boolean resize) {
		DisplayString rw = new DisplayString();
		// The root and end nodes mark the two ends of the list and are skipped; only the nodes
		// between them are visited.
		for (TempNode t = TempNode.getRoot().getNext(); t != TempNode.getEnd(); t = t.getNext()) {
			// Type 0 shows the node ID and label, as in "9\npre_condition_while"; type 1 shows a
			// description such as "condition\nwhile\nx < 10".
			if (State.getDispType() == 0) {
				t.setDispStr(rw.getDispNodeLabel(t));
			} else {
				t.setDispStr(rw.getDispDXLDescription(t));
			}
			if (resize) {
				// The size goes back to the default before it is measured, so a node can shrink as
				// well as grow when its text gets shorter.
				t.setNodeSize(new Point(State.getDefaultNodeWidth(), State.getDefaultNodeHeight()));
				// The canvas graphics carry the 10-point Dialog font, and node heights in the
				// tests follow from it: 15 + 12 for each extra line.
				t.calcNodeSize(canvas.getGraphics());
			}
		}
	}

	/**
	 * 図を構文解析し、導出木から配置とサイクロマティック数を計算する
	 * @return 構文解析に成功すればtrue
	 */
	boolean parse() {
		// Returning here leaves the node positions as they were and opens no tree window.
		if (!new Parser().exe_parse()) {
			Message.showMessage("The diagram does not parse.");
			return false;
		}
		// The order matters: positions are computed on the derivation tree, copied back to the
		// diagram nodes, and only then do the edges take their new end points.
		new Coordinate().coordinateCalc(TreeNode.getRoot());
		Parser.parsetree_to_hichart(TreeNode.getRoot());
		TempEdge.updatePoint();
		Cyclomatic.calculation(TreeNode.getRoot());
		Info.timeShow();
		return true;
	}

	/**
	 * メニューの各項目の処理
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if (command.equals("New")) {
			format();
		} else if (command.equals("Open...")) {
			if (datChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				// The diagram is reset before loading, so that the opened file replaces the
				// current nodes instead of being added to them.
				format();
				FileEvent.fileOpen(datChooser.getSelectedFile().getPath());
				// With false, the node sizes read from the file are kept and only the texts are
				// rebuilt.
				setDispStrings(false);
			}
		} else if (command.equals("Save...")) {
			if (datChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				FileEvent.fileSave(datChooser.getSelectedFile().getPath());
			}
		} else if (command.equals("Export SVG...")) {
			// Because of the short-circuit, parse runs only after a file is chosen, and a failed
			// parse writes no SVG.
			if (svgChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION && parse()) {
				SVGout svg = new SVGout();
				svg.preProcessing(svgChooser.getSelectedFile().getPath());
				svg.svg(TreeNode.getRoot());
				svg.postProcessing();
			}
		} else if (command.equals("Parse")) {
			if (parse()) {
				// 導出木の表示
				DerivationTreePane pane = new DerivationTreePane();
				pane.setPreferredSize(DerivationTreePane.getDrawArea());
				JFrame tree = new JFrame("Derivation tree");
				tree.getContentPane().add(new JScrollPane(pane));
				tree.setSize(600, 400);
				tree.setVisible(true);
			}
		} else {
			// 表示タイプの切り替え
			State.setDispType(command.equals("Flowchart") ? 0 : 1);
			setDispStrings(true);
		}
		// Every command ends here, including cancelled dialogs, so the preferred size and the
		// drawing always reflect the lists.
		canvas.revalidate();
		canvas.repaint();
	}

	/**
	 * メニューに項目を追加する
	 */
	private void addItem(JMenu menu, String text) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(this);
		menu.add(item);
	}

	/**
	 * 左クリックで行う操作のボタンを追加する
	 * @param text ボタンの表示
	 * @param nodeType 配置するノードタイプ（100は移動）
	 * @param edgeType 引くエッジのタイプ（1:親->子　2:兄->弟）
	 */
	private void addMode(String text, final int nodeType, final int edgeType) {
		JToggleButton button = new JToggleButton(text);
		// Each button keeps its own pair of types in the listener, so no lookup is needed when it
		// is clicked.
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				State.setNodeType(nodeType);
				State.setEdgeType(edgeType);
			}
		});
		modes.add(button);
		toolBar.add(button);
	}

	public static void main(String[] args) {
		// The window is built on the event thread, as Swing requires.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new Frame1().setVisible(true);
			}
		});
	}
}
