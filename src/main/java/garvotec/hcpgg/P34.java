/*
 * Maps a Compound_statement onto one Selective_statement child and passes layout, SVG and count
 * values through one level. coordinateAttCalcI pushes x and top down to the child.
 * coordinateAttCalcS lifts the child's y, bottom and height and hands them to the parent. genSvg
 * and cyclomaticCalc reuse the child's output unchanged. The synthesized passes read values the
 * child must already have written, so the child has to be processed before this node.
 */
package garvotec.hcpgg;

import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

public class P34
    extends Production {

  public P34() {
    super.setRuleNo(34);
    HichartNode lhs = new HichartNode();
    HichartNode rhs = new HichartNode();

    lhs.setNodeLabel("Compound_statement");
    lhs.setNodeID(0);
    super.setLhs(lhs);

    rhs.setNodeLabel("Selective_statement");
    rhs.setNodeID(1);
    super.setRhs(rhs);
  }

  public void coordinateAttCalcI(TreeNode tn) {
    //X1<-X0
    tn.setX1(tn.getX0());

    //top1<-top0
    tn.setTop1(tn.getTop0());

    //X0(syn)
    tn.getChildren1().setX0(tn.getX1());

    //top0(syn)
    tn.getChildren1().setTop0(tn.getTop1());
  }

  public void coordinateAttCalcS(TreeNode tn
                                 ) {
    //y0(syn)<-y1
    tn.setY0(tn.getY1());
    //bottom0(syn)<-bottom1
    tn.setBottom0(tn.getBottom1());

    // An identity test against the parent's second child picks the target slot. When this node is
    // that second child, its values land in the parent's y2/bottom2; in every other case they land
    // in y1/bottom1.
    if (tn.getParent().getChildren2() == tn) {
      //y2(syn)<-y0
      tn.getParent().setY2(tn.getY0());
      //bottom2(syn)<-bottom0
      tn.getParent().setBottom2(tn.getBottom0());
    }
    else {
      //y1(syn)<-y0
      tn.getParent().setY1(tn.getY0());
      //bottom1(syn)<-bottom0
      tn.getParent().setBottom1(tn.getBottom0());
    }

    //X2 <- Y2 <- top2 <- bottom2 <- X3 <- Y3 <- top3 <- bottom3 <- 0;
    tn.setX2(tn.setY2(tn.setTop2(tn.setBottom2(tn.setX3(tn.setY3(
      tn.setTop3(tn.setBottom3(0))))))));
    //H1<-children.H1
    tn.setH1(tn.getChildren1().getH1());
  }

  public void genSvg(TreeNode tn) {
    //SVG1<-children.SVG0
    tn.setSSvg1(tn.getChildren1().getSSvg0());
    //SVG0<-SVG1
    tn.setSSvg0(tn.getSSvg1());
  }

  public void cyclomaticCalc(TreeNode tn) {
    //cy1<-children.cy0
    if (tn.getChildren1() != null) {
      tn.setCy1(tn.getChildren1().getCy0());
    }
    //cy0<-cy1
    tn.setCy0(tn.getCy1());
  }

}
