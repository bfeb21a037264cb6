package garvotec;

import java.awt.Frame;

import org.junit.After;
import org.junit.Before;

/** Opens the main window before each test and closes every window after it. */
public abstract class WindowTest {

	Frame1 frame;

	@Before
	public void open() {
		Ui.edt(() -> {
			frame = new Frame1();
			frame.setVisible(true);
		});
	}

	@After
	public void close() {
		Ui.edt(() -> {
			for (Frame f : Frame.getFrames()) {
				f.dispose();
			}
			State.setDispType(0);
		});
	}
}
