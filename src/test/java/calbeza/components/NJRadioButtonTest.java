/*
 * Checks NJRadioButton in a ButtonGroup and in paint: clicking one member deselects the other, the
 * icon is painted in the icon colour, and the text begins after the icon plus the icon-text gap.
 */
package calbeza.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.ButtonGroup;

import org.junit.jupiter.api.Test;

class NJRadioButtonTest {

	@Test
	void followsItsGroupAndPaintsItsColours() throws Exception {
		EventQueue.invokeAndWait(() -> {
			NJRadioButton m = new NJRadioButton("M"), f = new NJRadioButton("F");
			ButtonGroup g = new ButtonGroup();
			g.add(m);
			g.add(f);
			m.setSelected(true);
			f.doClick();
			assertTrue(f.isSelected());
			assertFalse(m.isSelected());

			f.setSize(60, 20);
			f.setIconColor(Color.RED);
			f.setForeground(Color.BLUE);
			f.setFont(new Font("Dialog", Font.BOLD, 14));
			f.setIconTextGap(20);
			BufferedImage img = NJButtonTest.paint(f);
			// Pixel (7,10) lies inside the icon, near the left of the 60x20 button and at its
			// vertical middle.
			assertEquals(Color.RED.getRGB(), img.getRGB(7, 10));
			int left = img.getWidth();
			for (int x = 0; x < img.getWidth(); x++)
				for (int y = 0; y < img.getHeight(); y++)
					if (img.getRGB(x, y) == Color.BLUE.getRGB()) left = Math.min(left, x);
			// The leftmost blue pixel must fall from 34 to 37: the test takes the icon as 14 px
			// wide, adds the 20 px gap and allows up to 4 px for the first glyph's side bearing.
			assertTrue(left >= 14 + 20 && left < 14 + 20 + 4, "text starts at " + left);
		});
	}
}
