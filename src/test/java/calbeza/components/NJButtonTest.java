package calbeza.components;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics2D;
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
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		c.paint(g);
		g.dispose();
		return img;
	}

	@Test
	void iconFromAPathWithASpaceIsPainted(@TempDir Path tmp) throws Exception {
		BufferedImage red = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = red.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 4, 4);
		File file = Files.createDirectories(tmp.resolve("pasta com espaco")).resolve("icone.png").toFile();
		ImageIO.write(red, "png", file);
		URL url = file.toURI().toURL();
		EventQueue.invokeAndWait(() -> {
			NJButton button = new NJButton("x");
			button.setSize(98, 26);
			button.addIcon(url, 10, 10);
			assertEquals(Color.RED.getRGB(), paint(button).getRGB(11, 11));
		});
	}
}
