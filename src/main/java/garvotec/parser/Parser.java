/*
 * Drives one parse: exe_parse turns the TempNode list into a HichartNode list, deep-copies it into
 * a separate working graph, runs the precedence parse on the copy, and on success builds the parse
 * tree from the recorded reductions. Each parse step takes a handle from the order list and either
 * shifts a linked node onto that list or reduces the handle by a matching rule. State.currentNode
 * carries the node the next step starts from and is cleared when the parse ends.
 */
package garvotec.parser;

import garvotec.Info;
import garvotec.State;
import garvotec.attribute.Coordinate;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.OrderList;
import garvotec.dataStructure.Sequence;
import garvotec.dataStructure.TempNode;
import garvotec.dataStructure.TreeNode;
import garvotec.event.Message;
import garvotec.hcpgg.PrecedenceRelation;
import garvotec.hcpgg.Productions;

import java.awt.Point;
import java.util.Vector;

public class Parser {

  int p_precedence = 0,c_precedence = 0,
      o_precedence = 0,y_precedence = 0;

  Message message = new Message();

  Productions prs = new Productions();

  Top top = new Top();

  public Parser(){
  }

  public void init(){
    TreeNode.setRoot();
  }

  public void generate_operation_hichart_list(HichartNode hn,HichartNode operation){

    operation.setRoot(operation);  
    copyHichartList(hn,operation); 
  }

  /**
   * Recursively copies the label, the ID and the child1, child2 and younger-brother links of hn
   * into operation. Each new node is given the copy's root before it is filled in, so every node
   * of the copy points to the root passed to generate_operation_hichart_list.
   */
  private void copyHichartList(HichartNode hn,HichartNode operation){
    operation.setNodeLabel(new String(hn.getNodeLabel()));
    operation.setNodeID(hn.getNodeID());
    if (operation.getParent() != null && (operation.getParent()).getRoot() != null) {
      operation.setRoot(operation.getParent().getRoot());
    }
    if (hn.getChild1() != null){
      operation.setChild1(new HichartNode());
      operation.getChild1().setRoot(operation.getRoot());
      copyHichartList(hn.getChild1(),operation.getChild1());
    }
    if (hn.getChild2() != null){
      operation.setChild2(new HichartNode());
      operation.getChild2().setRoot(operation.getRoot());
      copyHichartList(hn.getChild2(),operation.getChild2());
    }
    if (hn.getYoungerBrother() != null){
      operation.setYoungerBrother(new HichartNode());
      operation.getYoungerBrother().setRoot(operation.getRoot());
      copyHichartList(hn.getYoungerBrother(),operation.getYoungerBrother());
    }
  }

  /**
   * Writes each tree node's position and size back to its linked TempNode and HichartNode,
   * visiting the node before its two children.
   */
  public static void parsetree_to_hichart(TreeNode pt){
    if(pt.getTemplink() != null){
      pt.getTemplink().getDrawPoint().x = pt.getX1();
      pt.getTemplink().getDrawPoint().y = pt.getY1();
      pt.getTemplink().setNodeSize(new Point(pt.getW1(),pt.getH1()));
    }
    if (pt.getHlink() != null){
      pt.getHlink().getDrawPoint().x = pt.getX1();
      pt.getHlink().getDrawPoint().y = pt.getY1();
      pt.getHlink().setNodeSize(new Point(pt.getW1(),pt.getH1()));
    }
    if (pt.getChildren1() != null){
      parsetree_to_hichart(pt.getChildren1());
    }
    if (pt.getChildren2() != null){
      parsetree_to_hichart(pt.getChildren2());
    }
  }

  /**
   * Success needs the loop to end on a current node that checkNullLink accepts and that is
   * labelled Module_packet. The loop only stops when a step returns false, so the reason the last
   * step stopped does not decide the result.
   */
  public  boolean hcpggAnalysis(HichartNode operation){
    Vector orderedList = new Vector();
    orderedList.add(operation.getChild1());

    boolean parseFlag = true;
    /* 構文解析 */
    State.currentNode =operation.getChild1();

    while(parseFlag) {
      parseFlag = precedenceAnalysis(State.currentNode,orderedList);
    } //while
    if (operation.checkNullLink (State.currentNode) == true && State.currentNode.getNodeLabel().compareTo("Module_packet") == 0) {
      State.currentNode = null;
      return true;
    } 
    State.currentNode = null;  
    return false;
  } 

