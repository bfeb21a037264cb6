/*
 * Defines rule 43, which rewrites Pre_tested_statement as a plain pre_condition box with a
 * Statement_list child, and computes layout, SVG and cyclomatic attributes for a node matched by
 * it. The inherited pass passes x and top down to the child before the child is laid out. The
 * synthesized pass copies vertical results up to the parent. SVG and counts are then built on the
 * child's output.
 */
package garvotec.hcpgg;

import garvotec.State;
import garvotec.attribute.SVGout;
import garvotec.dataStructure.HichartNode;
import garvotec.dataStructure.TreeNode;

import java.util.Vector;

/**
 * production number 43
 * the right hand side is "pre_condition Statement_list"
 */

public class P43 extends Production{
	public P43(){
		super(); 
		setRuleNo(43);

		HichartNode lhs= new HichartNode();
		HichartNode rhs= new HichartNode();

		lhs.setNodeLabel("Pre_tested_statement");
		lhs.setNodeID(0);
		setLhs(lhs);
		rhs.setNodeLabel("pre_condition");
		rhs.setNodeID(1);
		rhs.setChild1(2,"Statement_list");
		setRhs(rhs);

		//initialize parameters
		setLeftMargin(State.PRETEST_LEFT);
		setRightMargin(State.PRETEST_RIGHT);
	}

	public void coordinateAttCalcI(TreeNode n){//coodinate attribute calculation in inherited property
		n.setX1(n.getX0());
		// The gap separates this box from its child; with X0 0, W1 90 and gapX 10 the child's X0
		// becomes 100.
		n.setX2(n.getX1()+n.getW1()+n.getGapX());//u:2
		n.setTop1(n.getTop0());
		n.setTop2(n.getTop0());
		n.getChildren1().setX0(n.getX2());
		n.getChildren1().setTop0(n.getTop2());
	}

	public void coordinateAttCalcS(TreeNode n){//coodinate calculation in synthesized property
		// Y0 and Bottom0 end up equal to Y2 and Bottom2, so both must be filled before this pass.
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

		// The child's markup is kept in front, and this node's shapes and text are appended after
		// it.
		n.setSSvg1(n.getSSvg2());//S_u=S_ul+S_u(svg assignment)
		n.getSSvg1().append("\n\n<!-- nodeID:"+n.getTemplink().getNodeID()+" nodeLabel:"+n.getTemplink().getNodeLabel()+" -->\n");
		n.getSSvg1().append("<g>\n");
		n.getSSvg1().append("<rect x=\""+n.getX1()+"\" y=\""+n.getY1()+"\" width=\""+n.getW1()+
				"\" height=\""+n.getH1()+"\" fill=\"white\" fill-opacity=\"1\" stroke=\"black\">\n");
		n.getSSvg1().append("</rect>\n");
		
		// The vertical rule ends at Y1+H1/3; with H1 90 that is 30 below the top, where the
		// horizontal rule to the right edge begins.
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
			// Rows step down by ROWGAP from Y1+ADJUST_Y, all at X1+ADJUST_X.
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

		// The node's count is the child's Cy0 plus one, e.g. 2 becomes 3.
		n.setCy0(n.getCy2()+1);
	}


}
