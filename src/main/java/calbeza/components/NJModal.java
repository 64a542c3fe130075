/*
 * Builds a borderless, transparent JFrame as large as the screen, whose root content panel `modal`
 * uses no layout and holds a smaller `mainPanel` drawn as the visible window, with a title label
 * and close button in its top row and the caller's components in `contentPane`. Each setter stores
 * a field and then calls one or more of the refresh methods, which reapply colors, centered size
 * or title text to these panels. Mouse listeners on `mainPanel` record where a press landed, and a
 * later drag either moves the panel or resizes it, depending on that spot. Listeners on `modal`
 * beep on presses outside the panel and restore the default cursor.
 */
package calbeza.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.text.JTextComponent;

import net.miginfocom.swing.MigLayout;

/**
 * The Class Modal.
 */
public class NJModal extends JFrame {
	
	private static final long serialVersionUID = -6001249106765995018L;
	/**
	 * Press point in `mainPanel` coordinates, set by InitialClick and read by Move to decide
	 * between moving and resizing; Move also resets it during right and bottom resizes.
	 */
	private Point initialClick;		// Mouse first click
	
	// Attributes
	private boolean fullScreen = false;
	private boolean resizable = true;
	private boolean movable = true;
	private boolean modalMode = false;
	private String title = "new Frame";
	/**
	 * The default alpha of 1 out of 255 leaves the modal overlay almost invisible when modal mode
	 * is on.
	 */
	private Color modalColor = new Color(45,45,45,1),
			frameColor = new Color(169,169,169);
	/**
	 * `windowSize` is the logical size of `mainPanel` in normal mode, while `screenSize` is read
	 * once when the frame is created and used for both the frame bounds and full-screen mode.
	 */
	private Dimension windowSize = new Dimension(400,300), 	// window size (normal mode)
					  screenSize = Toolkit.getDefaultToolkit().getScreenSize();

	// GUI components
	private JPanel modal = new JPanel();
	/**
	 * `mainPanel` is the panel the user sees as the window, and `contentPane` holds the caller's
	 * components inside the 7-pixel frame border.
	 */
	private JPanel mainPanel = new JPanel();
	private JPanel contentPane = new JPanel();
	private JLabel txtTitle = new JLabel();
	private NJModal.Close btnClose = new Close();
	
	public NJModal(GraphicsConfiguration gc) throws HeadlessException {
		super(gc);
		// 100% undecorated
		setUndecorated(true);
		
		// Refresh window components
		refreshAll();
		
		// scaffold mainPanel
		mainPanel.setLayout(new MigLayout("ins 0, gap 0,nocache", "[100%]", "[][100.00%,fill]"));
		// The listener fields are instance initializers, so they are already assigned here even
		// though they are declared below the constructors.
		mainPanel.addMouseMotionListener(Move);
		mainPanel.addMouseListener(InitialClick);
		mainPanel.addMouseMotionListener(CursorChange);
		
		// scaffold 'this' window
		setBackground(new Color(0,0,0,0)); // Transparent
		setContentPane(modal);
		refreshColor();
		
		// scaffold modal layout
		setBounds(0, 0, screenSize.width, screenSize.height);
		// With no layout manager, the setSize and setLocation calls in refreshSize and Move
		// directly place `mainPanel`.
		modal.setLayout(null);
		modal.add(mainPanel);
		modal.addMouseMotionListener(CursorBack);
		
		// scaffold button 'close' and label 'title'
		txtTitle.setHorizontalTextPosition(JLabel.CENTER);
		txtTitle.setHorizontalAlignment(JLabel.CENTER);
		// "split" puts the title and the close button in the same first-row cell, and "hidemode 3"
		// takes them out of the layout when full screen hides them.
		mainPanel.add(txtTitle, "grow,hidemode 3,split");
		mainPanel.add(btnClose, "wrap,hidemode 3,gapbottom 10,gapright 7px");
		
		// scaffold content pane
		contentPane.setPreferredSize(new Dimension(windowSize.width - 14,windowSize.height - 14));
		mainPanel.add(contentPane, "cell 0 1,grow,wmax 100% ,hmax 100%,align center ");

		// revalidate
		revalidate();
		
		// Beep when clicking outside the window
		modal.addMouseListener(Beep);
		
	}

