/*
 * Loads and saves the node list as a text file: a header line, then one line per node. Loading
 * appends a TempNode for each line and fills its fields by token position. It then walks the list
 * and calls TempEdge.insert for each child link and younger-brother link, passing endpoints and
 * edge type through State. Saving writes the same fifteen columns in the same order, so saved
 * files read back, and writes null for empty text. Both methods use the shared field work for the
 * node being filled or written.
 */
package garvotec.event;

import garvotec.State;
import garvotec.dataStructure.TempEdge;
import garvotec.dataStructure.TempNode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Stack;
import java.util.StringTokenizer;

public class FileEvent {
	
	/**
	 * Set by fileOpen to the node just appended and by fileSave to the node being written. It
	 * keeps its last value afterwards.
	 */
	private static TempNode work; //作業用のノード	

	/**
	 * ファイルを開く
	 * 
	 * @param nodeFilePath ファイルのパス
	 * @return 成功なら0, 失敗なら9
	 */
	public static int fileOpen(String nodeFilePath) {
		// Returns 0 once nodes and edges are built, and 9 on an empty file or any exception. Nodes
		// read before a failure stay in the list, and no edges are built after one.
		FileReader fileReader = null;
		int errorCodeFileOpen;
		try {
			fileReader = new FileReader(nodeFilePath);
			BufferedReader reader = new BufferedReader(fileReader);
			String line;
			int cnt = 1;
			int cnt2 = 0;
			// １行目を読み込み, 3番目のトークン（次に割り当てるノード番号）をStateに戻す
			// -----
			if((line = reader.readLine()) != null) { 
				StringTokenizer st = new StringTokenizer(line);
				cnt2 = 1;
				while(st.hasMoreTokens()) {
					String head = st.nextToken();
					// Only the third header token is used; the first and last node IDs that
					// fileSave writes before it are skipped.
					if(cnt2 == 3) State.setNodeNum(Integer.parseInt(head));
					cnt2++;
				}

				// 残りの行を読み込んで, 1行ごとに挿入した作業用のノードworkに項目をセットする.
				// -----
				while((line = reader.readLine()) != null) {
					//cnt用の文字列とトークンを生成
					cnt2 = 1;
					String temp;
					StringTokenizer st1 = new StringTokenizer(line);
					// insert() で末尾にノードを追加し、そのノードをworkとする
					TempNode.insert();
					// The node just before the end node is taken as the one insert added and is
					// filled from this line.
					work = TempNode.getEnd().getBack();
					TempNode tt= new TempNode();
					// workにデータを順次挿入
					tt = TempNode.getEnd().getBack();
					while(st1.hasMoreTokens()) {
						temp = st1.nextToken();
						// A lone % ends this line's fields; later columns keep their defaults.
						if(temp.compareTo("%") == 0) {
							break;
						}
						// cnt2 is the 1-based column; tokens past column 15 are read and ignored.
						switch (cnt2) {
						// nodeID
						case 1:
							work.setNodeID(Integer.parseInt(temp));
							break;
							
						// nodeTypeNumber
						case 2:
							work.setNodeTypeNumber(Integer.parseInt(temp));
							break;
							
						// nodeLabel
						case 3:
							if(temp.compareTo("null") != 0) {
								work.setNodeLabel(temp);
							}
							break;
							
						// string1, string2
						case 4:
						case 5:
							// Both strings are quoted and may span spaces and lines. Tokens are joined
							// with single spaces until one ends in a quote, and each extra file
							// line read adds "\n", with no space after it. For example, tokens "a
							// and b" become "a b". Runs of spaces collapse to one.
							String workString1 = "";
							Stack<String> stringStack = new Stack<String>();
							if(temp.compareTo("null") != 0){
								// A non-null value must start with a quote. Otherwise the loop
								// never runs, workString1 stays empty, and the substring below
								// throws, which sends the load to the error path.
								if(temp.startsWith("\"")) {
									stringStack.push("\"");
								}
								while(!stringStack.empty()) {
									if(workString1.isEmpty() || workString1.endsWith("\n")) {
										workString1 += temp;
									}else {
										workString1 += " " + temp;
									}
									if(temp.endsWith("\"")) {
										stringStack.pop();
									} else {
										if(st1.hasMoreElements()) {
											temp = st1.nextToken();
										}else if(!stringStack.empty()){
											// An empty line adds only its "\n".
											do {
												// Reaching end of file inside an open quote makes
												// readLine return null and the tokenizer throw,
												// ending in the error path.
												line = reader.readLine();
												st1 = new StringTokenizer(line);
												workString1 += "\n";
											} while(!st1.hasMoreTokens());
											temp = st1.nextToken();
										}
									}
								}
								// Drops the surrounding quotes: "\"a b\"" becomes "a b".
								if(cnt2 == 4) work.setString1(workString1.substring(1, workString1.length() - 1));
								else work.setString2(workString1.substring(1, workString1.length() - 1));
							}
							break;
							
						// ll
						case 6:
							if(temp.compareTo("null") != 0) {
								work.setLl(temp);
							}
							break;
							
						// cl
						case 7:
							if(temp.compareTo("null") != 0) {
								work.setCl(temp);
							}
							break;
							
						// parentNum
						case 8:
							// -1 means no link, so the setter is skipped.
							if(Integer.parseInt(temp) != -1) {
								work.setParentNum(Integer.parseInt(temp));
							}
							break;
							
						// childNum
						case 9:
							if(Integer.parseInt(temp) != -1) {
								work.setChild_num(Integer.parseInt(temp));
							}
							break;
							
						// oldBrotherNum
						case 10:
							if(Integer.parseInt(temp) != -1) {
								work.setOldBrotherNum(Integer.parseInt(temp));
							}
							break;
							
						// youngerBrotherNum
						case 11:
							if(Integer.parseInt(temp) != -1) {
								work.setYoungerBrotherNum(Integer.parseInt(temp));
							}
							break;
							
						// drawPointx
						case 12:
							work.setDrawPointX(Integer.parseInt(temp));
							break;
							
						// drawPointy
						case 13:
							work.setDrawPointY(Integer.parseInt(temp));
							break;
							
						// nodeSizeX
						case 14:
							work.setNodeSizeX(Integer.parseInt(temp));
							break;
							
						// nodeSizeY
						case 15:
							work.setNodeSizeY(Integer.parseInt(temp));
							break;
						}
						// Margins are recomputed after every column, so the final values use the
						// size from columns 14 and 15 when present.
						work.setLeftMargin();
						work.setRightMargin();
						cnt2++;
					}
					cnt++;
				}
			}else {
				
				// An empty file returns 9 with no dialog.
				errorCodeFileOpen = 9;
				return errorCodeFileOpen;
			}
		} catch(Exception e) {
			// Any exception, such as a malformed number, shows a dialog and returns 9. The finally
			// block still closes the reader.
			errorCodeFileOpen = 9;
			Message.showMessage("File open error");
			return errorCodeFileOpen;
			
		} finally {
			try {
				if(fileReader != null) {
					fileReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// ノード間の辺を設定する    
		// 表しているノードごとのループ処理
		TempNode tempNode;
		// Starts after the root and stops at the node labelled end, so that node must follow the
		// loaded ones.
		tempNode = TempNode.getRoot().getNext();
		while(tempNode.getNodeLabel().compareTo("end") != 0) {
			// もしそのノードに子供がいれば
			if(tempNode.getChildNum() != -1) {
				// Type 1 marks a child edge and type 2 a younger-brother edge. insert takes no
				// arguments, so endpoints and type are set in State before each call.
				State.setBefore(tempNode.getNodeID());
				State.setAfter(tempNode.getChildNum());
				State.setEdgeType(1);
				TempEdge.insert();
			}
			
			// もしそのノードの弟ノードがいればそれも
			if(tempNode.getYoungerBrotherNum() != -1) {
				State.setBefore(tempNode.getNodeID());
				State.setAfter(tempNode.getYoungerBrotherNum());
				State.setEdgeType(2);
				TempEdge.insert();
			}
			
			// 辺を引くセットになったのでフラグを初期状態に戻す
			State.setBefore(-1);
			State.setAfter(-1);
			State.setEdgeType(0);
			tempNode = tempNode.getNext();
		}
		errorCodeFileOpen = 0;
		return errorCodeFileOpen;
	} 
	
	/**
	 * ファイルを保存する
	 * 
	 * @param nodeFilePath ファイルのパス
	 */
	public static void fileSave(String nodeFilePath) {
		// Writes the header and one line per node, stopping before the node labelled end. Errors
		// show a dialog, and any partly written file is left in place.
		try {
			FileWriter fw = null;
			// 失敗したらエラーメッセージを表示する
			try {
				fw = new FileWriter(nodeFilePath);
				String temp;
				// ファイル編集
				//１行目
				temp = Integer.toString(TempNode.getRoot().getNext().getNodeID()); 
				fw.write(temp);
				fw.write(" ");
				temp = Integer.toString(TempNode.getEnd().getBack().getNodeID());
				fw.write(temp);
				fw.write(" ");
				temp = Integer.toString(State.getNodeNumState());
				fw.write(temp);
				fw.write("\n");
				
				// ２行目以降 endノードは書かない
				work=TempNode.getRoot().getNext();
				// Column order matches fileOpen: ID, type, label, string1, string2, ll, cl,
				// parent, child, older brother, younger brother, x, y, width, height.
				while(work.getNodeLabel().compareTo("end") != 0) { 
					temp = Integer.toString(work.getNodeID());
					fw.write(temp);
					fw.write(" ");
					
					temp = Integer.toString(work.getNodeTypeNumber());
					fw.write(temp);
					fw.write(" ");
					// Null or empty text becomes null, which fileOpen reads back as unset.
					if(work.getNodeLabel() != null && work.getNodeLabel().length() != 0) {
						fw.write(work.getNodeLabel());
						fw.write(" ");
					}else {
						fw.write("null");
						fw.write(" ");
					}
						
					// string1 and string2 are quoted so their spaces survive reloading.
					if(work.getString1() != null && work.getString1().length() != 0) {
						fw.write("\"");
						fw.write(work.getString1());
						fw.write("\"");
						fw.write(" ");
					}else {
						fw.write("null");
						fw.write(" ");
					}
					
					if(work.getString2() != null && work.getString2().length() != 0) {
						fw.write("\"");
						fw.write(work.getString2());
						fw.write("\"");
						fw.write(" ");
					}else {
						fw.write("null");
						fw.write(" ");
					}
					
					if(work.getLl() != null && work.getLl().length() != 0) {
						fw.write(work.getLl());
						fw.write(" ");
					}else {
						fw.write("null");
						fw.write(" ");
					}
					
					if(work.getCl() != null && work.getCl().length() != 0) {
						fw.write(work.getCl());
						fw.write(" ");
					}else {
						fw.write("null");
						fw.write(" ");
					}
					
					// Links are written as stored, so -1 reads back as no link.
					temp = Integer.toString(work.getParentNum());
					fw.write(temp);
					fw.write(" ");
					
					if(work.getChildNum() == -1) {
						fw.write("-1");
						fw.write(" ");
					}else {
						temp = Integer.toString(work.getChildNum());
						fw.write(temp);
						fw.write(" ");
					}
					
					temp = Integer.toString(work.getOldBrotherNum());
					fw.write(temp);
					fw.write(" ");
					temp = Integer.toString(work.getYoungerBrotherNum());
					fw.write(temp);
					fw.write(" ");
					temp = Integer.toString(work.getDrawPoint().x);
					fw.write(temp);
					fw.write(" ");
					temp = Integer.toString(work.getDrawPoint().y);
					fw.write(temp);
					fw.write(" ");
					temp = Integer.toString(work.getNodeSize().x);
					fw.write(temp);
					fw.write(" ");
					temp = Integer.toString(work.getNodeSize().y);
					fw.write(temp);
					fw.write("\n");
					if(work.getNext() == null) {
						work = null;
					}else {
						work = work.getNext();
					}
				}
			} catch(Exception e) {
				Message.showMessage("File save error");
			} finally {
				try {
					// The outer try catches what this finally throws, such as close on a writer
					// that was never created.
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch(Exception e) {
			Message.showMessage("File save error");
		}
	}
}
