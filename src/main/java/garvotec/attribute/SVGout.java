/*
 * Writes an SVG file from a derivation tree whose coordinates are already computed. preProcessing
 * opens the file and starts the text buffer with the XML header. svg walks the tree children-first
 * so each production can build its fragment, and on a production-1 node it appends that node's
 * text. In display mode 1 it also draws connecting lines from the TempEdge and TempNode lists.
 * postProcessing closes the svg element, writes the buffer and closes the file, so the three calls
 * have to run in that order on one instance. Any I/O error prints the exception and ends the
 * program.
 */
package garvotec.attribute;

import garvotec.State;
import garvotec.dataStructure.TempEdge;
import garvotec.dataStructure.TempNode;
import garvotec.dataStructure.TreeNode;
import garvotec.hcpgg.Production;
import garvotec.hcpgg.Productions;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * SVGを生成するクラス
 */
public class SVGout{

    StringBuffer ssvg = new StringBuffer();//作成するSVGテキストの内容
    FileOutputStream out;
    PrintWriter w;

    /**
     * ファイルを作成し、SVGのヘッダ部分を作成する
     * @param nodeFileName String
     */
    public void preProcessing(String nodeFileName){
    	try {
    		// The buffer is replaced so an instance used again does not carry text from an earlier
    		// file.
    		ssvg = new StringBuffer();
    		// Creates the file, or truncates an existing one. A path that cannot be opened raises
    		// FileNotFoundException, an IOException, and exits.
    		out = new FileOutputStream(nodeFileName);
    		w = new PrintWriter(out);
    		ssvg.append("<?xml version=\"1.0\" encoding=\"iso-8859-1\"?>\n");
    		ssvg.append("<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 20001102//EN\" \"http://www.w3.org/TR/2000/CR-SVG-20001102/DTD/svg-20001102.dtd\">");
    		ssvg.append("<svg>\n");
    	} catch (IOException ioe) {
    		System.out.println(ioe.toString());
    		System.exit(1);
    	}
    }

	public void postProcessing(){

		int p = 0;
		TreeNode n = new TreeNode();

		try {
			ssvg.append("</svg>");
    		// The whole document is written in one call only here. Until then it lives only in the
    		// buffer.
    		w.println(ssvg);
    		w.close();
    		out.close();
    		System.out.println("SVGファイル生成完了");
    	} catch (IOException ioe) {
    		System.out.println(ioe.toString());
    		System.exit(1);
		}
	}

    /**
     * SVGのテキストを作成する
     * @param n TreeNode
     */
    public void svg(TreeNode n){
		// Children are handled before their parent so each production's genSvg can use fragments
		// its children already built.
		if(n.getChildren1() != null)
			svg(n.getChildren1());
		if(n.getChildren2() != null)
			svg(n.getChildren2());
		Productions ps = new Productions();
		Production pr = new Production();
		pr = ps.getProduction(n.getProduction());
		if(pr != null)
			pr.genSvg(n);

		// Only a production-1 node adds to the buffer: first its SVG0 text, then, in the Petri-net
		// display, the edge lines.
		if(n.getProduction() == 1){
			ssvg.append(n.getSSvg0());
			if(State.getDispType() == 1)
				addEdge();
		}
		System.out.println("生成規則 "+n.getProduction() + "　y座標 "+n.getY1()+"　bottom座標"+n.getBottom1());
    }

