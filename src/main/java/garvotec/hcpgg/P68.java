/*
 * Describes grammar rule 68, a Terminate_statement rewritten to the terminal terminate_system with
 * no children, and computes its box position, SVG and cyclomatic value. The inherited pass only
 * copies the given start point into the box. The synthesized pass reports the box's bottom edge
 * back to the parent, so the box height H1 and top Y1 must be set before coordinateAttCalcS runs.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

public class P68 extends Production
{
    public P68()
    {
        super.setRuleNo(68);
        
        HichartNode lhs = new HichartNode();
        HichartNode rhs = new HichartNode();

        lhs.setNodeLabel("Terminate_statement");
        lhs.setNodeID(0);
        setLhs(lhs);

        rhs.setNodeLabel("terminate_system");
        rhs.setNodeID(1);
        setRhs(rhs);
        super.setLeftMargin(State.TERMINAL_LEFT);
        super.setRightMargin(State.TERMINAL_RIGHT);
    }

    public void coordinateAttCalcI(TreeNode n)
    {
        n.setX1(n.getX0());
        n.setTop1(n.getTop0());
    }

    public void coordinateAttCalcS(TreeNode n)
    {
        //calc. coord. boxes
        n.setY0(n.getY1());

        // The bottom edge is the top plus the height, so Y1=40 and H1=30 give 70.
        n.setBottom1(n.getY1() + n.getH1());
        n.setBottom0(n.getBottom1() );

        n.getParent().setY1(n.getY0() );
        n.getParent().setBottom1(n.getBottom0() );
    }


    public void genSvg(TreeNode n)
    {
        // A rounded rectangle follows with both corner radii at half the height, so H1=30 gives
        // rx=ry=15 and fully round ends.
        n.getSSvg1().append(new StringBuffer().append("\n\n<!-- nodeID:").append(n.getTemplink().getNodeID()).append(" nodeLabel:").append(n.getTemplink().getNodeLabel()).append(" -->\n").toString());
		//rx:= corner roundness for rectangle
		n.getSSvg1().append(new StringBuffer().append("<rect stroke=\"black\" fill=\"white\" fill-opacity=\"1\" rx=\"").append(n.getH1()/2).append("\" ry=\"").append(n.getH1()/2).append("\" x=\"").append(n.getX1()).append("\" y=\"").append(n.getY1()).append("\" width=\"").append(n.getW1()).append("\" height=\"").append(n.getH1()).append("\">\n").toString());
		n.getSSvg1().append("</rect>\n");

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
          // A terminate node always reports zero, regardless of any earlier value.
          n.setCy0(0);
    }
}
