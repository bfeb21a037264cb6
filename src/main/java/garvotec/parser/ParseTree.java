/*
 * Builds the parse tree of TreeNodes from the reductions recorded in Sequence, walking them from
 * the last one back toward the root entry so that each step's result already has a tree node
 * waiting. A reduced nonterminal becomes a new child tree node keyed by its node ID. A terminal
 * links the tree node to the matching HichartNode and TempNode and supplies its width and height.
 */
package garvotec.parser;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.Sequence;
import garvotec.dataStructure.TempNode;
import garvotec.dataStructure.TreeNode;
import garvotec.hcpgg.PrecedenceRelation;

import java.util.HashMap;

public class ParseTree {

  public static void generateParseTree(HichartNode hroot){

    HashMap sequenceHash = new HashMap();
    Sequence tempSequence;

    // Maps the node ID of each reduction's result to that reduction; the walk stops at the entry
    // labelled root, which is not included.
    for (tempSequence = ((Sequence.getEnd()).getBack()); 
        (tempSequence.getLabel()).compareTo("root")!=0;
        tempSequence = tempSequence.getBack()){
      sequenceHash.put(new Integer(tempSequence.getAfter().getNodeID()), tempSequence);
    }
    HashMap treeHash = new HashMap();
    // Key 0 holds the tree root, and the result of the last reduction is tied to the root's first
    // child, so the backward walk starts there.
    treeHash.put(new Integer(0), TreeNode.getRoot());
    TreeNode.getRoot().setChildren1();
    treeHash.put(new Integer((Sequence.getEnd().getBack()).getAfter().getNodeID()), TreeNode.getRoot().getChildren1());
    TempNode dummyTempNode;
    Sequence currentSequence, workSequence;
    TreeNode workTreeNode;
    for (currentSequence = ((Sequence.getEnd()).getBack()); 
        (currentSequence.getLabel()).compareTo("root")!=0;
        currentSequence = currentSequence.getBack()){
      workSequence = (Sequence) sequenceHash.get(new Integer(currentSequence.getAfter().getNodeID()));
      workTreeNode = (TreeNode) treeHash.get(new Integer(workSequence.getAfter().getNodeID()));
      workTreeNode.setProduction(workSequence.getProductionNumber());

      // Each entry of the before list is a copy of a handle node. Terminals fill in this tree
      // node, the first nonterminal becomes children1 and any later one children2, and each child
      // is registered under its node ID for the earlier reduction that produced it.
      for (int i = 0; i < (workSequence.getBefore()).size(); i ++){
        if (PrecedenceRelation.judgeTerminal((HichartNode)(workSequence.getBefore()).get(i))==1){
          HichartNode dummyHichartNode = (HichartNode)(workSequence.getBefore()).get(i);
          HichartNode htemp = hroot.searchHichartNode(hroot, dummyHichartNode.getNodeID());
          if (htemp != null){
            workTreeNode.setHlink(htemp);
            workTreeNode.setW1(workTreeNode.getHlink().getNodeSize().x);
            workTreeNode.setH1(workTreeNode.getHlink().getNodeSize().y); 
            dummyTempNode = new TempNode();
            dummyTempNode = TempNode.searchTempNode(dummyHichartNode.getNodeID());
            if(dummyTempNode != null){
              workTreeNode.setTemplink(dummyTempNode);
            }
            else {
              // A missing TempNode ends the whole build and leaves the tree partly filled, while a
              // missing hroot node only prints a message.
              System.out.println("Tempnode null" + "エラー");
              return;
            }
          }
          else {
            System.out.println("htemp null " + dummyHichartNode.getNodeID() + "エラー");
          }
        }
        else if (workTreeNode.getChildren1() == null){
          workTreeNode.setChildren1();
          workTreeNode.getChildren1().setParent(workTreeNode);
          HichartNode test = (HichartNode)(workSequence.getBefore()).get(i);
          workTreeNode.getChildren1().setAfter_temp(test.getNodeID());
          treeHash.put(new Integer(test.getNodeID()), workTreeNode.getChildren1());
        }
        else {
          workTreeNode.setChildren2();
          workTreeNode.getChildren2().setParent(workTreeNode);
          HichartNode test = (HichartNode)(workSequence.getBefore()).get(i);
          workTreeNode.getChildren2().setAfter_temp(test.getNodeID());
          treeHash.put(new Integer(test.getNodeID()), workTreeNode.getChildren2());
        }
      }
    }
    return;
  }
}
