package garvotec;

import static org.junit.Assert.fail;

import garvotec.dataStructure.TempEdge;
import garvotec.dataStructure.TempNode;
import garvotec.event.inputNodeInfo.InputNodeInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

/** Drives the program's windows as a user would, on the event thread. */
final class Ui {

	static void edt(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Starts r on the event thread without waiting, for actions that open a modal dialog. */
	static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	static void mouse(Component c, int id, int button, int x, int y) {
		int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
				id == MouseEvent.MOUSE_PRESSED ? mask : 0, x, y, 1, false, button));
	}

	static void drag(Component c, int x1, int y1, int x2, int y2) {
		edt(() -> {
			mouse(c, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, x1, y1);
			mouse(c, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, x2, y2);
		});
	}

	/** Right-clicks at (x, y) and chooses the popup menu item named text. */
	static void popup(Component c, int x, int y, String text) {
		edt(() -> {
			mouse(c, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, x, y);
			mouse(c, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3, x, y);
		});
		JPopupMenu pm = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		edt(() -> find(pm, AbstractButton.class, text).doClick());
	}

	/** The components of the type under root, in the order they are laid out. */
	static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}

	/** The first component of the type under root, with the given text when text is not null. */
	static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (T c : all(root, type)) {
			if (text == null || text.equals(((AbstractButton) c).getText())) {
				return c;
			}
		}
		return null;
	}

	static AbstractButton menu(JMenuBar bar, String text) {
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu menu = bar.getMenu(i);
			for (Component c : menu.getMenuComponents()) {
				if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
					return (AbstractButton) c;
				}
			}
		}
		return null;
	}

	/** Waits for a showing dialog that holds a component of the type, and returns that component. */
	static <T extends Component> T dialog(Class<T> type) {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					T found = type.isInstance(w) ? type.cast(w) : find((JDialog) w, type, null);
					if (found != null) {
						return found;
					}
				}
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("no dialog with " + type.getSimpleName());
		return null;
	}

	static void mode(Frame1 frame, String button) {
		edt(() -> find(frame.toolBar, AbstractButton.class, button).doClick());
	}

	/** Places a node of the type at (x, y) and answers the new-node dialog with the label and texts. */
	static TempNode place(Frame1 frame, int type, int x, int y, String label, String... texts) {
		mode(frame, Integer.toString(type));
		edt(() -> mouse(frame.canvas, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, x, y));
		answer(label, texts);
		return TempNode.getEnd().getBack();
	}

	/** Chooses the label in the showing node dialog, types the texts and presses OK. */
	static void answer(String label, String... texts) {
		InputNodeInfo dialog = dialog(InputNodeInfo.class);
		edt(() -> {
			find(dialog, JComboBox.class, null).setSelectedItem(label);
			for (int i = 0; i < texts.length; i++) {
				all(dialog, JTextArea.class).get(i).setText(texts[i]);
			}
			find(dialog, AbstractButton.class, "OK").doClick();
		});
	}

	/** Draws an edge of the mode from node a to node b. */
	static void edge(Frame1 frame, String mode, TempNode a, TempNode b) {
		mode(frame, mode);
		drag(frame.canvas, a.getDrawPoint().x + 5, a.getDrawPoint().y + 5, b.getDrawPoint().x + 5, b.getDrawPoint().y + 5);
	}

	static int edges() {
		int n = 0;
		for (TempEdge e = TempEdge.getRoot().getNext(); e != TempEdge.getEnd(); e = e.getNext()) {
			n++;
		}
		return n;
	}

	/** Chooses the menu item and answers its file chooser with the file. */
	static void choose(Frame1 frame, String item, File file) {
		later(() -> menu(frame.getJMenuBar(), item).doClick());
		JFileChooser chooser = dialog(JFileChooser.class);
		edt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		edt(() -> {
		});
	}

	/** Waits for the message dialog, closes it and returns its message. */
	static String message() {
		javax.swing.JOptionPane pane = dialog(javax.swing.JOptionPane.class);
		edt(() -> SwingUtilities.getWindowAncestor(pane).dispose());
		return (String) pane.getMessage();
	}
}
