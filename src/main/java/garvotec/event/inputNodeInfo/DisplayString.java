/*
 * Builds the text drawn inside a node, either its ID and label, or a multi-line description chosen
 * from the number that PrecedenceRelation.toNumber gives for the node label combined with the
 * node's one or two strings.
 */
package garvotec.event.inputNodeInfo;

import garvotec.dataStructure.TempNode;
import garvotec.hcpgg.PrecedenceRelation;

/** DXL仕様表に従いましたノードと表示文字列の対応付けを行う<br>
* 対象ノードに対するワードの取得用
*/
public class DisplayString {
	/** ノード上の第一ワード */
	String word1 = "";
	/** ノード上の第二ワード */
	String word2 = "";

	/**テキスト表現用の表示文字列*/
	public String getDispNodeLabel(TempNode current){
			
		//返り値用文字列変数
		String returnStr = "";

		//ノードIDと改行、ノードラベルを連結
		returnStr = Integer.toString(current.getNodeID());
		// Example: node 5 labelled "loop" gives "5\nloop".
		returnStr += "\n";
		returnStr += current.getNodeLabel();
		return returnStr;
	}

	
	/**
	 * DXL表現用ラベルの文字列取得
	 * @param current 対象ノード
	 * @return 整形文字列
	 */
	public String getDispDXLDescription(TempNode current){
		
		// Codes outside 101 to 136 fall to default and return this empty string; codes 106, 107,
		// 127, 132 and 133 also produce an empty string.
		String returnStr = "";
		//ノードラベルの番号ごとに表示文字列を決める
		switch(PrecedenceRelation.toNumber(current.getNodeLabel())) {
		
		case 101:
			returnStr  = "M_Packet";
			break;
		case 102:
			returnStr  = "Profile";
			break;
		case 103:
			returnStr  = "Identifier is\n" + current.getString1();
			break;
		case 104:
			returnStr  = current.getString1();
			break;
		case 105:
			returnStr  = "Module_Algorithm";
			break;
		case 106:
			returnStr  = "";
			break;
		case 107:
			returnStr  = "";
			break;
		case 108:
			returnStr  = current.getString1();
			break;
		case 109:
			returnStr  = "imperative\n" + current.getString1();
			break;
		case 110:
			returnStr  = "imperative\nnull\n" + current.getString1();
			break;
		case 111:
			// Example: String1 "f" and String2 "x" give "imperative\ncall\nf\nx".
			returnStr  = "imperative\ncall\n" + current.getString1() + "\n" + current.getString2();
			break;
		case 112:
			// Unlike the other imperative forms, "imperative goto" and the first string share one
			// line here.
			returnStr  = "imperative goto " + current.getString1() + "\n" + current.getString2();
			break;
		case 113:
			returnStr  = current.getString1();
			break;
		case 114:
			returnStr  = "abstract";
			break;
		case 115:
			returnStr  = current.getString1();
			break;
		case 116:
			returnStr  = "begin";
			break;
		case 117:
			returnStr  = "parallel";
			break;
		case 118:
			returnStr  = "condition\nfor\n" + current.getString1();
			break;
		case 119:
			returnStr  = "condition\nuntil\n" + current.getString1();
			break;
		case 120:
			returnStr  = "condition\nwhile\n" + current.getString1();
			break;
		case 121:
			returnStr  = "condition\n" + current.getString1();
			break;
		case 122:
			returnStr  = "condition\nwhile\n" + current.getString1();
			break;
		case 123:
			returnStr  = "condition\nuntil\n" + current.getString1();
			break;
		case 124:
			returnStr  = "condition\n" + current.getString1();
			break;
		case 125:
			returnStr  = "loop";
			break;
		case 126:
			returnStr  = "if\n" + current.getString1();
			break;
		case 127:
			returnStr  = "";
			break;
		case 128:
			returnStr  = "if\n" + current.getString1();
			break;
		case 129:
			returnStr  = "else_if\n" + current.getString1();
			break;
		case 130:
			returnStr  = "case\n" + current.getString1();
			break;
		case 131:
			returnStr  = "case\n" + current.getString1();
			break;
		case 132:
			returnStr  = "";
			break;
		case 133:
			returnStr  = "";
			break;
		case 134:
			returnStr  =  "terminate\nsystem\n" + current.getString1();
			break;
		case 135:
			returnStr  = "terminate\nmodule\n" + current.getString1();
			break;
		case 136:
			returnStr  = "terminate\nblock\n" + current.getString1() + "\n" + current.getString2();
			break;
		default:
			break;
		}
		return returnStr;
	}
	
}
