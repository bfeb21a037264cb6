/*
 * Lets a Swing file chooser show only directories and files whose names end in ".dat", listed
 * under the label "*.dat".
 */
package garvotec;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * ファイルフィルタ（データ取り込み用）
 */
class DatFilter extends FileFilter{

	/**
	 * .datファイルとフォルダのみ表示
	 */
	public boolean accept(File file){
		String name = file.getName();
		// The suffix test is case-sensitive, so a file named DATA.DAT is hidden.
		return file.isDirectory() || name.endsWith(".dat");
	}

	/**
	 * 表示する名前の変更
	 * @return String
	 */
	public String getDescription(){
		return "*.dat";
	}
}
