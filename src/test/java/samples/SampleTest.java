/*
 * Drives the Sample demo end to end: before each test Sample.main runs and the static Sample.frame
 * and its root panel, the content pane's parent, are picked up on the event thread; after each
 * test the frame is disposed. The find helper searches the component tree, and button, popup and
 * mouse build on it to click buttons by their text, open a combo's popup and send left-button
 * events to the panel. The tests cover the centred 800x600 start, full screen and back, the
 * overlay toggle, dragging, edge resizing, closing, form clearing and the two combo popups.
 */
package samples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import calbeza.components.NJModfiedComboBox;

/** The demo as its main builds it. */
class SampleTest {

	Sample demo;
	Container window;
	/**
	 * Screen bounds at the origin, used for the full-screen checks.
	 */
	Rectangle screen = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
	/**
	 * The expected bounds of the 800x600 window centred on the screen; a 1920x1080 screen gives
	 * (560, 240, 800, 600).
	 */
	Rectangle centred = new Rectangle(screen.width / 2 - 400, screen.height / 2 - 300, 800, 600);

	@BeforeEach
	void start() throws Exception {
		Sample.main(new String[0]);
		// Reading Sample.frame through invokeAndWait runs the read after any events main has
		// already queued on the event thread.
		EventQueue.invokeAndWait(() -> {
			demo = Sample.frame;
			window = demo.getContentPane().getParent();
		});
	}

	@AfterEach
	void close() throws Exception {
		// Disposed after each test so the next call to main sets up a new frame for that test.
		EventQueue.invokeAndWait(demo::dispose);
	}

