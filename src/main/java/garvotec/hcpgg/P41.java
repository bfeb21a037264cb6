/*
 * Defines rule 41, which rewrites Pre_tested_statement as a pre_condition_until box followed by a
 * Statement_list, and computes layout, SVG and cyclomatic attributes for a tree node built from
 * it. The inherited pass hands the box's x and top down to the child. The synthesized pass lifts y
 * and bottom to this node and its parent. genSvg and cyclomaticCalc start from values the child
 * has already produced.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * production number 41
 * the right hand side is "pre_condition_until Statement_list"
 */

public class P41 extends Production{
	public P41(){
		super(); 
		setRuleNo(41);

		HichartNode lhs= new HichartNode();
		HichartNode rhs= new HichartNode();

		lhs.setNodeLabel("Pre_tested_statement");
		lhs.setNodeID(0); 
		setLhs(lhs);   
		rhs.setNodeLabel("pre_condition_until");
		rhs.setNodeID(1);
		rhs.setChild1(2,"Statement_list");
		setRhs(rhs);	
		
		//initialize parameters
		setLeftMargin(State.PRETEST_LEFT);
		setRightMargin(State.PRETEST_RIGHT);
	} 

	public void coordinateAttCalcI(TreeNode n){//coodinate attribute calculation in inherited property
		n.setX1(n.getX0());
		// The child starts right of this box: with X1 10, W1 80 and gapX 20, X2 and the child's X0
		// become 110.
		n.setX2(n.getX1()+n.getW1()+n.getGapX());//u:2 
		n.setTop1(n.getTop0()); 
		n.setTop2(n.getTop0());
		n.getChildren1().setX0(n.getX2());
		n.getChildren1().setTop0(n.getTop2());
	}

	public void coordinateAttCalcS(TreeNode n){//coodinate calculation in synthesized property
		// Y2 and Bottom2 must already be set before this runs; they are copied into this node's
		// slots and then handed to the parent's first slot.
		n.setY1(n.getY2());
		n.setY0(n.getY1());
		n.setBottom1(n.getBottom2());//u:2
		n.setBottom0(n.getBottom1());//u:1
		n.getParent().setY1(n.getY0());//X_u
		n.getParent().setBottom1(n.getBottom0());//X_u
	}

	public void genSvg(TreeNode n){//svg Generation
		if(n.getChildren1()!=null){
			n.setSSvg2(n.getChildren1().getSSvg0());//S_ul
		}
		
		// The child's markup comes first in the buffer, so this box's shapes follow it and are
		// painted over it.
		n.setSSvg1(n.getSSvg2());//S_u=S_ul+S_u(svg assignment)
		n.getSSvg1().append("\n\n<!-- nodeID:"+n.getTemplink().getNodeID()+" nodeLabel:"+n.getTemplink().getNodeLabel()+" -->\n");
		n.getSSvg1().append("<g>\n");
		n.getSSvg1().append("<rect x=\""+n.getX1()+"\" y=\""+n.getY1()+"\" width=\""+n.getW1()+
				"\" height=\""+n.getH1()+"\" fill=\"white\" fill-opacity=\"1\" stroke=\"black\">\n");
		n.getSSvg1().append("</rect>\n");
		
		// The vertical rule stands rightMargin in from the right edge and rises from the bottom to
		// a third of the height; with H1 60 it ends 20 below Y1, where the next line runs out to
		// the right edge.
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
			// Each display string is a new text row, so three strings sit ADJUST_Y,
			// ADJUST_Y+ROWGAP and ADJUST_Y+2*ROWGAP below Y1.
			n.getSSvg1().append("<text x=\""+(n.getX1()+State.ADJUST_X)+"\" y=\""+(n.getY1()+State.ADJUST_Y+gapY)+"\" font-size=\""+State.FONT_SIZE+"\">"+strings.get(i)+"</text>\n");
			gapY=gapY+State.ROWGAP;
			++i;
		}
 

		n.setSSvg0(n.getSSvg1());//S_u=S_ulS_rS_u
	}

	public void cyclomaticCalc(TreeNode n){
		if(n.getChildren1()!=null){
			n.setCy2(n.getChildren1().getCy0());
		}

		// A child count of 3 gives 4 here, so the child's Cy0 must be computed first.
		n.setCy0(n.getCy2()+1);
	} 


}
