/*
 * Defines rule 44, which rewrites Post_tested_statement as a post_condition_while box with a
 * Statement_list child, and computes layout, SVG and cyclomatic attributes for a node matched by
 * it. Coordinates pass down to the child in the inherited pass and back up to the parent in the
 * synthesized pass. The drawing differs from the pretest rules only in the marker lines and the
 * posttest margins.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * production number 44
 * the right hand side is "post_condition_while Statement_list"
 */

public class P44 extends Production{
	public P44(){
		super(); 
		setRuleNo(44);

		HichartNode lhs= new HichartNode();
		HichartNode rhs= new HichartNode();

		lhs.setNodeLabel("Post_tested_statement");
		lhs.setNodeID(0);
		setLhs(lhs);
		rhs.setNodeLabel("post_condition_while");
		rhs.setNodeID(1);
		rhs.setChild1(2,"Statement_list");
		setRhs(rhs);

		//initialize parameters
		setLeftMargin(State.POSTTEST_LEFT);
		setRightMargin(State.POSTTEST_RIGHT);
	}

	public void coordinateAttCalcI(TreeNode n){//coodinate attribute calculation in inherited property
		n.setX1(n.getX0());
		// With X1 10, W1 80 and gapX 20 the child is placed at x 110.
		n.setX2(n.getX1()+n.getW1()+n.getGapX());//u:2
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop0());
		n.getChildren1().setX0(n.getX2());
		n.getChildren1().setTop0(n.getTop2());
	}

	public void coordinateAttCalcS(TreeNode n){//coodinate calculation in synthesized property
		n.setY1(n.getY2());
		n.setY0(n.getY1());
		n.setBottom1(n.getBottom2());//u:2
		n.setBottom0(n.getBottom1());//u:1
		// The parent receives this node's y and bottom only after Y2 and Bottom2 have been set.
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
		
		// Unlike the pretest rules the vertical rule starts at the top and stops 10 above the
		// bottom; with H1 80 it spans Y1 to Y1+70.
		n.getSSvg1().append("<line x1=\""+(n.getX1()+n.getW1()-getRightMargin())+"\" y1=\""+(n.getY1())+
				"\" x2=\""+(n.getX1()+n.getW1()-getRightMargin())+"\" y2=\""+(n.getY1()+n.getH1()-10)+
				"\" fill-opacity=\"0\" stroke=\"black\">\n");
		n.getSSvg1().append("</line>\n");
		
		// The horizontal rule sits at three quarters of the height, 60 below Y1 when H1 is 80,
		// running to the right edge.
		n.getSSvg1().append("<line x1=\""+(n.getX1()+n.getW1()-getRightMargin())+"\" y1=\""+(n.getY1()+n.getH1()*3/4)+
				"\" x2=\""+(n.getX1()+n.getW1())+"\" y2=\""+(n.getY1()+n.getH1()*3/4)+
				"\" stroke=\"black\">\n");
		n.getSSvg1().append("</line>\n");		
		
		n.getSSvg1().append("</g>\n");

		if(State.getDispType()==0){//only when the view type is "normal" type , the line link their children and parent is displayed.
			// Drawn only in display type 0, from the box's right edge to the child's x at
			// mid-height.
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
		
		n.setSSvg0(n.getSSvg1());//S_u=S_ulS_rS_u
	}

	public void cyclomaticCalc(TreeNode n){
		if(n.getChildren1()!=null){
			n.setCy2(n.getChildren1().getCy0());
		}

		// The child's Cy0 must already exist; this adds one for the loop's test.
		n.setCy0(n.getCy2()+1);
	}


}
