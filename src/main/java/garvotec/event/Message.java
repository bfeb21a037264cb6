/*
 * Shows a modal message dialog through JOptionPane, parented to the shared cont.
 */
package garvotec.event;

import java.awt.Container;

import javax.swing.JOptionPane;

public class Message {
	
	static Container cont;
	private String message;
	
	// メッセージダイアログ表示
	public static void showMessage(String message) {
		JOptionPane.showMessageDialog(cont, message);
	}
}