    /**
     * 各エッジの始点・終点ノードを検索し、SVGの線を追加する
     */
    public void addEdge(){

    	int from_num = 0;
    	int to_num = 0;
    	TempNode tempnode = new TempNode();
    	TempNode tempnode2 = new TempNode();

    	// For each edge in the TempEdge list, both end nodes are found by a linear search of the
    	// TempNode list by ID. An edge with either end missing draws nothing.
    	TempEdge tempedge = TempEdge.getRoot();

    	while(tempedge != null){
    		boolean findflag1 = false;
    		boolean findflag2 = false;
    		from_num = tempedge.getFrom_node();
    		to_num = tempedge.getTo_node();
    		tempnode = TempNode.getRoot();

    		//始点ノードの検索
    		while(tempnode != null){
    			if(tempnode.getNodeID() == from_num){
    				findflag1 = true;
    				break;
    			}else{
    				if(tempnode.getNext() != null)
    					tempnode = tempnode.getNext();
    				else
    					tempnode = null;
    			}
    		}
    		//終点ノードの検索
    		tempnode2 = TempNode.getRoot();
    		while(tempnode2 != null){
    			if(tempnode2.getNodeID() == to_num){
    				findflag2 = true;
    				break;
    			}else{
    				if(tempnode2.getNext() != null)
    					tempnode2 = tempnode2.getNext();
    				else
    					tempnode2 = null;
    			}
    		}

    		// In the Petri-net display, branch labels draw fan-out lines to their children and
    		// statement_head pairs draw a line between their children. Any other source label
    		// falls through to drawing by edge type.
    		if(findflag1 && findflag2){
				if(State.getDispType() == 1 && (tempnode.getNodeLabel().compareTo("if_then") == 0 || tempnode.getNodeLabel().compareTo("if_then") == 0 || tempnode.getNodeLabel().compareTo("else_if_then") == 0 || tempnode.getNodeLabel().compareTo("statement_head") == 0 || tempnode.getNodeLabel().compareTo("true") == 0 || tempnode.getNodeLabel().compareTo("false") == 0 || tempnode.getNodeLabel().compareTo("inclusive_case") == 0 || tempnode.getNodeLabel().compareTo("exclusive_case") == 0 || tempnode.getNodeLabel().compareTo("choice_specification") == 0)){

					// With one child, a single line runs from the node's right middle to the
					// child's left edge. With several children, each child gets a line from a
					// point 10 px right of the node to 10 px left of the child, plus a 10 px line
					// into the child. For a node at x=100, width 60, y=50, height 30, the lines
					// start at (170,65).
					if(tempnode.getNodeLabel().compareTo("if_then") == 0 || tempnode.getNodeLabel().compareTo("else_if_then") == 0 || tempnode.getNodeLabel().compareTo("inclusive_case") == 0 || tempnode.getNodeLabel().compareTo("exclusive_case") == 0){
						Vector children = tempnode.getChildren();
						if(children != null && children.size() > 0){
							for(int i = 0; i < children.size(); i++){
								TempNode dummy = (TempNode)children.get(i);
								if(children.size() == 1)
									ssvg.append("<line x1=\"" + (tempnode.getDrawPoint().x + tempnode.getNodeSize().x)
												+ "\" y1=\"" + (tempnode.getDrawPoint().y + tempnode.getNodeSize().y/2) + "\" x2=\""
												+ (dummy.getDrawPoint().x) + "\" y2=\"" + (dummy.getDrawPoint().y + tempnode.getNodeSize().y/2)
												+ "\" stroke=\"black\">" + "</line>\n");
								else{
									ssvg.append("<line x1=\"" + (tempnode.getDrawPoint().x + tempnode.getNodeSize().x + 10)
												+ "\" y1=\"" + (tempnode.getDrawPoint().y + tempnode.getNodeSize().y/2) + "\" x2=\""
												+ (dummy.getDrawPoint().x - 10) + "\" y2=\"" + (dummy.getDrawPoint().y + dummy.getNodeSize().y/2)
												+ "\" stroke=\"black\">" + "</line>\n");
									ssvg.append("<line x1=\"" + (dummy.getDrawPoint().x - 10) + "\" y1=\""
												+ (dummy.getDrawPoint().y + dummy.getNodeSize().y/2) + "\" x2=\""
												+ (dummy.getDrawPoint().x) + "\" y2=\"" + (dummy.getDrawPoint().y + dummy.getNodeSize().y/2)
												+ "\" stroke=\"black\">" + "</line>\n");
								}
							}
							// Drawn once after the loop: the 10 px stub from the node's right
							// middle, for one child as well as for several.
							ssvg.append("<line x1=\"" + (tempnode.getDrawPoint().x + tempnode.getNodeSize().x) + "\" y1=\""
										+ (tempnode.getDrawPoint().y + tempnode.getNodeSize().y/2) + "\" x2=\""
										+ (tempnode.getDrawPoint().x + tempnode.getNodeSize().x + 10) + "\" y2=\""
										+ (tempnode.getDrawPoint().y + tempnode.getNodeSize().y/2) + "\" stroke=\"black\">"
										+ "</line>\n");
						}
					}else if(tempnode.getNodeLabel().compareTo("statement_head") == 0 && tempnode2.getNodeLabel().compareTo("statement_head") == 0){
						// Each head's child number is looked up in the TempNode list, and the line
						// joins those two nodes.
						TempNode dummy1 = TempNode.searchTempNode(tempnode.getChildNum());
						TempNode dummy2 = TempNode.searchTempNode(tempnode2.getChildNum());

						// A vertical line from the bottom of the first head's node to the top of
						// the second's, ADJUST_X (20) px in from each left edge.
						ssvg.append("<line x1=\"" + (dummy1.getDrawPoint().x + State.ADJUST_X)
									+ "\" y1=\"" + (dummy1.getDrawPoint().y + dummy1.getNodeSize().y) + "\" x2=\""
									+ (dummy2.getDrawPoint().x + State.ADJUST_X) + "\" y2=\""
									+ (dummy2.getDrawPoint().y) + "\" stroke=\"black\">"
									+ "</line>\n");
					}
				}else{
					// Type 2 draws a vertical line from the source's bottom to the target's top,
					// 20 px in from each left edge. Type 1 draws a horizontal line from the
					// source's right middle to the target's left edge. Other types draw nothing.
					switch (tempedge.getEdge_type()){
					case 2 :
						ssvg.append("<line x1=\"" + (tempnode.getDrawPoint().x + State.ADJUST_X)
									+ "\" y1=\"" + (tempnode.getDrawPoint().y + tempnode.getNodeSize().y) + "\" x2=\""
									+ (tempnode2.getDrawPoint().x + State.ADJUST_X) + "\" y2=\""
									+ (tempnode2.getDrawPoint().y) + "\" stroke=\"black\">"
									+ "</line>\n");
						break;
					case 1 :
						ssvg.append("<line x1=\"" + (tempnode.getDrawPoint().x + tempnode.getNodeSize().x)
									+ "\" y1=\"" + (tempnode.getDrawPoint().y + tempnode.getNodeSize().y/2) + "\" x2=\""
									+ (tempnode2.getDrawPoint().x) + "\" y2=\"" + (tempnode2.getDrawPoint().y + tempnode.getNodeSize().y/2)
									+ "\" stroke=\"black\">" + "</line>\n");
						break;
					default :
						break;
					}
				}
			}
			if(tempedge.getNext() != null)
				tempedge = tempedge.getNext();
			else
				tempedge = null;
    	}
    }

    /**
    * 文字列を改行ごとに分割し、SVG用に特殊文字を変換する
    * @param dispString String
    * @return Vector
    */
   public static Vector getStrings(String dispString){

	   // Splits the text on '\n' and replaces <, > and & with their entity forms so the pieces can
	   // be placed inside SVG text. A null input gives an empty Vector.
	   Vector strings = new Vector();
	   String tempString = new String();

	   if(dispString != null){

		   //改行コードで区切り
		   for(int i = 0; i < dispString.length(); i++){
			   char ch = dispString.charAt(i);
			   if(ch == '\n'){
				   strings.add(tempString);
				   tempString = "";
			   }else {
				   //特殊文字のチェック
				   if(ch == '<')
					   tempString += "&lt;";
				   else if(ch == '>')
					   tempString += "&gt;";
				   else if(ch == '&')
					   tempString += "&amp;";
				   else
					   tempString += ch;
				   // The last piece is added only when the final character is not a newline.
				   // "a\nb" gives ["a","b"], "a\n" gives ["a"], "\n" gives [""], and "a\n\nb"
				   // gives ["a","","b"].
				   if(i == dispString.length() - 1){
					   strings.add(tempString);
				   }
			   }
		   }
	   }
	   return strings;
   }
}