	/**
	 * Walks the container tree depth first, so nested panels are cleared too.
	 */
	public void clearAll(Container form) {
		Component[] comps = form.getComponents();
		
		for (int i = 0; i < comps.length;i++) {
			
			// The order of the tests matters, because text fields and combo boxes are also
			// JComponents and would otherwise be recursed into instead of reset.
			if (comps[i] instanceof JTextComponent) ((JTextComponent) comps[i]).setText("");
				else if (comps[i] instanceof JComboBox) try {
					((JComboBox) comps[i]).setSelectedIndex(0);
				} catch(IllegalArgumentException e) {} 
				
				else if (comps[i] instanceof JComponent) clearAll((Container) comps[i]);
			
		
		}
	}
	/**
	 * Get content pane.
	 * 
	 * @return content pane
	 */
	@Override
	public Container getContentPane() {
		// Returns the inner panel rather than `modal`, and JFrame routes its add calls through
		// getContentPane, so components added to the frame land inside the framed area.
		return contentPane;
	}

	/**
	 * Sets the window size.
	 * @param w - Width
	 * @param h - Height
	 */
	@Override
	public void setSize(int w, int h) {
		// Changes only the logical window size and re-centers `mainPanel`; the frame itself stays
		// as large as the screen.
		windowSize = new Dimension(w,h);
		refreshSize();
	}
	
	/**
	 * Sets the window size.
	 * @param size - Desired size
	 */
	@Override
	public void setSize(Dimension size) {
		windowSize = size;
		refreshSize();
	}
	
	/**
	 * Mazimize window.
	 * @param maximized - Maximized
	 */
	public void setSize(boolean maximized) {
		// Passing false leaves the current size unchanged.
		if (maximized) {
			windowSize = screenSize;
			refreshSize();
		}
	}
	
	/**
	 * Sets the title.
	 * @param title - Window title
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
		refreshTitle();
	}

	/**
	 * Let this window to be resized.
	 * @param resizable - Resizable window
	 */
	@Override
	public void setResizable(boolean resizable) {
		// Only the mouse listeners below read this flag; JFrame's own resizable state is not
		// updated.
		this.resizable = resizable;
	}
	
	/**
	 * Let the window in full screen.
	 * @param fullScreen - Full screen
	 */
	public void setFullScreen(boolean fullScreen) {
		// refreshSize both hides the title row and drops the border; refreshColor checks the same
		// flag when it redraws the border.
		this.fullScreen = fullScreen;
		refreshSize();
	}
	
	/**
	 * Let this window to be movable.
	 * @param movable - Movable window
	 */
	public void setMovable(boolean movable) {
		this.movable = movable;
	}
	
	/**
	 * Let this window in modal mode.
	 * @param modalMode - Modal mode
	 */
	public void setModal(boolean modalMode) {
		this.modalMode = modalMode;
		refreshColor();
	}
	
	/**
	 * Sets the frame color.
	 * @param frameColor - The frame color
	 */
	public void setFrameColor(Color frameColor) {
		this.frameColor = frameColor;
		refreshColor();
	}
	
	/**
	 * Sets the modal color.
	 * @param modalColor - Modal color
	 */
	public void setModalColor(Color modalColor) {
		this.modalColor = modalColor;
		refreshColor();
	}
	
	/**
	 * Called in the constructor before the panels are laid out, so these calls only set initial
	 * colors, text and bounds.
	 */
	private void refreshAll() {
		refreshColor();
		refreshTitle();
		refreshSize();
	}
	/**
	 * A fully transparent color replaces the modal color when modal mode is off, so the area
	 * around the window shows whatever lies behind the frame.
	 */
	private void refreshColor() {
		// modal color
		if (modalMode) modal.setBackground(modalColor);
			else modal.setBackground(new Color(0,0,0,0));
		
		// remove 'contentpane' border
		if (fullScreen) contentPane.setBorder(null);
			else contentPane.setBorder(new LineBorder(frameColor, 7));
		
		// frame color
		mainPanel.setBackground(frameColor);
		repaint();
	}
	/**
	 * Leaving full screen restores the last stored `windowSize`, re-centered, because full screen
	 * never overwrites it.
	 */
	private void refreshSize() {
		// Set sizes
		if (fullScreen) {
			// Hide title bar components
			mainPanel.setSize(screenSize);
			mainPanel.setLocation(0, 0);
			btnClose.setVisible(false);
			txtTitle.setVisible(false);
			contentPane.setBorder(null);
		} else {
			mainPanel.setSize(windowSize);
			
			// Move modal frame to center
			int x = screenSize.width / 2 - windowSize.width / 2;
			int y = screenSize.height / 2 - windowSize.height / 2;
			mainPanel.setLocation(x, y);
			
			btnClose.setVisible(true);
			txtTitle.setVisible(true);
			contentPane.setBorder(new LineBorder(frameColor, 7));
		}
		refreshScreen();
	}
	private void refreshTitle() {
		// Set 'label' text
		txtTitle.setText(title);
	}
	
	/**
	 * Refresh and revalidate the screen.
	 */
	private void refreshScreen() {
		revalidate();
		repaint();
	}
	
