/*
 * Turns mouse presses and releases on the drawing area into edits of the node and edge graph. The
 * static State class holds the shared record: the current mode, the node or edge under the cursor,
 * and the drag start and end node IDs, with -1 meaning none. A left press either inserts a node or
 * records a drag start, and the matching left release moves that node or joins it to another with
 * an edge. A right press offers popup actions on the hit node or edge.
 */
package garvotec.event;

import garvotec.State;
import garvotec.dataStructure.TempEdge;
import garvotec.dataStructure.TempNode;
import garvotec.event.inputNodeInfo.InputNodeInfo;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/** 対象領域における右クリックと左クリックからドラッグによる
 * ノード・エッジのマウス操作を担うクラス
 */
public class OperationFrame1 {
	//矩形
	private Rectangle rectangle;
	
	
	//ダイアログ
	private InputNodeInfo inputnode;
	
	
	//フレーム内でのマウスをクリックした座標
	private Point clickPoint = new Point();
	/**
	 * Read by the node popup listeners at the moment a menu item is chosen, not when the menu is
	 * built.
	 */
	TempNode temp = new TempNode();
	TempEdge tempedge = new TempEdge();
	
	
	/**
	 * 左クリック時の処理<br>
	 * <ul>
	 * <li>ノード配置モードではノードを挿入し、ノード情報入力ダイアログを開く
	 * <li>移動モードとエッジモードではクリックしたノードを始点として記録する
	 * </ul>
	 * @param e マウスクリック時のイベント
	 */
	public void leftclick(MouseEvent e) {
		setClickPoint(e);
		
		// A node type above 0 other than 100 means node placement; 100 is the move mode, and
		// anything else uses the hit test below.
		if (State.getNodeType() > 0 && State.getNodeType() != 100) {
			//ノードの挿入と情報入力
			inputnode = new InputNodeInfo();
			inputnode.initialize(TempNode.searchTempNode(TempNode.insert(clickPoint)));
		} else {
			// searchTempNode(Point) reports a hit only through State's node hit ID, so the ID is
			// cleared first; otherwise an ID left from an earlier event would look like a hit.
			State.setNodeHitID(-1);
			TempNode.searchTempNode(clickPoint);
			
			if (State.getNodeHitID() != -1) {
				//ドラッグ開始ノードの記録
				State.setBefore(State.getNodeHitID());
				State.setDownFlag(true);
				// Moving is armed only in mode 100; in other modes the recorded start node is the
				// first endpoint for the edge made in leftRelease.
				State.setMoveFlag(State.getNodeType() == 100);
			}
		}
	}


