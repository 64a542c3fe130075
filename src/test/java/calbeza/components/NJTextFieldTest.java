package calbeza.components;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;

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
			assertEquals("abcdefghij", type(new NJTextField(10), "abcdefghijklmn"));
			NJTextField limited = new NJTextField();
			limited.setLimit(5);
			assertEquals("abcde", type(limited, "abcdefg"));

			assertEquals("abc", type(new NJTextField(NJTextField.NO_LIMIT, NJTextField.LOWER_CASE), "aBc"));
			assertEquals("ABC", type(new NJTextField(NJTextField.NO_LIMIT, NJTextField.UPPER_CASE), "aBc"));

			assertEquals("1!", type(new NJTextField(NJTextField.NO_LIMIT, false, false, true, true), "a1 b!"));
			assertEquals("a b", type(new NJTextField(NJTextField.NO_LIMIT, true, true, false, false), "a1 b!"));

			assertEquals("12", type(new NJTextField("[0-9]"), "a1b2"));
			NJTextField regex = new NJTextField();
			regex.setAllowedRegex("[0-9]");
			assertEquals("12", type(regex, "a1b2"));
			NJTextField regexLimited = new NJTextField(3);
			regexLimited.setAllowedRegex("[0-9]");
			assertEquals("123", type(regexLimited, "1a2345"));
		});
		MaskFormatter mask = new MaskFormatter("##-##");
		EventQueue.invokeAndWait(() -> assertEquals("12-34", type(new NJTextField(mask), "1a234")));
	}
}
