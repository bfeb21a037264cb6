/*
 * Shift step of the parser: appends the node to the order list.
 */
package garvotec.parser;

import garvotec.dataStructure.HichartNode;

import java.util.Vector;

public class Move {

  public static void shift(HichartNode operation,Vector orderList){
    orderList.add(operation);
  }

}
