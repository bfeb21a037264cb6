/*
 * Lets a Swing file chooser show only directories and files whose names end in ".svg", listed
 * under the label "*.svg".
 */
package garvotec;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * ファイルフィルタ（SVGファイル用）
 */
class SvgFilter extends FileFilter{

	/**
	 * SVGファイルとフォルダのみ表示
	 */
	public boolean accept(File file){
		String name = file.getName();
		// The suffix test is case-sensitive, so a file named A.SVG is hidden.
		return file.isDirectory() || name.endsWith(".svg");
	}

	/**
	 * 表示する名前の変更
	 */
	public String getDescription(){
		return "*.svg";
	}
}
