/*
 * Lays out and draws a Pre_tested_statement as a box with a marked right strip, with its
 * Statement_list child placed to the right. coordinateAttCalcI fixes the box's x and top and
 * starts the child past the box. coordinateAttCalcS adopts the child's y and bottom and passes
 * them to the parent's first slot. genSvg appends the box, strip lines, optional connector and
 * text after the child's SVG. cyclomaticCalc adds one to the child's count. Every pass except
 * coordinateAttCalcI reads slot-2 values that come from the child.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P40 extends Production {

  public P40() {
    super.setRuleNo(40);
    HichartNode lhs = new HichartNode();
    HichartNode rhs = new HichartNode();

    lhs.setNodeLabel("Pre_tested_statement");
    lhs.setNodeID(0);
    super.setLhs(lhs);

    rhs.setNodeLabel("pre_condition_for");
    rhs.setNodeID(1);
    rhs.setChild1(2, "Statement_list");
    super.setRhs(rhs);

    // The right margin set here is read back by genSvg to place the strip lines.
    super.setLeftMargin(State.PRETEST_LEFT);
    super.setRightMargin(State.PRETEST_RIGHT);
  }

  /**
   * Example: X0=10, W1=60 and gapX=20 give X1=10 and child X0=90. W1 must be set beforehand.
   */
  public void coordinateAttCalcI(TreeNode tn) {
    //X1<-X0
    tn.setX1(tn.getX0());
    //X2<-X1+W1+gapX
    tn.setX2(tn.getX1() + tn.getW1() + tn.getGapX());
    //top1(syn)<-top0
    tn.setTop1(tn.getTop0());
    //top2(syn)<-top0
    tn.setTop2(tn.getTop0());

    //X0(syn)
    tn.getChildren1().setX0(tn.getX2());
    //top0(syn)
    tn.getChildren1().setTop0(tn.getTop2());
  }

  /**
   * The box takes the child's y and bottom, so it aligns with the child's first row. The values
   * always go to the parent's slot 1.
   */
  public void coordinateAttCalcS(TreeNode tn) {
    //y1(syn)<-y2
    tn.setY1(tn.getY2());
    //y0(syn)<-y1
    tn.setY0(tn.getY1());
    //bottom1(syn)<-bottom2
    tn.setBottom1(tn.getBottom2());
    //bottom0(syn)<-bottom1
    tn.setBottom0(tn.getBottom1());
    //y1(syn)<-y0
    tn.getParent().setY1(tn.getY0());
    //bottom1(syn)<-bottom0
    tn.getParent().setBottom1(tn.getBottom0());

  }

  public void genSvg(TreeNode tn) {
    // Without a child, SSvg2 is left as it was, and the box markup is appended to that.
    if (tn.getChildren1() != null) {
      //SVG2<-0.SVG0
      tn.setSSvg2(tn.getChildren1().getSSvg0());
    }

    //SVG1<-SVG2
    tn.setSSvg1(tn.getSSvg2());

    tn.getSSvg1().append("\n\n<!-- nodeID:" + tn.getTemplink().getNodeID() +
                         " nodeLabel:" + tn.getTemplink().getNodeLabel() +
                         " -->\n");
    tn.getSSvg1().append("<g>\n");
    tn.getSSvg1().append("<rect x=\"" + tn.getX1() +
                         "\" y=\"" + tn.getY1() +
                         "\" width=\"" + tn.getW1() +
                         "\" height=\"" + tn.getH1() +
                         "\" fill=\"white\" fill-opacity=\"1\" stroke=\"" +
                         "black" +
                         "\">\n");
    tn.getSSvg1().append("</rect>\n");
    // Vertical line at the margin inset. With X1=10, W1=60, Y1=0 and H1=30 it runs from y=30 up to
    // y=10 at x=70 minus the right margin.
    tn.getSSvg1().append("<line x1=\"" +
                         (tn.getX1() + tn.getW1() - getRightMargin()) +
                         "\" y1=\"" + (tn.getY1() + tn.getH1()) +
                         "\" x2=\"" +
                         (tn.getX1() + tn.getW1() - getRightMargin()) +
                         "\" y2=\"" + (tn.getY1() + tn.getH1() / 3) +
                         "\" fill-opacity=\"0" +
                         "\" stroke=\"" +
                         "black" +
                         "\">\n");
    tn.getSSvg1().append("</line>\n");
    // The horizontal line at one third of the height joins the inset line to the right edge.
    // Together the two lines box off the margin strip below that third.
    tn.getSSvg1().append(
        "<line x1=\"" + (tn.getX1() + tn.getW1() - getRightMargin()) +
                         "\" y1=\"" +
                         (tn.getY1() + tn.getH1() / 3) +
                         "\" x2=\"" + (tn.getX1() + tn.getW1()) +
                         "\" y2=\"" + (tn.getY1() + tn.getH1() / 3) +
                         "\" stroke=\"" +
                         "black" +
                         "\">\n");
    tn.getSSvg1().append("</line>\n");

    tn.getSSvg1().append("</g>\n");

    // connector line to the child, only for display type 0
    if (State.getDispType() == 0) {
      // Drawn only for display type 0. It joins the box's right edge at half height to the child's
      // x, at the child's y offset by this box's half height.
      tn.getSSvg1().append("<line x1=\"" + (tn.getX1() + tn.getW1()) +
                           "\" y1=\"" + (tn.getY1() + tn.getH1() / 2) +
                           "\" x2=\"" + (tn.getX2()) +
                           "\" y2=\"" + (tn.getY2() + tn.getH1() / 2) +
                           "\" stroke=\"" +
                           "black" +
                           "\">\n");
      tn.getSSvg1().append("</line>\n");
    }

    //disp text
    Vector vec = SVGout.getStrings(tn.getTemplink().getDispStr());
    // Row i of the display text is drawn at Y1+ADJUST_Y+i*ROWGAP.
    int gapY = 0;
    for (int i = 0; i < vec.size(); i++) {
      tn.getSSvg1().append("<text x=\"" + (tn.getX1() + State.ADJUST_X) +
                           "\" y=\"" + (tn.getY1() + State.ADJUST_Y + gapY) +
                           "\" font-size=\"" + State.FONT_SIZE +
                           "\">" + vec.get(i) +
                           "</text>\n");
      gapY += State.ROWGAP;
    }

    //SVG0<-SVG1
    tn.setSSvg0(tn.getSSvg1());

  }

  /**
   * This rule adds one to the child's count: a child cy0 of 3 gives cy0=4. Without a child, the
   * result is cy2+1 from whatever cy2 already held.
   */
  public void cyclomaticCalc(TreeNode tn) {

    //cy2<-children.cy0

    if (tn.getChildren1() != null) {
      tn.setCy2(tn.getChildren1().getCy0());
    }

    //cy0<-cy2+1
    tn.setCy0(tn.getCy2() + 1);
  }

}