	/**
	 * Gets the window size.
	 * @return The window size
	 */
	@Override
	public Dimension getSize() {
		// Reports the logical window size, not the screen-sized bounds of the frame.
		return windowSize;
	}
	
	/**
	 * Gets the frame color.
	 * @return The frame color
	 */
	public Color getFrameColor() {
		return frameColor;
	}
	
	/**
	 * Gets the modal color.
	 * @return modal color
	 */
	public Color getModalColor() {
		return modalColor;
	}
	
	/**
	 * Is it movable ?
	 * @return Movable
	 */
	public boolean isMovable() {
		return movable;
	}
	
	/**
	 * Is it resizable ?
	 * @return Resizable
	 */
	@Override
	public boolean isResizable() {
		return resizable;
	}
	
	/**
	 * Is it in a modal mode ?
	 * @return Modal mode
	 */
	public boolean isModal() {
		return modalMode;
	}
	
	/**
	 * Close button drawn only from classpath icons, with its content area and border removed.
	 */
	private class Close extends JButton {

		/**
		 * Class 'Close' serial version.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * Class constructor.
		 */
		private Close() {
			setRolloverIcon(new ImageIcon(NJModal.class.getResource("/icons/closeOver.png")));
			setPressedIcon(new ImageIcon(NJModal.class.getResource("/icons/closeClicked.png")));
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			// The button is not focusable, so clicking it does not take focus away from fields
			// inside the content pane.
			setFocusable(false);
			setFocusTraversalKeysEnabled(false);
			setFocusPainted(false);
			setBorder(null);
			setBackground(new Color(255, 51, 51));
			setIcon(new ImageIcon(NJModal.class.getResource("/icons/close.PNG")));
			setMnemonic(KeyEvent.VK_ESCAPE);
			setContentAreaFilled(false);
			addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					// Disposing the frame removes the visible window and the screen-sized overlay
					// at once.
					NJModal.this.dispose();
				}
			});
		}
	}
	
	/**
	 * The cast picks the GraphicsConfiguration constructor for the null argument instead of the
	 * String one.
	 */
	public NJModal() throws HeadlessException {
		this((GraphicsConfiguration) null);
	}

	public NJModal(String title) throws HeadlessException {
		this();
		setTitle(title);
	}

	public NJModal(String title, GraphicsConfiguration gc) {
		this(gc);
		setTitle(title);
	}
	
	/**
	 * Presses land on `modal` only outside `mainPanel`; the bounds test compares them with the
	 * panel's rectangle in the frame's coordinates.
	 */
	MouseAdapter Beep = new MouseAdapter() {
		@Override
		public void mousePressed(MouseEvent e){
			if (e.getPoint().getX() < mainPanel.getX() ||
					e.getPoint().getY() < mainPanel.getY() ||
					e.getPoint().getX() > mainPanel.getX() + mainPanel.getWidth() ||
					e.getPoint().getY() > mainPanel.getY() + mainPanel.getHeight())
				Toolkit.getDefaultToolkit().beep();
		}
	};
	
	// Move function
	MouseMotionAdapter Move = new MouseMotionAdapter() {
		@Override
		public void mouseDragged(MouseEvent e) {
			// Move
			if (movable && initialClick.y <= 30 && initialClick.y >= 4) {
				
				// Get location of Window
				int thisX = mainPanel.getLocation().x;
				int thisY = mainPanel.getLocation().y;
				
				// Determine how much the mouse moved since the initial click
				int xMoved = (thisX + e.getX()) - (thisX + initialClick.x);
				int yMoved = (thisY + e.getY()) - (thisY + initialClick.y);
				
				// Move window to this position
				int X = thisX + xMoved;
				int Y = thisY + yMoved;
				
				mainPanel.setLocation(X, Y);
				
				repaint();
			}
			// resize
			if (resizable && !fullScreen) {
				// A press within 7 pixels of the left edge drags that edge: the width grows by
				// -e.x and the panel moves by e.x, so the right edge stays put. For example, width
				// 400 at x 760 with e.x of -20 becomes width 420 at x 740. Both branches compute
				// the same result.
				if (initialClick.x <= 7) {
					if (e.getX() > mainPanel.getX()) {
						mainPanel.setSize(mainPanel.getWidth() + e.getX()*-1, mainPanel.getHeight());
						mainPanel.setLocation(e.getX() + mainPanel.getX(), mainPanel.getY());
						windowSize = new Dimension(mainPanel.getWidth(), mainPanel.getHeight());
					} else {
						mainPanel.setSize(mainPanel.getWidth() - e.getX(), mainPanel.getHeight());
						mainPanel.setLocation(e.getX() + mainPanel.getX(), mainPanel.getY());
						windowSize = new Dimension(mainPanel.getWidth(), mainPanel.getHeight());	
					}
				}

				// The right edge follows the pointer: the width becomes e.x. initialClick is reset
				// so the next event still falls inside the 7-pixel band. For example, a press at x
				// 396 on a 400-wide panel dragged to 450 gives width 450.
				if (initialClick.x >= windowSize.width - 7) {
					mainPanel.setSize(e.getX(), mainPanel.getHeight());
					windowSize = new Dimension(e.getX(), mainPanel.getHeight());
					initialClick = e.getPoint();
				}
				
				// Same as the left edge but vertical: a press less than 4 pixels from the top
				// changes the height by -e.y and moves the panel by e.y.
				if (initialClick.y < 4) {
					if (e.getY() > mainPanel.getY()) {
						mainPanel.setSize(mainPanel.getWidth(), mainPanel.getHeight()+ e.getY()*-1 );
						mainPanel.setLocation(mainPanel.getX(), e.getY() + mainPanel.getY());
						windowSize = new Dimension(mainPanel.getWidth(), mainPanel.getHeight());
					} else {
						mainPanel.setSize(mainPanel.getWidth(), mainPanel.getHeight()- e.getY());
						mainPanel.setLocation(mainPanel.getX(), e.getY() + mainPanel.getY());
						windowSize = new Dimension(mainPanel.getWidth(), mainPanel.getHeight());
						
					}
				}
				if (initialClick.y >= windowSize.height - 7) {
					mainPanel.setSize(mainPanel.getWidth(), e.getY());
					windowSize = new Dimension(mainPanel.getWidth(), e.getY());
					initialClick = e.getPoint();
				}
				
				// Revalidating lets MigLayout refit the title row and the content pane to the new
				// panel size.
				refreshScreen();
			}
		}
		
	};
	MouseAdapter InitialClick = new MouseAdapter() {
		@Override
		public void mousePressed(MouseEvent e) {
			// Stored in `mainPanel` coordinates because this listener is attached to that panel.
			initialClick = e.getPoint();
		}
	};
	/**
	 * Picks a resize cursor from the pointer position inside `mainPanel`. Y is the content pane's
	 * top minus 30, which approximates the panel's top edge. Edge tests come before corner tests,
	 * so a corner cursor appears only when no edge test matches. One diagonal cursor serves both
	 * top-left and bottom-right, and the other serves the remaining two corners. The cursor is set
	 * on `modal`, which `mainPanel` inherits.
	 */
	MouseMotionAdapter CursorChange = new MouseMotionAdapter() {
		@Override
        public void mouseMoved(MouseEvent e) {
			if (resizable && !fullScreen) {
				int X = contentPane.getX(), Y = contentPane.getY()-30, W = windowSize.width, H = windowSize.height;
				if (e.getX() <= X + 7 && e.getY() >= Y + 4 && e.getY() <= H -7) {
	                modal.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
					contentPane.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
	            } else if (e.getX() >= W - 7 && e.getY() <= H-7 && e.getY() >= Y + 4 ) {
	                modal.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
					contentPane.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
	            } else if (e.getY() <= Y + 4 && e.getX() >= X + 7 && e.getX() <= W - 7) {
	            	modal.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
					contentPane.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
	            } else if (e.getY() >= H - 7 && e.getX() >= X + 7 && e.getX() <= W - 7) {
	            	modal.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
					contentPane.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
	            } else if (e.getX() <= X + 7 && e.getY() <= Y + 4 ||
	            		e.getX() >= W - 7 && e.getY() >= H - 7) {
	            	modal.setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
					contentPane.setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
	            } else if (e.getX() <= X + 7 && e.getY() >= H - 7 ||
	            		e.getX() >= W - 7 && e.getY() <= Y + 4) {
	            	modal.setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
					contentPane.setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
	            } else {
					modal.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					contentPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					
	            }	
			}
        }

	};
	/**
	 * Fires on the overlay; when the pointer falls outside the tested range, it restores the
	 * default cursor so a resize cursor set by CursorChange does not linger after the pointer
	 * leaves the window edge.
	 */
	MouseMotionAdapter CursorBack = new MouseMotionAdapter() {
		@Override
		public void mouseMoved(MouseEvent e) {
			if (resizable && !fullScreen) {
				int X = mainPanel.getX(), Y = mainPanel.getY(), W = windowSize.width, H = windowSize.height;
				if ( e.getX() <= X || e.getX() > W
						|| e.getY() <= Y || e.getY() > H ) {
					contentPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					modal.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	            }
			}
		}
	};
	
	
}
