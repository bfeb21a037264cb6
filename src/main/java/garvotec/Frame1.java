package garvotec;

import garvotec.dataStructure.TempEdge;
import garvotec.dataStructure.TempNode;
import garvotec.event.DrawEdge;
import garvotec.event.DrawNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * メインウィンドウ<br>
 * ノードとエッジのリストを初期化し、描画領域に図を描く
 */
public class Frame1 extends JFrame {

	/** 図の描画領域（エッジの上にノードを描く） */
	JPanel canvas = new JPanel() {
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			DrawEdge.draw(g);
			DrawNode.draw((Graphics2D) g);
		}

		public Dimension getPreferredSize() {
			return TempNode.calDrawArea();
		}
	};

	public Frame1() {
		super("Hichart Editor");
		// 各リストと状態の初期化
		new TempNode().format();
		new TempEdge().format();
		State.format();

		canvas.setBackground(Color.white);
		// ノードの大きさは TempNode.calcNodeSize がこのフォントで計算する
		canvas.setFont(new Font("Dialog", Font.PLAIN, 10));
		getContentPane().add(new JScrollPane(canvas), BorderLayout.CENTER);

		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(800, 600);
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new Frame1().setVisible(true);
			}
		});
	}
}
