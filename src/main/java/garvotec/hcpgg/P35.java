/*
 * Lays out and draws a Sequential_statement as a labelled box, with its Statement_list child
 * placed to its right. coordinateAttCalcI fixes the box's x and top and gives the child a start x
 * past the box. coordinateAttCalcS takes the child's y and bottom as the box's own and hands them
 * to the parent's first slot. genSvg appends the box's markup after the child's SVG.
 * cyclomaticCalc copies the child's count. These later passes read slot-2 values taken from the
 * child, so the child comes first.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P35
    extends Production {

  public P35() {
    super.setRuleNo(35);
    HichartNode lhs = new HichartNode();
    HichartNode rhs = new HichartNode();

    lhs.setNodeLabel("Sequential_statement");
    lhs.setNodeID(0);
    super.setLhs(lhs);

    rhs.setNodeLabel("begin");
    rhs.setNodeID(1);
    rhs.setChild1(2, "Statement_list");
    super.setRhs(rhs);

    super.setLeftMargin(State.REPEAT_LEFT);
    super.setRightMargin(State.REPEAT_RIGHT);
  }

  /**
   * Example: X0=10, W1=60 and gapX=20 give X1=10 and X2=90, so the child starts at x=90. W1 must
   * already be set when this runs.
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
   * The box adopts the child's y and bottom, so it lines up with the child's first row. The result
   * always goes to the parent's slot 1, with no check on which child this node is.
   */
  public void coordinateAttCalcS(TreeNode tn
                                 ) {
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

  public void genSvg(TreeNode tn)

  {
    // Without a child, SSvg2 keeps whatever it already held, and the box is appended to that.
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

    // Vertical rule inset from the right edge by the right margin. With X1=10, W1=60 and a margin
    // of 8, it is drawn at x=62 from Y1 down to Y1+H1.
    tn.getSSvg1().append("<line x1=\"" +
                         (tn.getX1() + tn.getW1() - getRightMargin()) +
                         "\" y1=\"" + tn.getY1() +
                         "\" x2=\"" +
                         (tn.getX1() + tn.getW1() - getRightMargin()) +
                         "\" y2=\"" + (tn.getY1() + tn.getH1()) +
                         "\" stroke=\"" +
                         "black" +
                         "\">\n");
    tn.getSSvg1().append("</line>\n");

    tn.getSSvg1().append("</g>\n");

    // connector line to the child, only for display type 0
    if (State.getDispType() == 0) {
      // Runs from the box's right edge at half height to the child's x, at the child's y offset by
      // this box's half height.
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
    // Each display line sits ROWGAP below the one before it, so row i is drawn at
    // Y1+ADJUST_Y+i*ROWGAP.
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

  public void cyclomaticCalc(TreeNode tn) {

    //cy2<-children.cy0

    if (tn.getChildren1() != null) {
      // With no child, cy0 takes whatever cy2 already holds.
      tn.setCy2(tn.getChildren1().getCy0());
    }

    //cy0<-cy2
    tn.setCy0(tn.getCy2());
  }

}
