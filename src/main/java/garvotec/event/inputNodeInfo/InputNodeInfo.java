/*
 * Dialog that edits one node's label and its two text strings. The node's type number decides
 * which labels the combo box offers, and the chosen label decides the captions and which of the
 * two text areas accept input. initialize is used for a freshly inserted node: it selects the
 * first label and disables Cancel. showDialog loads an existing node's label and strings. OK
 * writes the selection and text back to the node, rebuilds its display string through
 * DisplayString according to State's display type, and recomputes its size.
 */
package garvotec.event.inputNodeInfo;

import garvotec.State;
import garvotec.dataStructure.TempNode;
import garvotec.hcpgg.PrecedenceRelation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/** HICHARTのノード設定のUIを受け持つクラス
 */
public class InputNodeInfo extends JDialog {

	/**
	 * Edits the node's first string; setTextArea enables or clears it according to the selected
	 * label.
	 */
	private JTextArea ta1;

	/**
	 * Edits the node's second string; setTextArea enables it only for codes 111, 112 and 136.
	 */
	private JTextArea ta2;

	/**
	 * Backs the combo box directly: the JComboBox Vector constructor makes its model use this same
	 * Vector, so items appended by setListItem become the combo's entries.
	 */
	private Vector listitems;

	private JButton tb1;

	private JButton tb2;

	private JPanel panel2;

	private JPanel panel3;

	private JLabel label1 = new JLabel();

	private JLabel label2 = new JLabel();

	private JLabel label3 = new JLabel();

	/**
	 * Node being edited, set by initialize or showDialog; okButtonPressed writes into it, so one
	 * of those must run before OK can be pressed.
	 */
	private TempNode current;

	// スクロール可能
	JScrollPane scr1;
	JScrollPane scr2;

	// プルダウンリスト用（コンボボックス）
	final JComboBox combo;

