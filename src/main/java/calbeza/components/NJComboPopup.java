/*
 * A combo popup whose scroll pane shows a panel holding one fixed label in place of the combo
 * box's item list.
 */
package calbeza.components;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

public class NJComboPopup extends BasicComboPopup{
    
    private static final long serialVersionUID = -5277662807636308486L;
    
    public NJComboPopup(JComboBox combo)
    {
        super(combo);
    }
    
    @Override
    protected JScrollPane createScroller() {
        // The list the base class builds is not put into this scroller, so the items are not shown
        // in it.
        JLabel l = new JLabel("TESTEETETET");
        l.setSize(200,50);
        JPanel pane = new JPanel();
        pane.add(l);
        pane.setSize(200,50);
        JScrollPane scroll = new JScrollPane();
        scroll.setViewportView(pane);
        return scroll;
    }
}
