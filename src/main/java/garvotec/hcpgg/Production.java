/*
 * Holds one grammar rule of the parser's table: a rule number, a left-hand node, and a right-hand
 * node pattern that Productions matches handles against, plus left and right margins. The
 * coordinate, SVG and cyclomatic methods take a parse-tree node but have empty bodies here, so on
 * a plain Production they do nothing.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

public class Production{
  private int ruleNo; 

  private HichartNode lhs;

  private HichartNode rhs;
  
  private int leftMargin = 0;

  private int rightMargin =0;
  
  public void setRuleNo(int No){
    this.ruleNo = No;
  }

  public void setLhs(HichartNode node){
    this.lhs = node;
  }

  public void setRhs(HichartNode node){
    this.rhs = node;
  }

  public HichartNode getRhs(){
    return this.rhs;
  }

  public HichartNode getLhs(){
    return this.lhs;
  }

  public int getRuleNo(){
    return this.ruleNo;
  }
  
  public void coordinateAttCalcI(TreeNode n){
  }
  
  public void coordinateAttCalcS(TreeNode n){
  }

  public void genSvg(TreeNode n){
  }
  
  public void setLeftMargin(int left){
    this.leftMargin = left;
  }
  
  public int getLeftMargin(){
    return this.leftMargin;
  }

  public void setRightMargin(int right){
    this.rightMargin = right;
  }

  public int getRightMargin(){
    return this.rightMargin;
  }

  public void cyclomaticCalc(TreeNode n){
  }
}
