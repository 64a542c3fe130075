package calbeza.interfaces;

import calbeza.components.NJModfiedComboBox;

/**
 * comboPanel implements this and keeps the combo it receives.
 */
public interface NJComboAtatch {
	/**
	 * Method that used to attach the comboBox to an extern object like a JPanel
	 * @param combo
	 */
	public void setCombo(NJModfiedComboBox combo);
}
