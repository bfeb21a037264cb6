/*
 * Describes grammar rule 67, where a Choice_statement is drawn as a choice_specification box
 * followed by one Statement_list child, and computes that node's layout, SVG and cyclomatic
 * values. coordinateAttCalcI passes positions down to the child before the child is laid out.
 * coordinateAttCalcS then copies the child's vertical results up to this node and its parent, so
 * it expects the child's Y2 and Bottom2 to be filled in already. genSvg and cyclomaticCalc
 * likewise build on the child's finished SVG and count.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P67 extends Production
{
    public P67()
    {
        super.setRuleNo(67);
        
        HichartNode lhs = new HichartNode();
        HichartNode rhs = new HichartNode();

        lhs.setNodeLabel("Choice_statement");
        lhs.setNodeID(0);
        setLhs(lhs);

        rhs.setNodeLabel("choice_specification");
        rhs.setNodeID(1);
        // The child gets node ID 2 and is reached at runtime through getChildren1.
        rhs.setChild1(2,"Statement_list");
        setRhs(rhs);
        super.setLeftMargin(State.GENERAL_LEFT);
        super.setRightMargin(State.GENERAL_RIGHT);
    }

    public void coordinateAttCalcI(TreeNode n)
    {
        n.setX1(n.getX0());
        // In display type 0 the child starts to the right of the box plus a gap: X1=10, W1=80 and
        // gapX=20 give X2=110. Other types place the child at the box's own X.
        if(State.getDispType() ==0)
            n.setX2(n.getX1() + n.getW1() + n.getGapX() );
        else
            n.setX2(n.getX1() );

        n.setTop1(n.getTop0());
        n.setTop2(n.getTop0());

        // The child's start point is set here, so this must run before the child's own inherited
        // pass.
        n.getChildren1().setX0(n.getX2());
        n.getChildren1().setTop0(n.getTop2());
    }

    public void coordinateAttCalcS(TreeNode n)
    {
        // The box top follows the child's Y (Y1=Y2), which keeps the connector line drawn in
        // genSvg horizontal.
        n.setY1(n.getY2());
        n.setY0(n.getY1());

        n.setBottom1(n.getBottom2() );
        n.setBottom0(n.getBottom1() );

        n.getParent().setY1(n.getY0() );
        n.getParent().setBottom1(n.getBottom0() );
    }


    public void genSvg(TreeNode n)
    {
        // Output built for the child comes first; with no child, SSvg2 keeps whatever it held
        // before.
        if(n.getChildren1() != null)
          n.setSSvg2(n.getChildren1().getSSvg0());

        n.setSSvg1(n.getSSvg2());


        n.getSSvg1().append(new StringBuffer().append("\n\n<!-- nodeID:").append(n.getTemplink().getNodeID()).append(" nodeLabel:").append(n.getTemplink().getNodeLabel()).append(" -->\n").toString());
        //context
        n.getSSvg1().append("<g>\n");

        //rectangle for context
        n.getSSvg1().append(new StringBuffer().append("<rect x=\"").append(n.getX1()).append("\" y=\"").append(n.getY1()).append("\" width=\"").append(n.getW1()).append("\" height=\"").append(n.getH1()).append("\" fill=\"white\" fill-opacity=\"1\" stroke=\"black\">\n").toString());

        n.getSSvg1().append("</rect>\n");

        n.getSSvg1().append("</g>\n");
        
// Connector line from the box to the statement list
        if(State.getDispType() ==0)
        {
          n.getSSvg1().append(new StringBuffer().append("<line x1=\"").append(n.getX1()+n.getW1()).append("\" y1=\"").append(n.getY1()+n.getH1()/2).append("\" x2=\"").append(n.getX2()).append("\" y2=\"").append(n.getY2()+n.getH1()/2).append("\" stroke=\"black\">\n").toString());
          n.getSSvg1().append("</line>\n");
        }

		// Each display line becomes one text element stepped down by ROWGAP, so the third line
		// sits at Y1+ADJUST_Y+2*ROWGAP.
		Vector d = SVGout.getStrings(n.getTemplink().getDispStr());
        int gapY = 0;
        for (int i=0;i< d.size();i++)
		{
		  n.getSSvg1().append(new StringBuffer().append("<text x=\"").append(n.getX1()+State.ADJUST_X).append("\" y=\"").append(n.getY1()+State.ADJUST_Y+gapY).append("\" font-size=\"").append(State.FONT_SIZE).append("\">").append(d.get(i)).append("</text>\n").toString());
          gapY += State.ROWGAP;
		}

        n.setSSvg0(n.getSSvg1()); 
    }


    public void cyclomaticCalc(TreeNode n)
    {
      if(n.getChildren1() != null)
            n.setCy2(n.getChildren1().getCy0());

      // Adds one to the child's count, so a child value of 3 yields 4; without a child, the prior
      // Cy2 is used.
      n.setCy0(n.getCy2()+1);
    }
}
