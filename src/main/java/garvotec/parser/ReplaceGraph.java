/*
 * Applies one reduction to the working graph. The node whose ID matches the handle is replaced by
 * the rule's left-hand node, and links the handle did not cover are moved onto that node. The step
 * is then recorded in Sequence and in the order list.
 */
package garvotec.parser;

import garvotec.State;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.OrderList;
import garvotec.dataStructure.Sequence;
import garvotec.hcpgg.Productions;

import java.util.Vector;

public class ReplaceGraph {
  /**
   * Returns the inserted left-hand node, or null when the rule has no left-hand node or the
   * handle's ID is not in the graph. A new Productions table is built on every call.
   */
  public static HichartNode replaceGraph(
      HichartNode graph,HichartNode handle,int production,Vector orderList) {

    HichartNode lhs = null;
    HichartNode tmp = null;
    Productions prs = new Productions();
    HichartNode after = null;
    graph = graph.getRoot();
    lhs = prs.getLhs(production);
    if (lhs == null) {
      return null;
    }

    //書き換え対象ノードの探索
    tmp = graph.searchHichartNode(graph, handle.getNodeID());

    //グラフ構造の置換
    if (tmp == null) {
      return null;
    }

    // A node with a parent sits in child1 or child2 of that parent; otherwise it hangs off an
    // older brother.
    if (tmp.getParent() != null) {
      //兄弟ノードを持たない場合
      if (tmp.getParent().getChild1().getNodeID() == tmp.getNodeID()) {
        tmp.getParent().setChild1(lhs);       
      } else if (tmp.getParent().getChild2().getNodeID() == tmp.getNodeID()) { 
        tmp.getParent().setChild2(lhs); 
      }
      lhs.setParent(tmp.getParent());
    } else if (tmp.getOlderBrother() != null) {
      //兄弟ノードを持つ場合
      tmp.getOlderBrother().setYoungerBrother(lhs);
    }

    lhs.setNodeID(State.getNextNodeNum());
    if (lhs.getParent() != null) {
      lhs.setRoot(lhs.getParent().getRoot());
    } else if (lhs.getOlderBrother() != null) {
      lhs.setRoot(lhs.getOlderBrother().getRoot());
    } 

    /*部分木を移植*/
    if (handle.getChild1() == null && tmp.getChild1() != null) {
      tmp.getChild1().setParent(lhs);
      lhs.setChild1(tmp.getChild1());
    }

    if (handle.getChild2() == null && tmp.getChild2() != null) {
      tmp.getChild2().setParent(lhs);
      lhs.setChild2(tmp.getChild2());
    }

    if (handle.getYoungerBrother() == null && tmp.getYoungerBrother() != null) {
      tmp.getYoungerBrother().setOlderBrother(lhs);
      lhs.setYoungerBrother(tmp.getYoungerBrother());
    }

    if (tmp.getOlderBrother() != null) {
      tmp.getOlderBrother().setYoungerBrother(lhs);
      lhs.setOlderBrother(tmp.getOlderBrother());
    }

    // The before list and a copy of the new node are stored with the rule number, and then the
    // handle's entry in the order list gives way to the new node.
    Vector before = ReplaceGraph.setBefore(handle);
    after = lhs.copyNode();
    Sequence.getRoot().add(before, production,after);
    orderList = OrderList.remove(orderList,handle);
    orderList.add(lhs);
    return lhs;
  }

  /**
   * Copies the handle first, then its child1, child2 and younger brother when present, in that
   * order.
   */
  private static Vector setBefore(HichartNode handle) {
    Vector before = new Vector();
    HichartNode temp = new HichartNode();

    //ハンドルノードを登録する
    temp = handle.copyNode();
    before.add(temp);

    //子供ノードを登録する
    if (handle.getChild1() != null) {
      temp = new HichartNode(); 
      temp = (handle.getChild1()).copyNode();
      before.add(temp);
    }

    if (handle.getChild2() != null) {
      temp = new HichartNode(); 
      temp = handle.getChild2().copyNode();
      before.add(temp);
    }

    if (handle.getYoungerBrother() != null) {
      temp = new HichartNode(); 
      temp = handle.getYoungerBrother().copyNode();
      before.add(temp);
    }  
    return before;
  }
}
