/*
 * Tests NJButton by painting it into an off-screen ARGB image and reading pixels back. The static
 * paint and shows helpers are also used by the other component tests in this package, which call
 * them as NJButtonTest.paint. Each test does its Swing work inside EventQueue.invokeAndWait, so
 * components are built and painted on the event dispatch thread, and a failed assertion inside the
 * lambda comes back to JUnit wrapped in an InvocationTargetException.
 */
package calbeza.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NJButtonTest {

	/** Paints the component into an image, as the screen would. */
	static BufferedImage paint(javax.swing.JComponent c) {
		// The image takes the component's current size, so callers must call setSize first; a zero
		// width or height makes the BufferedImage constructor throw IllegalArgumentException.
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		// paint, unlike paintComponent, also draws the border and children, so border pixels such
		// as row 0 can be checked.
		c.paint(g);
		g.dispose();
		return img;
	}

	/**
	 * Returns true on the first pixel whose ARGB value matches exactly, alpha included, so it
	 * finds text whose position is not fixed, but only if at least one glyph pixel is drawn
	 * unblended.
	 */
	static boolean shows(BufferedImage img, Color color) {
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if (img.getRGB(x, y) == color.getRGB()) return true;
		return false;
	}

	@Test
	void paintsTheColoursOfEachState() throws Exception {
		EventQueue.invokeAndWait(() -> {
			// Both border styles are checked with the same colours; only the expected corner pixel
			// differs between them.
			for (boolean round : new boolean[] { NJButton.ROUND_BORDER, NJButton.SQUARE_BORDER }) {
				NJButton button = new NJButton("Livros", round);
				button.setSize(98, 26);
				button.setBackground(Color.WHITE, Color.GRAY, Color.YELLOW);
				button.setForeground(Color.BLACK, Color.RED, Color.BLUE);
				button.setBorderColor(Color.GREEN, Color.MAGENTA, Color.CYAN);
				BufferedImage normal = paint(button);
				// Events go through dispatchEvent so the button's own mouse listeners change its
				// state; the pressed image is taken with the pointer still inside after the enter
				// event.
				button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
				BufferedImage over = paint(button);
				button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
				BufferedImage pressed = paint(button);
				// Each row pairs an image with its expected fill, text and border colours; the
				// setters take normal, pressed, over in that order, so the hover row expects the
				// third argument of each call: YELLOW, BLUE, CYAN.
				Object[][] states = { { normal, Color.WHITE, Color.BLACK, Color.GREEN },
						{ over, Color.YELLOW, Color.BLUE, Color.CYAN }, { pressed, Color.GRAY, Color.RED, Color.MAGENTA } };
				for (Object[] s : states) {
					BufferedImage img = (BufferedImage) s[0];
					// Pixel (10,13) is away from the border of the 98x26 button, near its vertical
					// middle, so it reads the fill.
					assertEquals(((Color) s[1]).getRGB(), img.getRGB(10, 13));
					assertTrue(shows(img, (Color) s[2]));
					// Pixel (20,0) is on the top edge past any corner rounding, so it shows the
					// border colour for both styles.
					assertEquals(((Color) s[3]).getRGB(), img.getRGB(20, 0));
					// At the (0,0) corner a round border leaves the pixel unpainted, which reads
					// as 0 in the ARGB image, while a square border paints it.
					assertEquals(round ? 0 : ((Color) s[3]).getRGB(), img.getRGB(0, 0));
				}
			}
		});
	}

	@Test
	void iconFromAPathWithASpaceIsPainted(@TempDir Path tmp) throws Exception {
		BufferedImage red = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = red.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 4, 4);
		// The directory name holds spaces, so the file URL carries them percent-encoded and the
		// button must still load the icon from it.
		File file = Files.createDirectories(tmp.resolve("pasta com espaco")).resolve("icone.png").toFile();
		ImageIO.write(red, "png", file);
		URL url = file.toURI().toURL();
		EventQueue.invokeAndWait(() -> {
			NJButton button = new NJButton("x");
			button.setSize(98, 26);
			button.addIcon(url, 10, 10);
			// The assertion expects the red 4x4 icon to cover pixel (11,11) given the arguments
			// 10, 10 to addIcon.
			assertEquals(Color.RED.getRGB(), paint(button).getRGB(11, 11));
		});
	}
}