	/** The first component of the given type under a container that passes the test, or null. */
	static <T> T find(Container c, Class<T> type, Predicate<T> test) {
		// Pre-order depth-first: each child is tested, then searched into, before its next sibling
		// is looked at.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child))) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, test);
				if (found != null) return found;
			}
		}
		return null;
	}

	AbstractButton button(Container c, String text) {
		// Calling text.equals keeps buttons with null text from matching.
		return find(c, AbstractButton.class, b -> text.equals(b.getText()));
	}

	static Container popup(NJModfiedComboBox combo) {
		combo.showPopup();
		// Accessible child 0 of the combo's UI is taken as its popup; showPopup runs first so the
		// popup is shown before it is searched.
		return (Container) combo.getUI().getAccessibleChild(combo, 0);
	}

	void mouse(int id, int x, int y) {
		// Events go to the root panel in its own coordinates, as button 1 with a click count of 1.
		window.dispatchEvent(new MouseEvent(window, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void startsAsLivrosModalOverRedOverlay() throws Exception {
		EventQueue.invokeAndWait(() -> {
			assertTrue(demo.isShowing());
			// The first JLabel in the tree is taken as the title.
			JLabel title = find(window, JLabel.class, l -> true);
			assertEquals("Livros", title.getText());
			assertTrue(title.isShowing());
			assertEquals(centred, window.getBounds());
			assertEquals(new Color(250, 206, 250), window.getBackground());
			assertEquals(new Color(255, 0, 0, 70), demo.getRootPane().getContentPane().getBackground());
			assertTrue(SwingUtilities.isDescendingFrom(demo.comboBox_1, demo));
			assertTrue(demo.comboBox_1.isShowing());
		});
	}

	@Test
	void fullScreenAndBack() throws Exception {
		EventQueue.invokeAndWait(() -> {
			JLabel title = find(window, JLabel.class, l -> true);
			// The button with the text "Arredondado" turns on full screen and hides the title;
			// "Normal" restores the centred bounds and shows the title again.
			button(window, "Arredondado").doClick();
			assertEquals(screen, window.getBounds());
			assertFalse(title.isVisible());
			button(window, "Normal").doClick();
			assertEquals(centred, window.getBounds());
			assertTrue(title.isVisible());
		});
	}

	@Test
	void modalToggle() throws Exception {
		EventQueue.invokeAndWait(() -> {
			JToggleButton toggle = find(window, JToggleButton.class, t -> true);
			toggle.doClick();
			// Switching off leaves the overlay fully transparent; switching on again restores the
			// red at alpha 70.
			assertEquals(0, demo.getRootPane().getContentPane().getBackground().getAlpha());
			assertTrue(find(window, JLabel.class, l -> "Modal desligado".equals(l.getText())).isShowing());
			toggle.doClick();
			assertEquals(new Color(255, 0, 0, 70), demo.getRootPane().getContentPane().getBackground());
			assertTrue(find(window, JLabel.class, l -> "Modal ligado".equals(l.getText())).isShowing());
		});
	}

	@Test
	void dragMovesAndResizesAndCloseDisposes() throws Exception {
		EventQueue.invokeAndWait(() -> {
			// A press at (100,10) near the top followed by a drag of (+50,+30) moves the window by
			// the same offset.
			mouse(MouseEvent.MOUSE_PRESSED, 100, 10);
			mouse(MouseEvent.MOUSE_DRAGGED, 150, 40);
			assertEquals(centred.x + 50, window.getX());
			assertEquals(centred.y + 30, window.getY());

			// With movable off, the same drag leaves x where the first drag put it.
			demo.setMovable(false);
			mouse(MouseEvent.MOUSE_PRESSED, 100, 10);
			mouse(MouseEvent.MOUSE_DRAGGED, 150, 40);
			assertEquals(centred.x + 50, window.getX());

			// The press is 3 px inside the right edge of the 800 px window; the two drags widen
			// it, and the frame's size must follow the panel's.
			mouse(MouseEvent.MOUSE_PRESSED, 797, 300);
			mouse(MouseEvent.MOUSE_DRAGGED, 830, 300);
			mouse(MouseEvent.MOUSE_DRAGGED, 860, 300);
			assertTrue(window.getWidth() > 800);
			assertEquals(window.getSize(), demo.getSize());
			mouse(MouseEvent.MOUSE_PRESSED, 3, 300);
			// Dragging the left edge 50 px leftwards from x 3 widens the window further, and the
			// top-edge drag below grows the height in the same way.
			mouse(MouseEvent.MOUSE_DRAGGED, -47, 300);
			assertEquals(907, window.getWidth());
			assertEquals(window.getSize(), demo.getSize());
			mouse(MouseEvent.MOUSE_PRESSED, 300, 2);
			mouse(MouseEvent.MOUSE_DRAGGED, 300, -48);
			assertEquals(648, window.getHeight());
			assertEquals(window.getSize(), demo.getSize());

			// The first JButton placed directly on the root panel is taken as the close button;
			// clicking it disposes the frame, so it is no longer displayable.
			find(window, JButton.class, b -> b.getParent() == window).doClick();
			assertFalse(demo.isDisplayable());
		});
	}

	@Test
	void lowerSetTextClearsTheForm() throws Exception {
		EventQueue.invokeAndWait(() -> {
			demo.textField.setText("livro");
			// replaceSelection sends the digit through the field's filtering, as a keystroke
			// would.
			demo.textField_4.replaceSelection("5");
			demo.comboBox_1.addItem("um");
			demo.comboBox_1.addItem("dois");
			demo.comboBox_1.setSelectedIndex(1);
			// Clicking button_1 must empty both fields and put the combo back to index 0.
			demo.button_1.doClick();
			assertEquals("", demo.textField.getText());
			assertEquals("", demo.textField_4.getText());
			assertEquals(0, demo.comboBox_1.getSelectedIndex());
		});
	}

	@Test
	void panelComboTakesTheTypedText() throws Exception {
		// Full screen is switched on in its own invokeAndWait so any events it queues are handled
		// before the panel's combo is looked up.
		EventQueue.invokeAndWait(() -> button(window, "Arredondado").doClick());
		EventQueue.invokeAndWait(() -> {
			// The combo other than comboBox_1 is the one in the full-screen panel.
			NJModfiedComboBox combo = find(window, NJModfiedComboBox.class, c -> c != demo.comboBox_1);
			combo.addItem("outro");
			Container popup = popup(combo);
			find(popup, JTextField.class, t -> true).setText("Dom Casmurro");
			// Clicking the popup's button must leave only the typed text as the combo's single
			// item, selected, replacing "outro", and close the popup.
			button(popup, "New button").doClick();
			assertEquals(1, combo.getItemCount());
			assertEquals("Dom Casmurro", combo.getSelectedItem());
			assertFalse(combo.isPopupVisible());
		});
	}

	@Test
	void tableComboTakesTheChosenRow() throws Exception {
		EventQueue.invokeAndWait(() -> {
			demo.comboBox_1.addItem("outro");
			JTable table = find(popup(demo.comboBox_1), JTable.class, t -> true);
			assertTrue(table.isShowing());
			// Cell (1,1) is in the second row; clicking 2 px inside it picks that row, whose
			// columns are joined with " - " into the selected item.
			Rectangle row = table.getCellRect(1, 1, true);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0,
					row.x + 2, row.y + 2, 1, false));
			// The chosen row's text replaces "outro" as the only item, and the popup closes.
			assertEquals(1, demo.comboBox_1.getItemCount());
			assertEquals("2 - Iracema - José de Alencar", demo.comboBox_1.getSelectedItem());
			assertFalse(demo.comboBox_1.isPopupVisible());
		});
	}
}
