/*
 * Shows a four-row book table and, on a row click, replaces the attached combo box's contents with
 * that row's columns joined into one selected entry; setCombo must run before the first click
 * because the listener uses combo.
 */
package samples;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import net.miginfocom.swing.MigLayout;

import calbeza.components.NJModfiedComboBox;
import calbeza.interfaces.NJComboAtatch;

public class CTable extends JPanel implements NJComboAtatch {
	private JTable table;
	private JComboBox combo;

	public CTable() {
		this.setBackground(Color.WHITE);
		this.setSize(400,120);
		this.setLayout(new MigLayout("ins 0", "[grow]", "[grow]"));
		
		table = new JTable(new Object[][] {
				{ "1", "Dom Casmurro", "Machado de Assis" },
				{ "2", "Iracema", "José de Alencar" },
				{ "3", "O Cortiço", "Aluísio Azevedo" },
				{ "4", "Vidas Secas", "Graciliano Ramos" } },
				new String[] { "Código", "Livro", "Autor" });
		// Sizes the viewport to the whole table so all four rows show without scrolling.
		table.setPreferredScrollableViewportSize(table.getPreferredSize());
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int row = table.rowAtPoint(e.getPoint());
				// rowAtPoint gives -1 for clicks below the last row.
				if (row < 0) return;
				// Clicking the second row yields "2 - Iracema - José de Alencar".
				String texto = table.getValueAt(row, 0) + " - " + table.getValueAt(row, 1) + " - " + table.getValueAt(row, 2);
				combo.removeAllItems();
				combo.addItem(texto);
				combo.setSelectedIndex(0);
				combo.hidePopup();
			}
		});
		this.add(new JScrollPane(table), "cell 0 0,grow");
	}

	public void setCombo(NJModfiedComboBox comboBox) {
		combo = comboBox;
	}
}
