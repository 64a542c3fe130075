/*
 * A combo box with a transparent arrow button that shows an image, a white line border, and a
 * 9-pixel coloured stripe on its left edge. setStatus switches the stripe between grey for the
 * neutral status, green for the right status and red for the wrong status.
 */
package calbeza.components;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

public class NJComboBox extends JComboBox {
		
		private static final long serialVersionUID = 6635758278613782303L;
		
		/**
		 * Status codes for setStatus; any other value leaves the border as it is.
		 */
		public static final int NEUTRO = 0;
	    public static final int CERTO = 1;
	    public static final int ERRADO = 2;
	    
	    /**
	     * Holds the arrow button made by the UI delegate; it is replaced whenever the UI creates a
	     * new one.
	     */
	    JButton button;
	    Color cor = Color.LIGHT_GRAY;

	    public NJComboBox() {
	        
	        // createPopup only delegates to the base class, so the standard list popup is kept.
	        BasicComboBoxUI cbUi = new BasicComboBoxUI() {
	            @Override
	            protected ComboPopup createPopup() {
	                return super.createPopup();
	            }
	            
	            @Override
				protected JButton createArrowButton() {
	            	button = new JButton();
	            	// A fully transparent background and no border, so only the icon shows; the
	            	// icon comes from a resource on the classpath.
	            	button.setBackground(new Color(0, 0, 0, 0));
	            	button.setBorder(null);
	            	button.setIcon(new ImageIcon(NJComboBox.class.getResource("/icons/setaCB.png")));
	            	button.setFocusable(false);
					return button;
				}
	        };
	        setUI(cbUi);
	        setBackground(Color.WHITE);
	        setForeground(new Color(0, 102, 204));
	        // The outer one-pixel white line surrounds an inner matte with only a left inset of 9,
	        // which is the status stripe.
	        setBorder(new CompoundBorder(new LineBorder(new Color(255, 255, 255)), new MatteBorder(0, 9, 0, 0, cor)));
	        setFont(new Font("Microsoft YaHei UI Light", Font.PLAIN, 13));
	    } 
	    
	    /**
	     * Each known status stores its colour in cor and builds a new compound border. The final
	     * repaint runs for every input, including codes that match no status.
	     */
	    public void setStatus(int status) {
	    	if (status == NEUTRO){
	    		cor = Color.LIGHT_GRAY;
	    		setBorder(new CompoundBorder(new LineBorder(new Color(255, 255, 255)), new MatteBorder(0, 9, 0, 0, cor)));
	    	}else if (status == CERTO){
	    		cor = new Color(51, 255, 102);
	    		setBorder(new CompoundBorder(new LineBorder(new Color(255, 255, 255)), new MatteBorder(0, 9, 0, 0, cor)));
	    	}else if (status == ERRADO){
	    		cor = new Color(255, 51, 51);
	    		setBorder(new CompoundBorder(new LineBorder(new Color(255, 255, 255)), new MatteBorder(0, 9, 0, 0, cor)));
	    	}
	    	super.repaint();
	    }
}
