package calbeza.components;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

import calbeza.interfaces.NJComboAtatch;

/**
 * Personalized combobox.
 * */
public class NJModfiedComboBox extends JComboBox<Object> {
	private static final long serialVersionUID = -247450387004678701L;
	public final static int NEUTRO = 0;
	public final static int CERTO = 1;
	public final static int ERRADO = 2;
	
	// Atributos
	JButton button;
	Color cor = Color.LIGHT_GRAY;
	
	/**
	 * Class constructor.
	 * @param pane - Initial content.
	 */
	public NJModfiedComboBox(NJComboAtatch pane) {
		// pane must not be null, and it must be a JComponent because the popup casts it to one to
		// display it.
		pane.setCombo(this);
		// UI ComboBox
		BasicComboBoxUI cbUi = new BasicComboBoxUI() {
			@Override
			protected ComboPopup createPopup() {				
				NJComboPopup popup = new NJComboPopup(comboBox);
				popup.setPanel(pane);
				return popup;
			}

			// Seta para baixo
			@Override
			protected JButton createArrowButton() {				
				 button = new JButton("");
				button.setBorder(null);
				button.setIcon(new ImageIcon(NJModfiedComboBox.class.getResource("/icons/setaCB.png")));
				button.setFocusable(false);
				return button;
			}
		}; //fim ComboBox
		setUI(cbUi);
		setBackground(Color.WHITE);
		setForeground(new Color(0, 102, 204));
		setBorder(new LineBorder(Color.BLACK, 1));
		setFont(new Font("Microsoft YaHei UI Light", Font.PLAIN, 13));
	} 
	
	/**
	 * Popup to use with this combo box, showing the given panel as content.
	 * */
	class NJComboPopup extends BasicComboPopup {
		NJComboAtatch pane = null;
		JComboBox<?> combo;

		private static final long serialVersionUID = -2890740909523248915L;

		/**
		 * Class constructor.
		 * @param combo - Caller component.
		 */
		public NJComboPopup(JComboBox<?> combo) {
			// This unchecked cast only satisfies the constructor's parameter type; generics are
			// erased, so nothing is checked at run time.
			super((JComboBox<Object>) combo);
			this.combo = combo;
		}
		/**
		 * Defines the content for this combo.
		 * @param pane - Content.
		 */
		public void setPanel(NJComboAtatch pane) {
			this.pane = pane;
		}
		int cont = 0; // MUST BE EXECUTED ONCE
		/**
		 * Modifies ComboBox bounds to show the correct size
		 */
		@Override
		protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {	
			// The scroller takes the panel size only on the first opening and keeps it after that.
			// If the panel has not been laid out by then, it is 0x0 and that size sticks.
			if (cont == 0) {
				this.scroller.setSize(((JComponent)pane).getSize());
				cont++;
			}
			this.scroller.setViewportView((JComponent) pane);
			this.repaint();
			// Passing the scroller size in place of the list size makes the popup match the panel
			// instead of the combo width.
			return super.computePopupBounds(px, py, this.scroller.getWidth(),
					this.scroller.getHeight());
		}
		
		/**
		 * Creates a new listener to the combo box.
		 */
		@Override
		protected MouseListener createMouseListener() {
			return new MouseAdapter() {

				@Override
				public void mousePressed(MouseEvent e) {
					// Press and release only ever show the popup. Neither hides it, so a click on
					// the combo never toggles it closed.
					showPopup();
				}

				@Override
				public void mouseReleased(MouseEvent e) {
					showPopup();
				}
			};
		}

	}
}
