/*
 * Tests NJTextField's input filtering, money formatting, status stripe and focus border. The type
 * helper feeds characters one at a time through replaceSelection, which sends each insert through
 * the field's document, so the results show what a user would end up with. Swing work runs through
 * EventQueue.invokeAndWait, while the focus border is polled from the test thread because its
 * repaint is waited for rather than checked at once.
 */
package calbeza.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;

import javax.swing.text.DefaultEditorKit;
import javax.swing.text.MaskFormatter;

import org.junit.jupiter.api.Test;

class NJTextFieldTest {

	/** Types the text one character at a time, as the keyboard does, and gives what the field holds. */
	static String type(NJTextField field, String text) {
		for (char c : text.toCharArray()) field.replaceSelection(String.valueOf(c));
		return field.getText();
	}

	@Test
	void characterRules() throws Exception {
		EventQueue.invokeAndWait(() -> {
			// The int constructor caps the length: of 14 typed characters only the first 10 stay.
			assertEquals("abcdefghij", type(new NJTextField(10), "abcdefghijklmn"));
			NJTextField limited = new NJTextField();
			limited.setLimit(5);
			assertEquals("abcde", type(limited, "abcdefg"));

			assertEquals("abc", type(new NJTextField(NJTextField.NO_LIMIT, NJTextField.LOWER_CASE), "aBc"));
			assertEquals("ABC", type(new NJTextField(NJTextField.NO_LIMIT, NJTextField.UPPER_CASE), "aBc"));

			// Judged by the results, the booleans true, true, false, false keep letters and the
			// space of "a1 b!", and false, false, true, true keep only "1" and "!".
			assertEquals("1!", type(new NJTextField(NJTextField.NO_LIMIT, false, false, true, true), "a1 b!"));
			assertEquals("a b", type(new NJTextField(NJTextField.NO_LIMIT, true, true, false, false), "a1 b!"));

			assertEquals("12", type(new NJTextField("[0-9]"), "a1b2"));
			NJTextField regex = new NJTextField();
			regex.setAllowedRegex("[0-9]");
			assertEquals("12", type(regex, "a1b2"));
			NJTextField regexLimited = new NJTextField(3);
			regexLimited.setAllowedRegex("[0-9]");
			// Regex and limit combine: letters fail the regex, and once the third digit fills the
			// limit of 3, "4" and "5" are dropped.
			assertEquals("123", type(regexLimited, "1a2345"));
		});
		// The MaskFormatter is built outside the lambda because its constructor throws the checked
		// ParseException, which a Runnable cannot throw.
		MaskFormatter mask = new MaskFormatter("##-##");
		// The "#" slots take digits only, so "a" is skipped and the literal "-" appears between
		// the pairs.
		EventQueue.invokeAndWait(() -> assertEquals("12-34", type(new NJTextField(mask), "1a234")));
	}

	@Test
	void moneyMode() throws Exception {
		EventQueue.invokeAndWait(() -> {
			NJTextField money = new NJTextField(10);
			money.setDecimalMode(true);
			money.setDecimalCases(2);
			money.setPrefix("R$");
			// In decimal mode with 2 decimal cases the digits fill from the right: 12345 becomes
			// "123,45", with a comma separator and the prefix plus a space in front.
			assertEquals("R$ 123,45", type(money, "12345"));
			assertEquals(new BigDecimal("123.45"), money.getBigDecimalValue());
			assertEquals(123.45, money.getDoubleValue());
			// Running the field's backspace action drops the last digit and shifts the rest right:
			// 123,45 becomes 12,34.
			money.getActionMap().get(DefaultEditorKit.deletePrevCharAction).actionPerformed(new ActionEvent(money, 0, ""));
			assertEquals("R$ 12,34", money.getText());
		});
	}

	@Test
	void statusStripeAndFocusBorder() throws Exception {
		// Built outside invokeAndWait because the same field is used by both event-thread blocks
		// and by awaitBorder.
		NJTextField field = new NJTextField();
		EventQueue.invokeAndWait(() -> {
			field.setSize(100, 20);
			field.setStatusColors(Color.LIGHT_GRAY, Color.CYAN, Color.ORANGE);
			int[] statuses = { NJTextField.NEUTRAL, NJTextField.VALID, NJTextField.INVALID };
			Color[] colours = { Color.LIGHT_GRAY, Color.CYAN, Color.ORANGE };
			for (int i = 0; i < statuses.length; i++) {
				field.setStatus(statuses[i]);
				// Pixel (5,10) lies on the stripe at the left of the 100x20 field.
				assertEquals(colours[i].getRGB(), NJButtonTest.paint(field).getRGB(5, 10));
			}
			// setStatus rejects a code outside the three constants, here 3, with
			// IllegalArgumentException.
			assertThrows(IllegalArgumentException.class, () -> field.setStatus(3));
			field.setBorderColor(Color.BLACK);
			field.setFocusBorderColor(Color.BLUE);
			// Each focus listener is called directly, so no real keyboard focus is needed.
			for (FocusListener l : field.getFocusListeners()) l.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
		});
		awaitBorder(field, Color.BLUE);
		EventQueue.invokeAndWait(() -> {
			for (FocusListener l : field.getFocusListeners()) l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
		});
		awaitBorder(field, Color.BLACK);
	}

	/**
	 * Polls up to 100 times at 50 ms intervals, about 5 seconds, repainting on the event thread
	 * each time and reading pixel (50,0) on the top border; the loop stops as soon as the colour
	 * matches, and the one-element array carries the value out of the lambda.
	 */
	static void awaitBorder(NJTextField field, Color colour) throws Exception {
		int[] rgb = new int[1];
		for (int i = 0; i < 100 && rgb[0] != colour.getRGB(); i++) {
			Thread.sleep(50);
			EventQueue.invokeAndWait(() -> rgb[0] = NJButtonTest.paint(field).getRGB(50, 0));
		}
		assertEquals(colour.getRGB(), rgb[0]);
	}
}
