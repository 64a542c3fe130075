/*
 * Tests NJModal, whose content pane sits inside a custom panel reached through
 * getContentPane().getParent(); that panel's first child is the title label. The first test builds
 * the modal with both titled constructors and checks the title, the content and the panel width.
 * The second checks that an edge drag made after setSize(true) does not keep setFullScreen(true)
 * from giving the panel the full screen size.
 */
package calbeza.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class NJModalTest {

	@Test
	void titledConstructorsBuildTheModalWindow() throws Exception {
		EventQueue.invokeAndWait(() -> {
			// The second constructor takes the default screen's GraphicsConfiguration; both must
			// give the same layout.
			for (NJModal m : new NJModal[] { new NJModal("Titulo"), new NJModal("Titulo",
					GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration()) }) {
				JLabel label = new JLabel("conteudo");
				m.getContentPane().add(label);
				m.setSize(300, 200);
				m.setVisible(true);
				assertTrue(SwingUtilities.isDescendingFrom(m.getContentPane(), m));
				assertTrue(label.isShowing());
				// Component 0 of the content pane's parent is taken as the title; the cast fails
				// if the layout puts anything else first.
				JLabel title = (JLabel) m.getContentPane().getParent().getComponent(0);
				assertEquals("Titulo", title.getText());
				assertTrue(title.isShowing());
				assertEquals(300, m.getContentPane().getParent().getWidth());
				m.dispose();
			}
		});
	}

	@Test
	void edgeDragAfterMaximizeKeepsTheScreenSize() throws Exception {
		EventQueue.invokeAndWait(() -> {
			NJModal m = new NJModal("Titulo");
			Container panel = m.getContentPane().getParent();
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			m.setSize(true);
			m.setVisible(true);
			// The press lands 3 px inside the right edge of the screen-wide panel and the drag
			// pulls that edge 97 px to the left; setFullScreen(true) must still restore the screen
			// size afterwards.
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, screen.width - 3, 300, 1, false, MouseEvent.BUTTON1));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, 0, screen.width - 100, 300, 1, false, MouseEvent.BUTTON1));
			m.setFullScreen(true);
			assertEquals(screen, panel.getSize());
			m.dispose();
		});
	}
}
