package calbeza.components;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JRadioButton;

/**
 * Customizable radio button.
 */
public class NJRadioButton extends JRadioButton {
	private static final long serialVersionUID = -4537471467997591845L;
	
	//// Attributes
	Font font = new Font("Arial", Font.PLAIN, 11); // Text font
	int iconTextGap; // Gap between icon and text
	boolean click, selected;
	/**
	 * These initial values, and the font above, are assigned after the JRadioButton constructor
	 * returns. They replace any font or color that reached the overridden setters during that
	 * constructor.
	 */
	Color foreground = Color.BLACK, iconColor = Color.BLACK;
	
	/**
	 * Class constructor.
	 */
	public NJRadioButton() {
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent arg0) {
				// selected mirrors isSelected(). click stays true while the button is held and
				// picks the Clicked images. The item listener keeps selected current when the
				// selection changes from elsewhere.
				selected = isSelected();
				click = true;
				repaint();
			}
			@Override
			public void mouseReleased(MouseEvent e) {
				selected = isSelected();
				click = false;
				repaint();
			}

		});
		addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				selected = isSelected();
				repaint();
			}
		});
		iconTextGap = 0;
		setText("New Radio Button");
		setOpaque(false);
		setFocusPainted(false);
		repaint();
	}
	/**
	 * Class constructor.
	 * 
	 * @param text - Initial text.
	 */
	public NJRadioButton (String text) {
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent arg0) {
				selected = isSelected();
				click = true;
				repaint();
			}
			@Override
			public void mouseReleased(MouseEvent e) {
				selected = isSelected();
				click = false;
				repaint();
			}

		});
		addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				selected = isSelected();
				repaint();
			}
		});
		iconTextGap = 0;
		setText(text);
		setOpaque(false);
		setFocusPainted(false);
		repaint();
	}
	
	@Override
	public void setFont(Font font) {
		// Kept only for paint; super.setFont is not called.
		this.font = font;
		repaint();
	}
	
	/**
	 * Sets the gap between icon and text.
	 * @param gap - Gap between
	 */
	
	@Override
	public void setIconTextGap(int gap) {
		iconTextGap = gap;
		repaint();
	}

	/**
	 * Sets the new icon color.
	 * @param color - New color
	 */
	
	public void setIconColor(Color color) {
		iconColor = color;
		repaint();
	}
	
	@Override
	public void setForeground(Color color) {
		foreground = color;
		repaint();
	}
	
	@Override
	public void paint(Graphics g) {
		// Everything is drawn here by hand and super.paint is never called, so nothing at all is
		// painted when g is not a Graphics2D.
		if (g instanceof Graphics2D) {
			
			// New image
			BufferedImage img = null;
			g.setColor(iconColor);
			
			// The images are read from the classpath again on every paint.
			try {
				// If the radiobutton is selected
				if (selected) {
					
					// If it's disabled
					if (!isEnabled())
						img = ImageIO.read(NJRadioButton.class.getResource("/icons/rdbtnSelectedDisabled.png"));
					else
					// If it's Clicked
					if (click)
						img = ImageIO.read(NJRadioButton.class.getResource("/icons/rdbtnSelectedClicked.png"));
					else
					// If it's normal
						img = ImageIO.read(NJRadioButton.class.getResource("/icons/rdbtnSelected.png"));
						
				} else {
					
					// If it's disabled
					if (!isEnabled())
						img = ImageIO.read(NJRadioButton.class.getResource("/icons/rdbtnDeselected.png"));
					else
					// If it's Clicked
					if (click)
						img = ImageIO.read(NJRadioButton.class.getResource("/icons/rdbtnDeselectedClicked.png"));
					else
					// If it's normal
						img = ImageIO.read(NJRadioButton.class.getResource("/icons/rdbtnDeselected.png"));
					
				}

				// Refresh RadioButton
				g.fillOval(2, getHeight() / 2 - 5, 10, 10);
				// The 10 px disc in iconColor is drawn under the image so it shows through the
				// transparent parts. Both are centered on half the height: with height 20 and a 16
				// px image, the image starts at y 2 and the disc at y 5.
				g.drawImage(img, 0, getHeight() / 2 - img.getHeight() / 2, this);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// Draw text
			Graphics2D g2dt = (Graphics2D) g;
			FontMetrics metrics = g2dt.getFontMetrics(font);
			int xTitulo = img.getWidth() + iconTextGap; // Text starts after the icon
			// The baseline is half the height plus a third of the font height: height 20 and font
			// height 13 give 10 + 4 = 14.
			int yTitulo = (getHeight() / 2 + ((metrics.getHeight()) / 3)); // Vertically centered text
			g2dt.setFont(font);
			g2dt.setColor(foreground); // New color
			g2dt.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g2dt.drawString(getText(), xTitulo, yTitulo); // Desenha a string

		}
	}
	

}
