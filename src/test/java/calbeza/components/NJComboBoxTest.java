/*
 * Checks that NJComboBox paints a stripe whose colour follows setStatus: CERTO gives (51,255,102),
 * ERRADO (255,51,51) and NEUTRO light gray, read at pixel (5,12) of a 120x24 box painted through
 * NJButtonTest.paint.
 */
package calbeza.components;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.EventQueue;

import org.junit.jupiter.api.Test;

class NJComboBoxTest {

	@Test
	void stripeTakesTheStatusColour() throws Exception {
		EventQueue.invokeAndWait(() -> {
			NJComboBox combo = new NJComboBox();
			combo.setSize(120, 24);
			int[] statuses = { NJComboBox.CERTO, NJComboBox.ERRADO, NJComboBox.NEUTRO };
			Color[] colours = { new Color(51, 255, 102), new Color(255, 51, 51), Color.LIGHT_GRAY };
			for (int i = 0; i < statuses.length; i++) {
				combo.setStatus(statuses[i]);
				assertEquals(colours[i].getRGB(), NJButtonTest.paint(combo).getRGB(5, 12));
			}
		});
	}
}