	/**
	 * ノード情報入力ダイアログを構築する
	 */
	public InputNodeInfo() {
		/** Set basic information of a dialog which is a UI. */
		setTitle("Input cell infromation");
		// Builds the whole layout once; the node to edit is supplied later through initialize or
		// showDialog.
		setSize(400, 450);
		// The window's close button does nothing, so the dialog can be hidden only by OK or
		// Cancel.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		Container cont = getContentPane();
		panel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));

		FlowLayout flow = (FlowLayout) panel2.getLayout();
		// A horizontal gap far wider than the 400-pixel dialog makes FlowLayout start a new row
		// for each component, so the combo box and the panel below it stack vertically.
		flow.setHgap(1000);

		ta1 = new JTextArea(5, 10);
		scr1 = new JScrollPane(ta1);
		scr1.setPreferredSize(new Dimension(300, 150));

		ta2 = new JTextArea(5, 10);
		scr2 = new JScrollPane(ta2);
		scr2.setPreferredSize(new Dimension(300, 150));

		// コンボボックスの設定
		listitems = new Vector();
		combo = new JComboBox(listitems);

		// コンボボックスが選択されると呼び出される
		combo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// コンボボックスのアイテムに変化があるとニーモニック記述形態を変更
				setLabel();
				setTextArea();
			}
		});

		panel2.add(combo, BorderLayout.NORTH);
		// ラベルとテキストエリア用のパネル
		panel3 = new JPanel();

		// Stacks caption, caption, first text area, caption, second text area from top to bottom;
		// the 0.5 alignment centres each caption.
		panel3.setLayout(new BoxLayout(panel3, BoxLayout.Y_AXIS));

		label1.setAlignmentX(0.5f);
		panel3.add(label1);
		label2.setAlignmentX(0.5f);
		panel3.add(label2);
		panel3.add(scr1);
		label3.setAlignmentX(0.5f);
		panel3.add(label3);
		panel3.add(scr2);
		panel2.add(panel3);

		// 決定ボタンとキャンセルボタンの設定
		JPanel top = new JPanel();
		top.add(tb1 = new JButton("OK"));
		// ActionListenerの追加
		tb1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The edits are written to the node first, and only then is the dialog hidden; it
				// is hidden, not disposed.
				okButtonPressed();
				InputNodeInfo.this.setVisible(false);//ダイアログを閉じる
			}
		});
		top.add(tb2 = new JButton("キャンセル"));

		// ActionListenerの追加
		tb2.addActionListener(new ActionListener() {
			// Cancel only hides the dialog, leaving the node as it was.
			public void actionPerformed(ActionEvent e) {
				// JDialogを閉じる
				InputNodeInfo.this.setVisible(false);
			}
		});

		// パネルの設置
		cont.add(panel2, BorderLayout.CENTER);
		cont.add(top, BorderLayout.SOUTH);
	}

	//
	// okボタンが押された際の処理
	//

	private void okButtonPressed() {
		// The selected item becomes the node label, which setLabel, setTextArea and DisplayString
		// all convert to a code.
		current.setNodeLabel((String) combo.getSelectedItem());
		// Text is copied as typed; empty areas store an empty string, and since setTextArea
		// empties the areas it disables, unused strings end up empty.
		if (ta1.getText().compareTo("") != 0) {
			current.setString1(ta1.getText());
		} else {
			current.setString1("");
		}
		if (ta2.getText().compareTo("") != 0) {
			current.setString2(ta2.getText());
		} else {
			current.setString2("");
		}

		DisplayString rw = new DisplayString();

		String dispStr = "";

		// Display type 0 shows the ID and label; any other value shows the description built from
		// the label code.
		if (State.getDispType() == 0) {
			dispStr = rw.getDispNodeLabel(current);
		} else {
			dispStr = rw.getDispDXLDescription(current);
		}
		
		current.setDispStr(dispStr);
		
		Graphics g = this.getGraphics();
		// The size is reset to the default width and height before calcNodeSize measures with this
		// dialog's Graphics, so the new text is measured from the default size rather than the old
		// one; the Graphics is disposed once measuring is done.
		current.setNodeSize(new Point(State.getDefaultNodeWidth(),
				State.getDefaultNodeHeight()));

		current.calcNodeSize(g);
		g.dispose();

	}

	//
	// 初期化を行うメソッド
	//
	public void initialize(TempNode temp) {

		// 画面の中央に表示
		setPlacement();

		// The node must be stored before setListItem, which reads its type number to fill the
		// list.
		current = temp;

		setListItem(current.getNodeTypeNumber());

		// Every branch of setListItem adds at least one item, so index 0 exists; selecting it
		// fires the combo listener, which sets captions and text areas for the first label.
		combo.setSelectedIndex(0);

		// キャンセルボタンは無効にする。
		tb2.setEnabled(false);
		// With Cancel disabled and the close button inactive, OK is the only way to close the
		// dialog for a newly inserted node.
		setVisible(true);
	}

	//
	// showDialogメソッド
	//
	public void showDialog(TempNode temp) {
		// ダイアログのプレースメント
		setPlacement();

		// 情報の読み込み
		current = temp;

		// ノードタイプのリストの読み込み
		setListItem(current.getNodeTypeNumber());

		// コンボボックスの選択項目を設定
		if (current.getNodeLabel().compareTo("") != 0) {
			// An existing label is selected by its position in the list; an empty label skips this
			// step and leaves the combo's selection unchanged.
			combo.setSelectedIndex(listitems.indexOf(current.getNodeLabel()));
		}

		// テキストボックスの情報を更新する
		if (current.getString1() != null) {
			// Strings are loaded only when not null; a null string leaves its text area as it was.
			ta1.setText(current.getString1());
		}

		if (current.getString2() != null) {
			ta2.setText(current.getString2());
		}

		// テキストボックスとラベルの更新
		setLabel();
		// These run again after the text is loaded because setTextArea empties and greys any area
		// the label does not use. When the label is empty no selection event has fired, so this is
		// the only refresh.
		setTextArea();

		setVisible(true);
	}

	//
	// ダイアログの配置を実行する
	//

	private void setPlacement() {
		// Centres the dialog on the screen after clamping each side of its size to the screen: a
		// 400×450 dialog on a 1920×1080 screen goes to (760, 315). getSize returns a copy, so the
		// clamping affects only this calculation, not the dialog's real size.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension thisSize = getSize();

		if (thisSize.height > screenSize.height) {
			thisSize.height = screenSize.height;
		}
		if (thisSize.width > screenSize.width) {
			thisSize.width = screenSize.width;
		}

		setLocation((screenSize.width - thisSize.width) / 2,
				(screenSize.height - thisSize.height) / 2);

	}

	//
	// リストの選択状況によってラベルを変更する
	//

	private void setLabel() {
		// Sets the fixed captions above the first text area from the selected label's code;
		// label3, above the second area, is emptied for every listed code, and an unlisted code
		// leaves all three captions unchanged.
		String currentNodeLabel = (String) combo.getSelectedItem();
		switch (PrecedenceRelation.toNumber(currentNodeLabel)) {

		case 101:
			label1.setText("M_Packet");
			label2.setText("");
			label3.setText("");
			break;
		case 102:
			label1.setText("Profile");
			label2.setText("");
			label3.setText("");
			break;
		case 103:
			label1.setText("Identifier is");
			label2.setText("");
			label3.setText("");
			break;
		case 104:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		case 105:
			label1.setText("Module_Algorithm");
			label2.setText("");
			label3.setText("");
			break;
		case 106:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		case 107:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		case 108:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		case 109:
			label1.setText("imperative");
			label2.setText("");
			label3.setText("");
			break;
		case 110:
			label1.setText("imperative");
			label2.setText("null");
			label3.setText("");
			break;
		case 111:
			label1.setText("imperative");
			label2.setText("call");
			label3.setText("");
			break;
		case 112:
			label1.setText("imperative");
			label2.setText("goto");
			label3.setText("");
			break;
		case 113:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		case 114:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		case 115:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		case 116:
			label1.setText("begin");
			label2.setText("");
			label3.setText("");
			break;
		case 117:
			label1.setText("parallel");
			label2.setText("");
			label3.setText("");
			break;
		case 118:
			label1.setText("condition");
			label2.setText("for");
			label3.setText("");
			break;
		case 119:
			label1.setText("condition");
			label2.setText("until");
			label3.setText("");
			break;
		case 120:
			label1.setText("condition");
			label2.setText("while");
			label3.setText("");
			break;
		case 121:
			label1.setText("condition");
			label2.setText("");
			label3.setText("");
			break;
		case 122:
			label1.setText("condition");
			label2.setText("while");
			label3.setText("");
			break;
		case 123:
			label1.setText("condition");
			label2.setText("until");
			label3.setText("");
			break;
		case 124:
			label1.setText("condition");
			label2.setText("");
			label3.setText("");
			break;
		case 125:
			label1.setText("loop");
			label2.setText("");
			label3.setText("");
			break;
		case 126:
			label1.setText("if");
			label2.setText("");
			label3.setText("");
			break;
		case 127:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		case 128:
			label1.setText("if");
			label2.setText("");
			label3.setText("");
			break;
		case 129:
			label1.setText("else_if");
			label2.setText("");
			label3.setText("");
			break;
		case 130:
			label1.setText("case");
			label2.setText("");
			label3.setText("");
			break;
		case 131:
			label1.setText("case");
			label2.setText("");
			label3.setText("");
			break;
		case 132:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		case 133:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		case 134:
			label1.setText("terminate");
			label2.setText("system");
			label3.setText("");
			break;
		case 135:
			label1.setText("terminate");
			label2.setText("module");
			label3.setText("");
			break;
		case 136:
			label1.setText("terminate");
			label2.setText("block");
			label3.setText("");
			break;
		case 137:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		case 138:
			label1.setText("");
			label2.setText("");
			label3.setText("");
			break;
		default:
			break;
		}
	}

	//
	// テキストエリアの選択状況を変更する
	//

	private void setTextArea() {
		// Turns on the text areas the selected label uses: an enabled area turns white and keeps
		// its text, and a disabled one turns light grey and is emptied so that OK stores an empty
		// string. The second area is enabled only for codes 111, 112 and 136, and an unlisted code
		// changes nothing.
		String currentNodeLabel = (String) combo.getSelectedItem();
		switch (PrecedenceRelation.toNumber(currentNodeLabel)) {

		case 101:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 102:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 103:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 104:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 105:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 106:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 107:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 108:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 109:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 110:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 111:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(true);
			ta2.setBackground(Color.WHITE);
			break;
		case 112:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(true);
			ta2.setBackground(Color.WHITE);
			break;
		case 113:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 114:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 115:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 116:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 117:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 118:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 119:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 120:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 121:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 122:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 123:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 124:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 125:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 126:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 127:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 128:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 129:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 130:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 131:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 132:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 133:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 134:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 135:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 136:
			ta1.setEnabled(true);
			ta1.setBackground(Color.WHITE);
			ta2.setEnabled(true);
			ta2.setBackground(Color.WHITE);
			break;
		case 137:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		case 138:
			ta1.setEnabled(false);
			ta1.setText("");
			ta1.setBackground(Color.LIGHT_GRAY);
			ta2.setEnabled(false);
			ta2.setText("");
			ta2.setBackground(Color.LIGHT_GRAY);
			break;
		default:
			break;
		}
	}

	//
	// ノードタイプからコンボボックスの項目への変換
	//

	private void setListItem(int nodetype) {
		// Appends, without clearing the list first, the candidate labels for node types 1 to 10;
		// any other type gets a single placeholder item. The first item added for a type is the
		// one initialize selects. Some labels, such as imperative_call and imperative_goto, are
		// offered for more than one type.
		switch (nodetype) {
		case 1:
			listitems.add("identifier_is");
			listitems.add("module_algorithm");
			listitems.add("m_packet");
			listitems.add("block_identifier");
			listitems.add("boxempty2");
			listitems.add("boxempty3");
			listitems.add("imperative_call");
			break;
		case 2:
			listitems.add("profile");
			listitems.add("abstract");
			break;
		case 3:
			listitems.add("explanation");
			listitems.add("empty_statement_list");
			listitems.add("block_specification");
			listitems.add("imperative");
			listitems.add("imperative_null");
			listitems.add("imperative_call");
			listitems.add("imperative_goto");
			listitems.add("label");
			listitems.add("choice_specification");
			listitems.add("statement_head");
			listitems.add("true");
			listitems.add("false");
			listitems.add("empty_when_statement");
			break;
		case 4:
			listitems.add("terminate_system");
			listitems.add("terminate_block");
			listitems.add("terminate_module");
			listitems.add("imperative_goto");
			break;
		case 5:
			listitems.add("if_then");
			listitems.add("monadic_if_then");
			listitems.add("else_if_then");
			listitems.add("exclusive_case");
			break;
		case 6:
			listitems.add("parallel");
			listitems.add("inclusive_case");
			break;
		case 7:
			listitems.add("loop");
			listitems.add("begin");
			break;
		case 8:
			listitems.add("pre_condition_for");
			listitems.add("pre_condition_until");
			listitems.add("pre_condition_while");
			listitems.add("pre_condition");
			break;
		case 9:
			listitems.add("post_condition_while");
			listitems.add("post_condition_until");
			listitems.add("post_condition");
			break;
		case 10:
			listitems.add("dummy");
			break;
		default:
			listitems.add("対象ラベル無し");
			break;
		}

	}
}
