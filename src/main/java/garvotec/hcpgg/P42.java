/*
 * Defines rule 42, which rewrites Pre_tested_statement as a pre_condition_while box with a
 * Statement_list child, and computes coordinates, SVG markup and a cyclomatic count for a node
 * matched by it. Horizontal placement flows down to the child in the inherited pass; vertical
 * placement flows up in the synthesized pass. Markup and counts are built on top of the child's
 * finished results.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * the right hand side is "pre_condition_while Statement_list"
 */

public class P42 extends Production{
	public P42(){
		super(); 
		setRuleNo(42);

		HichartNode lhs= new HichartNode();
		HichartNode rhs= new HichartNode();

		lhs.setNodeLabel("Pre_tested_statement");
		lhs.setNodeID(0);
		setLhs(lhs);
		rhs.setNodeLabel("pre_condition_while");
		rhs.setNodeID(1);
		rhs.setChild1(2,"Statement_list");
		setRhs(rhs);

		//initialize parameters
		setLeftMargin(State.PRETEST_LEFT);
		setRightMargin(State.PRETEST_RIGHT);
	}

	public void coordinateAttCalcI(TreeNode n){//coodinate attribute calculation in inherited property
		n.setX1(n.getX0());
		// X2 is where the child begins, one gap past this box's right edge; X1 20, W1 100 and gapX
		// 15 give 135.
		n.setX2(n.getX1()+n.getW1()+n.getGapX());//u:2
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop0());
		// The child is dereferenced here without a check, so the rule expects a Statement_list
		// child to exist.
		n.getChildren1().setX0(n.getX2());
		n.getChildren1().setTop0(n.getTop2());
	}

	public void coordinateAttCalcS(TreeNode n){//coodinate calculation in synthesized property
		n.setY1(n.getY2());
		n.setY0(n.getY1());
		n.setBottom1(n.getBottom2());//u:2
		n.setBottom0(n.getBottom1());//u:1
		// Writing the parent's Y1 and Bottom1 is how this box's vertical extent reaches the
		// enclosing rule.
		n.getParent().setY1(n.getY0());//X_u
		n.getParent().setBottom1(n.getBottom0());//X_u
	}

	public void genSvg(TreeNode n){//svg Generation
		if(n.getChildren1()!=null){
			n.setSSvg2(n.getChildren1().getSSvg0());//S_ul
		}

		n.setSSvg1(n.getSSvg2());//S_u=S_ul+S_u(svg assignment)
		n.getSSvg1().append("\n\n<!-- nodeID:"+n.getTemplink().getNodeID()+" nodeLabel:"+n.getTemplink().getNodeLabel()+" -->\n");
		n.getSSvg1().append("<g>\n");
		n.getSSvg1().append("<rect x=\""+n.getX1()+"\" y=\""+n.getY1()+"\" width=\""+n.getW1()+
				"\" height=\""+n.getH1()+"\" fill=\"white\" fill-opacity=\"1\" stroke=\"black\">\n");
		n.getSSvg1().append("</rect>\n");
		
		// Same marker as rule 41: a line rightMargin in from the right edge, from the bottom up to
		// H1/3, then across to the edge at that height.
		n.getSSvg1().append("<line x1=\""+(n.getX1()+n.getW1()-getRightMargin())+"\" y1=\""+(n.getY1()+n.getH1())+
				"\" x2=\""+(n.getX1()+n.getW1()-getRightMargin())+"\" y2=\""+(n.getY1()+n.getH1()/3)+
				"\" fill-opacity=\"0\" stroke=\"black\">\n");
		n.getSSvg1().append("</line>\n");
		
		n.getSSvg1().append("<line x1=\""+(n.getX1()+n.getW1()-getRightMargin())+"\" y1=\""+(n.getY1()+n.getH1()/3)+
				"\" x2=\""+(n.getX1()+n.getW1())+"\" y2=\""+(n.getY1()+n.getH1()/3)+
				"\" stroke=\"black\">\n");
		n.getSSvg1().append("</line>\n");		
		
		n.getSSvg1().append("</g>\n");

		if(State.getDispType()==0){//only when the view type is "normal" type , the line link their children and parent is displayed.
			// With display type 0 a connector runs from mid-height of the box's right edge to X2,
			// which the inherited pass also gave the child as its X0.
			n.getSSvg1().append("<line x1=\""+(n.getX1()+n.getW1())+"\" y1=\""+(n.getY1()+n.getH1()/2)+
					"\" x2=\""+n.getX2()+"\" y2=\""+(n.getY2()+n.getH1()/2)+
					"\" stroke=\"black\">\n");// the line link their children and parent is drawn.
			n.getSSvg1().append("</line>\n");
		}
		
		Vector strings=SVGout.getStrings(n.getTemplink().getDispStr()); 
		int gapY=0; 
		int i=0;
		while (i   < strings.size()  ) 
		{
			n.getSSvg1().append("<text x=\""+(n.getX1()+State.ADJUST_X)+"\" y=\""+(n.getY1()+State.ADJUST_Y+gapY)+"\" font-size=\""+State.FONT_SIZE+"\">"+strings.get(i)+"</text>\n");
			gapY=gapY+State.ROWGAP;
			++i;
		}
		
		// SSvg0 is the slot a parent reads, just as this class reads its child's SSvg0 at the
		// start.
		n.setSSvg0(n.getSSvg1());//S_u=S_ulS_rS_u
	}

	public void cyclomaticCalc(TreeNode n){
		if(n.getChildren1()!=null){
			n.setCy2(n.getChildren1().getCy0());
		}

		// One is added for this loop's decision on top of the child's count.
		n.setCy0(n.getCy2()+1);
	}


}
