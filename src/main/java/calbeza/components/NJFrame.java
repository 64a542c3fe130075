/*
 * A frame whose content pane is a MigLayout panel with a single cell. It has helpers to clear form
 * fields recursively, to set a size and maximize, and to switch to undecorated full screen.
 */
package calbeza.components;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import net.miginfocom.swing.MigLayout;

public class NJFrame extends JFrame {
	
	private static final long serialVersionUID = 5529011623304033268L;
	
	/**
	 * Read once when the frame is built; full screen uses this size even if the display changes
	 * later.
	 */
	private Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	private JPanel contentPane = new JPanel();

    public NJFrame() throws HeadlessException {
    	// No insets or gaps and one column and one row at 100%, so a single added component fills
    	// the whole window.
    	contentPane.setLayout(new MigLayout("ins 0, gap 0,nocache", "[100%]", "[100%]"));
    	this.setContentPane(contentPane);
    }
    
    
    /**
     * Text components are emptied and combo boxes reset to their first item. Other Swing
     * components are searched recursively. Combo boxes are matched first, so their inner parts are
     * not searched. Containers that are not Swing components are skipped.
     */
    public void clearAll(Container form){
		 Component[] comps = form.getComponents();
		 for (int i = 0; i < comps.length; i++){
			 if (comps[i] instanceof JTextComponent){
				 ((JTextComponent) comps[i]).setText("");
			 }
			 else if (comps[i] instanceof JComboBox) {
				// On an empty combo box, index 0 is out of range and throws
				// IllegalArgumentException. It is caught and ignored, so clearing goes on.
				try {
					((JComboBox) comps[i]).setSelectedIndex(0);
				} catch (IllegalArgumentException e) {
				}
			}
			 else if (comps[i] instanceof JComponent) {
				 clearAll((Container) comps[i]);
			}
		}
	}
    
    /**
     * The size is set first; with maximized true the frame is then maximized on both axes, and
     * layout and painting are redone.
     */
    public void setSize(Dimension size, boolean maximized) {
		super.setSize(size);
		if(maximized) {
			this.setExtendedState(JFrame.MAXIMIZED_BOTH);
			this.revalidate();
	    	this.repaint();
		}
	}
    
    /**
     * The frame is disposed before setUndecorated because decoration can only change while the
     * frame is not displayable. The visibility it had before is then restored. Passing false does
     * nothing.
     */
    public void setFullScreen(boolean fullScreen) {
		if(fullScreen) {
			boolean visible = isVisible();
			this.dispose();
			this.setUndecorated(true);
			setSize(screenSize);
			this.setVisible(visible);
			this.revalidate();
	        this.repaint();
		}
	}
    
}
