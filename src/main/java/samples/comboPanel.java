/*
 * Supplies a cyan form panel to be hosted by an NJModfiedComboBox, which receives a reference back
 * to the combo box through setCombo. Pressing the button copies the text field into the label,
 * replaces all combo items with that single text, selects it and closes the popup.
 */
package samples;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import calbeza.components.NJModfiedComboBox;
import calbeza.interfaces.NJComboAtatch;

public class comboPanel extends JPanel implements NJComboAtatch {
	private JTextField txt;
	private JLabel lblTexto;
	private JComboBox combo;

	public comboPanel() {
		this.setBackground(Color.CYAN);
		this.setSize(600,330);
		this.setLayout(new MigLayout("", "[91px]", "[14px][20px][14px][23px]"));
		
		txt = new JTextField();
		this.add(txt, "cell 0 1,alignx left,aligny top");
		txt.setColumns(10);
		
		JLabel lblTeste = new JLabel("Teste");
		this.add(lblTeste, "cell 0 0,alignx left,aligny top");
		
		JButton btnNewButton = new JButton("New button");
		btnNewButton.addActionListener(new ActionListener() {
			// The combo field is null until setCombo runs, so a click before that call throws a
			// NullPointerException. After removeAllItems, the text just added is the only item, so
			// index 0 always selects it.
			public void actionPerformed(ActionEvent arg0) {
				lblTexto.setText(txt.getText());
				combo.removeAllItems();
				combo.addItem(txt.getText());
				combo.setSelectedIndex(0);
				combo.hidePopup();
			}
		});
		this.add(btnNewButton, "cell 0 3,alignx left,aligny top");
		
		lblTexto = new JLabel("texto");
		this.add(lblTexto, "cell 0 2,alignx left,aligny top");

	}

	public void setCombo(NJModfiedComboBox comboBox) {
		combo = comboBox;
	}
}
