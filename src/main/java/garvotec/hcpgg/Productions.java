/*
 * Keeps the ordered table of grammar rules and finds which rule a handle reduces by.
 * findProduction tries each rule's right-hand pattern in table order with the recursive matching
 * check and returns the position of the first hit. The parser then passes that position to getLhs
 * to rewrite the graph. matching reports its verdict through the shared static matchFlag as well
 * as through its return value.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;

import java.util.Vector;

public class Productions {

  /**
   * Shared by every call of matching, including nested ones. A nested call that finds a mismatch
   * leaves it false, which stops the caller from descending further and makes it return false.
   */
  static private boolean matchFlag = false;
  private Vector productions;

  public Productions(){
    this.productions = new Vector();
    // Slot 0 holds a plain Production so that the seventy rules sit at positions 1 to 70;
    // findProduction starts at 1 and never reports 0.
    this.productions.add(new Production());                               //dummy
    this.productions.add(new P01());
    this.productions.add(new P02());
    this.productions.add(new P03());
    this.productions.add(new P04());
    this.productions.add(new P05());
    this.productions.add(new P06());
    this.productions.add(new P07());
    this.productions.add(new P08());
    this.productions.add(new P09());
    this.productions.add(new P10());
    this.productions.add(new P11());
    this.productions.add(new P12());
    this.productions.add(new P13());
    this.productions.add(new P14());
    this.productions.add(new P15());
    this.productions.add(new P16());
    this.productions.add(new P17());
    this.productions.add(new P18());
    this.productions.add(new P19());
    this.productions.add(new P20());
    this.productions.add(new P21());
    this.productions.add(new P22());
    this.productions.add(new P23());
    this.productions.add(new P24());
    this.productions.add(new P25());
    this.productions.add(new P26());
    this.productions.add(new P27());
    this.productions.add(new P28());
    this.productions.add(new P29());
    this.productions.add(new P30());
    this.productions.add(new P31());
    this.productions.add(new P32());
    this.productions.add(new P33());
    this.productions.add(new P34());
    this.productions.add(new P35());
    this.productions.add(new P36());
    this.productions.add(new P37());
    this.productions.add(new P38());
    this.productions.add(new P39());
    this.productions.add(new P40());
    this.productions.add(new P41());
    this.productions.add(new P42());
    this.productions.add(new P43());
    this.productions.add(new P44());
    this.productions.add(new P45());
    this.productions.add(new P46());
    this.productions.add(new P47());
    this.productions.add(new P48());
    this.productions.add(new P49());
    this.productions.add(new P50());
    this.productions.add(new P51());
    this.productions.add(new P52());
    this.productions.add(new P53());
    this.productions.add(new P54());
    this.productions.add(new P55());
    this.productions.add(new P56());
    this.productions.add(new P57());
    this.productions.add(new P58());
    this.productions.add(new P59());
    this.productions.add(new P60());
    this.productions.add(new P61());
    this.productions.add(new P62());
    this.productions.add(new P63());
    this.productions.add(new P64());
    this.productions.add(new P65());
    this.productions.add(new P66());
    this.productions.add(new P67());
    this.productions.add(new P68());
    this.productions.add(new P69());
    this.productions.add(new P70());



  }

  /**
   * Returns the position of the first rule, in table order, whose right-hand pattern matches the
   * handle, or -1 when none does; if two rules match, the earlier one wins.
   */
  public int findProduction(HichartNode handle){
    Production productionTmp ;
    int productionNumber = -1;
    boolean findFlag = false;   
    for (int i=1; i < productions.size(); i++) {
      productionTmp =(Production) productions.get(i);
      findFlag = matching(productionTmp.getRhs(), handle);
      if (findFlag == true) {
        productionNumber = i;
        break;
      }
    }
    return productionNumber;
  }

  /**
   * Compares two node structures depth first: at every node both sides must agree on whether
   * child1, child2 and the younger brother exist, and the labels must be equal. Nested results are
   * read back through matchFlag, not through the return value. Example: pattern A with child1 B
   * matches handle A with child1 B and nothing else, but fails if the handle's A also has a
   * younger brother, since one side has that link and the other does not.
   */
  private static boolean matching(HichartNode rhs, HichartNode handle){
    matchFlag = true;
    if (rhs == null || handle == null){
      return false; 
    }

    if (rhs.getChild1() != null && handle.getChild1() != null) {
      matching(rhs.getChild1(),handle.getChild1());
    }
    else if (    (rhs.getChild1() == null && handle.getChild1() != null) ||
        (rhs.getChild1() != null && handle.getChild1() == null) ) {
      return matchFlag = false;
    }

    if (rhs.getChild2() != null && handle.getChild2() != null && matchFlag == true) {
      matching(rhs.getChild2(),handle.getChild2());
    }
    else if ( (rhs.getChild2() == null && handle.getChild2() != null) ||
        (rhs.getChild2() != null && handle.getChild2() == null)  ){
      return matchFlag = false;
    }

    if (rhs.getYoungerBrother() != null && handle.getYoungerBrother() != null && matchFlag == true){
      matching(rhs.getYoungerBrother(),handle.getYoungerBrother());
    }
    else if ( (rhs.getYoungerBrother() == null && handle.getYoungerBrother() != null) ||
        (rhs.getYoungerBrother() != null && handle.getYoungerBrother() == null)  ) {
      return matchFlag = false;
    }

    // The labels are compared only after every linked substructure has matched.
    if (matchFlag == true) {
      if ((rhs.getNodeLabel()).compareTo(handle.getNodeLabel()) ==0){
        return matchFlag = true;
      }
      else  {
        return matchFlag = false;
      }

    }
    return matchFlag = false;
  }

  /**
   * There is no range check here, so the position must be 0 to 70, and position 0 gives null
   * because the placeholder's nodes are never set; getLhs behaves the same way.
   */
  public HichartNode getRhs(int production){
    Production productionTmp=(Production) productions.get(production);
    return productionTmp.getRhs();
  }

  public HichartNode getLhs(int production){
    Production productionTmp=(Production) productions.get(production);
    return productionTmp.getLhs();
  }

  public Production getProduction(int productionNumber){
    Production productionTmp=null;
    // Positions above the last rule give null; negative positions are not checked here and go
    // straight to Vector.get.
    if(productionNumber > productions.size()-1 ) {
      return null;
    }
    productionTmp = (Production) productions.get(productionNumber);

    return  productionTmp;
  }

  public static void main(String[] argv){
    new Productions();
    new Production();
    HichartNode hn =new HichartNode();
    new HichartNode();
    new HichartNode();
    new HichartNode();
    hn.hichartListFormat();
    new Productions();
  }

}