  /**
   * Encodes the next move for child1: 0 when precedence is 1 or 2, so the child can be shifted; 1
   * when precedence is 4, or when the child is absent or already in the list, letting the caller
   * try the younger brother or a reduction; 9 when precedence is 0 or any other value, which the
   * caller treats as failure.
   */
  public int checkChild1Shift(HichartNode operation,Vector orderList){
    if (operation.getChild1() != null &&
        OrderList.search(orderList, operation.getChild1()) ==false){
      int precedence = PrecedenceRelation.getPrecedence(
          PrecedenceRelation.toNumber(operation), 
          PrecedenceRelation.toNumber(operation.getChild1()));
      if (precedence == 0){
        return 9;
      }else if (precedence ==1 || precedence ==2 ){
        return 0;
      }else if (precedence == 4){
        return 1;
      }else{
        return 9;
      }
    }else{ 
      return 1;
    }
  }

  /**
   * Uses the same codes as checkChild1Shift, applied to the younger brother.
   */
  public int checkYoungerBrotherShift(HichartNode operation,Vector orderList){
    if (operation.getYoungerBrother() != null &&
        OrderList.search(orderList, operation.getYoungerBrother()) == false){
      int precedence = 
        PrecedenceRelation.getPrecedence(
            PrecedenceRelation.toNumber(operation),
            PrecedenceRelation.toNumber(operation.getYoungerBrother()));
      if (precedence == 0){
        return 9;
      }else if (precedence == 1 || precedence == 2){
        return 0;
      }else if (precedence == 4){
        return 1;
      }else{
        return 9;
      }
    }else{
      return 1;
    }
  }

  /**
   * One parse step. The handle is a copy built by getTop, so its ID is used to find the working
   * node before a move is chosen. Child1 is tried first, then the younger brother, and only when
   * both report 1 is the handle reduced by the first rule whose pattern matches. Either the
   * working node or the new left-hand node becomes State.currentNode.
   */
  public boolean precedenceAnalysis(HichartNode operation,Vector orderList){
    int production = -1;
    int precedence = -1;
    HichartNode handle = Top.getTop(operation,orderList);

    if  (handle == null) {
      System.out.println("ハンドルが見つかりません。構文解析失敗");
      return false;
    }

    operation = operation.searchHichartNode(handle.getNodeID());

    if (checkChild1Shift(operation,orderList) == 0){

      precedence = PrecedenceRelation.getPrecedence(  
          PrecedenceRelation.toNumber(operation),
          PrecedenceRelation.toNumber(operation.getChild1()));
      if (precedence == 1 || precedence == 2){
        Move.shift(operation.getChild1(),orderList);
      }
    }else if (checkChild1Shift(operation,orderList) == 9){
      return false;
    }else if (checkYoungerBrotherShift(operation,orderList) == 0){

      precedence = PrecedenceRelation.getPrecedence(
          PrecedenceRelation.toNumber(operation),
          PrecedenceRelation.toNumber(operation.getYoungerBrother()));
      if (precedence == 1 || precedence == 2) {
        Move.shift(operation.getYoungerBrother(),orderList);
      }
    }else if(checkYoungerBrotherShift(operation,orderList) == 9){
      return false;
    }else{
      production = prs.findProduction(handle);
      if (production == -1){
        return false;
      }
      operation = ReplaceGraph.replaceGraph(operation,handle,production,orderList);
      if (operation == null) {
        return false;
      } 
    } 
    State.currentNode = operation;
    return true;
  }  

  /**
   * TreeNode.setRoot and Sequence.initialize run before the analysis that records reductions.
   * ParseTree, which reads those reductions, runs only when the parse succeeded. The Info start
   * and stop pairs time the conversion, copy and parse phases.
   */
  public boolean exe_parse(){
    Sequence sequence_start = new Sequence();;
    HichartNode hichartList = new HichartNode();
    HichartNode operation = new HichartNode();
    operation.hichartListFormat();
    Sequence sequence_temp = new Sequence();
    new Coordinate();
    hichartList.hichartListFormat();
    TreeNode.setRoot();
    boolean parseFlag = false;
    boolean convertFlag = false;
    Info.start1 = System.currentTimeMillis();
    convertFlag = TempNode.getRoot().ttoh(hichartList.getRoot().getChild1(),(TempNode.getRoot()).getNext());
    if (convertFlag == false) {
      Message.showMessage("Error at constructing Hihcart list.");
      return false;
    }
    Info.stop1 = System.currentTimeMillis();

    sequence_start.setNext(new Sequence());

    init();
    operation = operation.getRoot();

    Info.start2 = System.currentTimeMillis();
    generate_operation_hichart_list(hichartList.getRoot(),operation.getRoot());
    Info.stop2 = System.currentTimeMillis();
    operation = operation.getRoot();

    Sequence.initialize() ;
    Info.start3 = System.currentTimeMillis();
    parseFlag = hcpggAnalysis(operation.getRoot());
    Info.stop3 = System.currentTimeMillis();

    if (parseFlag){

      if (sequence_temp != null){
        ParseTree.generateParseTree(hichartList.getRoot());
      }

      return true;                       //生成確定
    }
    else {
      return false;                      //生成不可能
    }
  }
}
