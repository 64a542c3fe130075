/*
 * Checks two NJFrame features on the event dispatch thread: clearAll walks a container, emptying
 * text fields and resetting a plain JComboBox to index 0, and setFullScreen on a shown frame makes
 * it undecorated and sized to the whole screen.
 */
package calbeza.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Toolkit;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class NJFrameTest {

	@Test
	void clearAllAndFullScreen() throws Exception {
		EventQueue.invokeAndWait(() -> {
			NJFrame frame = new NJFrame();
			JPanel form = new JPanel();
			NJTextField text = new NJTextField();
			JComboBox<String> combo = new JComboBox<>(new String[] { "um", "dois" });
			form.add(text);
			form.add(combo);
			frame.getContentPane().add(form);
			text.setText("livro");
			combo.setSelectedIndex(1);
			frame.clearAll(frame.getContentPane());
			assertEquals("", text.getText());
			assertEquals(0, combo.getSelectedIndex());

			// The frame is shown before setFullScreen and disposed at the end so no window
			// outlives the test.
			frame.setVisible(true);
			frame.setFullScreen(true);
			assertTrue(frame.isUndecorated());
			assertTrue(frame.isShowing());
			assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), frame.getSize());
			frame.dispose();
		});
	}
}
