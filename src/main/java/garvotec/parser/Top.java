/*
 * Picks the handle for the next parse step from the order list and returns it as a small copied
 * structure, or null.
 */
package garvotec.parser;

import garvotec.dataStructure.HichartNode;
import garvotec.hcpgg.PrecedenceRelation;

import java.util.Vector;

public class Top {
  static PrecedenceRelation pr = new PrecedenceRelation();

  public static HichartNode getTop(HichartNode operation,Vector orderedList){
    int j = 0,i = 0;
    int k = 0;
    j = k = orderedList.size();
    if(j == 0 && k ==0 ){
      return null;
    }
    HichartNode temp1 = null;
    HichartNode temp2 = null;
    HichartNode equalNode = null;
    HichartNode hichartGraph = null;
    HichartNode addNode = null;
    boolean shuffle = false;
    //    for : orderListのスタックトップから後ろ向きに優先関係が1である間
    //             トークン列を抜き出す。
    for ( i = k-1; i >= 1; i--){
      temp2 = (HichartNode)orderedList.get(i);
      temp1 = (HichartNode)orderedList.get(i-1);
      if(PrecedenceRelation.getPrecedence(PrecedenceRelation.toNumber(temp1),PrecedenceRelation.toNumber(temp2)) == 1){
        j--;
      }else{
        break;
      }
    }
    for (i =j  - 1; i < k;i++){
      temp1 = (HichartNode)orderedList.get(i);
      // The first entry's copy becomes the handle. Each later copy is attached to it by the link
      // code 1 to 5 that searchHichartNodeLink gives in the working graph, and an unrelated node
      // makes the method return null.
      if(equalNode == null){
        equalNode = temp1.copyNode();
      }else{
        hichartGraph = operation.getRoot();
        hichartGraph = hichartGraph.searchHichartNode(hichartGraph,equalNode.getNodeID());
        int result = equalNode.searchHichartNodeLink(hichartGraph,temp1.getNodeID());
        if (result == -1){
          return null;
        }
        addNode = new HichartNode();
        addNode = temp1.copyNode();
        switch(result){
          case 1: equalNode.setParent(addNode);break;
          case 2: equalNode.setChild1(addNode);break;
          case 3: equalNode.setOlderBrother(addNode);break;
          case 4: equalNode.setYoungerBrother(addNode);break;
          case 5: equalNode.setChild2(addNode);break;
          default:break;
        }
      }
    }
    return equalNode;
  }
}