	/**
	 * 右クリック時の処理<br>
	 * <ul>
	 * <li>ノードを選択した場合はノード情報の登録／削除メニューを選択できる
	 * <li>エッジを選択した場合はエッジの削除メニューを選択できる
	 * </ul>
	 * @param e マウスクリック時のイベント
	 * @return 常に0
	 */
	public int rightclick(MouseEvent e) {
		//フラグの初期化
		State.setDownFlag(false);
		State.setMoveFlag(false);
		State.setNodeHitID(-1);
		


		setClickPoint(e);
		
		// Node hits are tested first, so an edge is only considered when the click misses every
		// node.
		TempNode.searchTempNode(clickPoint);

		if (State.getNodeHitID() != -1) {
			//対象ノードの取得
			temp = TempNode.searchTempNode(State.getNodeHitID());
			//ノード削除と属性登録のポップアップ
			JPopupMenu pm = new JPopupMenu();
			JMenuItem nodeDel = new JMenuItem("Delete the node");
			JMenuItem nodeProperty = new JMenuItem("Set node Information");
			pm.add(nodeDel);
			pm.add(nodeProperty);
			
			TempNode.searchTempNode(clickPoint);
			
			//ノードの削除
			nodeDel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					 TempNode.delete(temp);
				}
			});
			

			//ノードへの属性情報登録
			nodeProperty.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					InputNodeInfo inputnode = new InputNodeInfo();
					inputnode.showDialog(temp); 
				}
			});
			
			pm.show(e.getComponent(), e.getX(), e.getY());
			
			//エッジの選択
		} else {
			TempEdge.searchEdge(clickPoint);
			if (State.getEdgeHitID() != -1) {
				//対象エッジの取得
				tempedge = TempEdge.searchEdge(State.getEdgeHitID());
			
				JPopupMenu pm = new JPopupMenu();
				JMenuItem edgeDel = new JMenuItem("エッジ削除");
				pm.add(edgeDel);
				
				//エッジの削除
				edgeDel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						TempEdge.delete(tempedge);
						TempNode fromNode = TempNode.searchTempNode(tempedge.getFrom_node());
						TempNode toNode = TempNode.searchTempNode(tempedge.getTo_node());
						// Deleting an edge also sets the link counters on both ends to -1: a "pc"
						// label resets the from node's child entry and the to node's parent entry,
						// and any other label resets the younger and older brother entries.
						if(tempedge.getLabel().compareTo("pc") == 0){
							fromNode.setChild_num( -1);
							toNode.setParentNum( -1);
						}else{
							fromNode.setYoungerBrotherNum( -1);
							toNode.setOldBrotherNum( -1);
						}
					}
				});
				
				pm.show(e.getComponent(), e.getX(), e.getY());
			}
		}

		//フラグの初期化
		State.setDownFlag(false);
		State.setNodeHitID(-1);
		State.setEdgeHitID(-1);
		
		return 0;
	}


	/**
	 * 左クリック解放時の処理<br>
	 * <ul>
	 * <li>既存ノードの座標移動
	 * <li>エッジの挿入
	 * </ul>
	 * @param e マウスクリック時のイベント
	 */
	public void leftRelease(MouseEvent e) {
		
		//ルートノードの取得
		temp = TempNode.getRoot();

		setClickPoint(e);
		if (State.getNodeType() == 100) {
			State.setNodeHitID(-1);
			TempNode.searchTempNode(clickPoint);
			
			System.out.println("hitID: " + State.getNodeHitID() + " State.getMoveFlag(): " + State.getMoveFlag());
		
			// The node moves only when the release lands on empty space, and it is centred on the
			// cursor: releasing at (200,150) with node size (80,40) gives draw point (160,130).
			if (State.getNodeHitID() == -1) {
				if (State.getMoveFlag()) {
					//ドラッグ中のノードを取得し座標移動
					temp = TempNode.searchTempNode(State.getBefore());
					temp.getDrawPoint().x = e.getX() - (temp.getNodeSize().x / 2);
					temp.getDrawPoint().y = e.getY() - (temp.getNodeSize().y / 2);
				}
			}
		} else if (State.getEdgeType() > 0) {

			State.setNodeHitID(-1);
			TempNode.searchTempNode(clickPoint);

			if (State.getNodeHitID() != -1) {
				State.setAfter(State.getNodeHitID());
				
				//エッジがすでに存在するかのチェックと詳細条件のチェック
				if (! TempEdge.searchEdge()
						 && State.getBefore() != State.getAfter()
						 && State.getBefore() != -1
						 && State.getAfter() != -1) {

					TempEdge.insert();
					
				} else {
					Message.showMessage("You can not put a edge there.");
				}
			}
		}

		//フラグの初期化
		State.setBefore(-1);
		State.setAfter(-1);
		State.setMoveFlag(false);
		State.setDownFlag(false);
	
	}


	/**
	 * 右クリック解放時の処理<br>
	 * 
	 * @param e マウスクリック時のイベント
	 */
	public void rightRelease(MouseEvent e) {

		//ルートノードの取得
		if (State.getDownFlag()) {
			temp = TempNode.getRoot();
		}

		setClickPoint(e);
		
		//フラグの初期化
		State.setBefore( -1);
		State.setAfter( -1);
		State.setMoveFlag(false);
		State.setDownFlag(false);
		
	}
	
	/**
	 * マウスクリックした座標の取得
	 * @param e マウスクリックのイベント
	 */
	private void setClickPoint(MouseEvent e){
		// Updates the shared Point in place; every hit test in this class reads clickPoint after
		// this call.
		clickPoint.x = e.getX();
		clickPoint.y = e.getY();
	}

}
