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

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The demo as its main builds it. */
class SampleTest {

	Sample demo;

	@BeforeEach
	void start() throws Exception {
		Sample.main(new String[0]);
		EventQueue.invokeAndWait(() -> demo = Sample.frame);
	}

	@AfterEach
	void close() throws Exception {
		EventQueue.invokeAndWait(demo::dispose);
	}

	/** The first component of the given type under a container, or null. */
	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	void startsAsLivrosModalOverRedOverlay() throws Exception {
		EventQueue.invokeAndWait(() -> {
			assertTrue(demo.isShowing());
			Container window = demo.getContentPane().getParent();
			JLabel title = find(window, JLabel.class);
			assertEquals("Livros", title.getText());
			assertTrue(title.isShowing());
			Rectangle screen = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
			assertEquals(new Rectangle(screen.width / 2 - 400, screen.height / 2 - 300, 800, 600), window.getBounds());
			assertEquals(new Color(250, 206, 250), window.getBackground());
			assertEquals(new Color(255, 0, 0, 70), demo.getRootPane().getContentPane().getBackground());
			assertTrue(SwingUtilities.isDescendingFrom(demo.comboBox_1, demo));
			assertTrue(demo.comboBox_1.isShowing());
		});
	}

	@Test
	void tableComboTakesTheChosenRow() throws Exception {
		EventQueue.invokeAndWait(() -> demo.comboBox_1.showPopup());
		EventQueue.invokeAndWait(() -> {
			Container popup = (Container) demo.comboBox_1.getUI().getAccessibleChild(demo.comboBox_1, 0);
			JTable table = find(popup, JTable.class);
			assertTrue(table.isShowing());
			Rectangle row = table.getCellRect(1, 1, true);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0,
					row.x + 2, row.y + 2, 1, false));
			assertEquals(1, demo.comboBox_1.getItemCount());
			assertEquals("2 - Iracema - José de Alencar", demo.comboBox_1.getSelectedItem());
			assertFalse(demo.comboBox_1.isPopupVisible());
		});
	}
}
