/*
 * Draws a push button entirely by hand, with a vertical two-colour gradient, a square or chamfered
 * outline, optional image overlays and a centred title. Three look sets (normal, pressed, hovered)
 * are kept in parallel fields: colours for fill, text and border, and a list of icons for each. A
 * mouse listener added in every constructor flips the click and over flags and repaints. paint
 * then picks one look set from those flags, with pressed winning over hovered. The setters only
 * overwrite fields and repaint, so the new colours show on the next paint.
 */
package calbeza.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JPanel;

public class NJButton extends JButton {
        
        private static final long serialVersionUID = -3265321073068308651L;
        
        /**
         * Flag values for the rounded argument of the three-argument constructor: true selects the
         * chamfered outline and false the plain rectangle.
         */
        public static boolean ROUND_BORDER  = true;
    	public static boolean SQUARE_BORDER = false;
    	
    	/**
    	 * Width and height copied from the component at the start of each paint and used for the
    	 * polygon corners.
    	 */
    	int w;
        int h;
        /**
         * Only stored and returned by setDropDown and getDropDown; nothing in this class shows or
         * positions it.
         */
        private JPanel dropDown;
        /**
         * Starts false, so the first two constructors draw a plain rectangle; only the
         * three-argument constructor can turn it on.
         */
        private Boolean arredondado = false;
        /**
         * Set on mouse press and cleared on release, even if the pointer has left the button by
         * then; paint checks it before over.
         */
        private Boolean click = false;
        private Boolean over = false;
        private Color topColor;
        /**
         * Each state has a top and bottom gradient colour; the over pair gets a value only through
         * setBackground.
         */
        private Color botColor;
        private Color topClickColor;
        private Color botClickColor;
        private Color topOverColor;
        private Color botOverColor;
        private Color foregroundColor;
        /**
         * The clicked and over text colours get a value only through setForeground; the
         * constructors set just the normal one.
         */
        private Color foregroundClickColor;
        private Color foregroundOverColor;
        private Color borderColor;
        private Color borderClickedColor;
        private Color borderOverColor;
        /**
         * Kept apart from the inherited font: setFont writes only here, and paint measures and
         * draws the title with this value.
         */
        private Font buttonFont;
        /**
         * One list of positioned images per state; paint draws the list for the current state,
         * falling back to the others.
         */
        private ArrayList<ButtonIcon> icons = new ArrayList<>();
        private ArrayList<ButtonIcon> clickedIcons = new ArrayList<>();
        private ArrayList<ButtonIcon> overIcons = new ArrayList<>();
        
        /**
         * An image plus the pixel offset of its top-left corner, measured from the button's own
         * top-left corner.
         */
        private static class ButtonIcon {
        	BufferedImage icon;
        	int x;
        	int y;
        	private BufferedImage getIcon() {
				return icon;
			}
			private int getX() {
				return x;
			}
			private int getY() {
				return y;
			}
			private void setIcon(BufferedImage icon) {
				this.icon = icon;
			}
			private void setX(int x) {
				this.x = x;
			}
			private void setY(int y) {
				this.y = y;
			}
        }
        
        /**
         * Default size 98 by 26 and non-opaque, so the parent shows through wherever paint does
         * not fill, such as the cut corners.
         */
        public NJButton() {
    		this.setPreferredSize(new Dimension(98, 26));
    		setOpaque(false);
    		setText("New Button");
    		topColor = new Color(255,255,255,255);
    		topClickColor = new Color(155,155,155,255);
    		botColor = new Color(201,201,201,255);
    		botClickColor = new Color(190,190,190,255);
    		foregroundColor = Color.black;
    		borderColor = new Color(150, 150, 150);
    		borderClickedColor = new Color(150,150,150);
    		borderOverColor = new Color(150,150,150);
    		buttonFont = new Font("Dialog", Font.BOLD, 12);
    		super.repaint();
    		// The listener only changes the two flags; repaint is what makes paint choose the
    		// other colours and icons.
    		this.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					click = true;
					NJButton.this.repaint();
				}
				@Override
				public void mouseReleased(MouseEvent e) {
					click = false;
					NJButton.this.repaint();
				}
				@Override
				public void mouseEntered(MouseEvent e) {
					over = true;
					NJButton.this.repaint();
				}
				@Override
				public void mouseExited(MouseEvent e) {
					over = false;
					NJButton.this.repaint();
				}
			});
    	}
    	
    	/**
    	 * Same setup as the no-argument constructor, but with the given title.
    	 */
    	public NJButton(String text) {
    		this.setPreferredSize(new Dimension(98, 26));
    		setOpaque(false);
    		setText(text);
    		topColor = new Color(255,255,255,255);
    		topClickColor = new Color(155,155,155,255);
    		botColor = new Color(201,201,201,255);
    		botClickColor = new Color(190,190,190,255);
    		foregroundColor = Color.black;
    		borderColor = new Color(150, 150, 150);
    		borderClickedColor = new Color(150,150,150);
    		borderOverColor = new Color(150,150,150);
    		buttonFont = new Font("Dialog", Font.BOLD, 12);
    		super.repaint();
    		this.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					click = true;
					NJButton.this.repaint();
				}
				@Override
				public void mouseReleased(MouseEvent e) {
					click = false;
					NJButton.this.repaint();
				}
				@Override
				public void mouseEntered(MouseEvent e) {
					over = true;
					NJButton.this.repaint();
				}
				@Override
				public void mouseExited(MouseEvent e) {
					over = false;
					NJButton.this.repaint();
				}
			});
    	}
    	
    	/**
    	 * A null for the rounded argument is treated as true, so the chamfered outline is drawn.
    	 */
    	public NJButton(String text, Boolean arredondado) {
    		this.setPreferredSize(new Dimension(98, 26));
    		this.arredondado = arredondado != null ? arredondado : true;
    		setOpaque(false);
    		setText(text);
    		topColor = new Color(255,255,255,255);
    		topClickColor = new Color(155,155,155,255);
    		botColor = new Color(201,201,201,255);
    		botClickColor = new Color(190,190,190,255);
    		foregroundColor = Color.black;
    		borderColor = new Color(150, 150, 150);
    		borderClickedColor = new Color(150,150,150);
    		borderOverColor = new Color(150,150,150);
    		buttonFont = new Font("Dialog", Font.BOLD, 12);
    		super.repaint();
    		this.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					click = true;
					NJButton.this.repaint();
				}
				@Override
				public void mouseReleased(MouseEvent e) {
					click = false;
					NJButton.this.repaint();
				}
				@Override
				public void mouseEntered(MouseEvent e) {
					over = true;
					NJButton.this.repaint();
				}
				@Override
				public void mouseExited(MouseEvent e) {
					over = false;
					NJButton.this.repaint();
				}
			});
    	}
    	
    	/**
    	 * If ImageIO.read fails, the stack trace is printed and an entry with a null image is
    	 * still added at the given place. Only this adder repaints; the clicked and over adders
    	 * show their images on the next paint.
    	 */
    	public void addIcon(URL icon, int x, int y) {
    		ButtonIcon obj = new ButtonIcon();
    		BufferedImage image = null;
			 try {
				 image = ImageIO.read(icon);
			} catch (IOException e) {
				e.printStackTrace();
			}
			obj.setIcon(image);
			obj.setX(x);
			obj.setY(y);
			icons.add(obj);
			NJButton.this.repaint();
    	}
    	
    	/**
    	 * Adds an image drawn while the button is pressed; with none here, paint falls back to the
    	 * over list and then the normal list.
    	 */
    	public void addClickedIcon(URL icon, int x, int y) {
    		ButtonIcon obj = new ButtonIcon();
    		BufferedImage image = null;
			 try {
				 image = ImageIO.read(icon);
			} catch (IOException e) {
				e.printStackTrace();
			}
			obj.setIcon(image);
			obj.setX(x);
			obj.setY(y);
			clickedIcons.add(obj);
    	}
    	
    	/**
    	 * Adds an image drawn while the pointer is over the button; with none here, paint falls
    	 * back to the normal list.
    	 */
    	public void addOverIcon(URL icon, int x, int y) {
    		ButtonIcon obj = new ButtonIcon();
    		BufferedImage image = null;
			 try {
				 image = ImageIO.read(icon);
			} catch (IOException e) {
				e.printStackTrace();
			}
			obj.setIcon(image);
			obj.setX(x);
			obj.setY(y);
			overIcons.add(obj);
    	}
    	
    	/**
    	 * Uses one colour for all three states, unlike the inherited setter, which only records a
    	 * single foreground.
    	 */
    	@Override
        public void setForeground(Color color) {
    		foregroundColor = color;
    		foregroundClickColor = color;
    		foregroundOverColor = color;
    		this.repaint();
        }
    	
    	public void setForeground(Color color, Color clickedColor, Color overColor) {
    		foregroundColor = color;
    		foregroundClickColor = clickedColor;
    		foregroundOverColor = overColor;
    		this.repaint();
        }
    	
    	public void setBorderColor(Color color) {
    		borderColor = color;
    		borderClickedColor = color;
    		borderOverColor = color;
    		this.repaint();
        }
    	
    	/**
    	 * The over border takes the pressed colour, so hovering and pressing share one outline.
    	 */
    	public void setBorderColor(Color color, Color clickedColor) {
    		borderColor = color;
    		borderClickedColor = clickedColor;
    		borderOverColor = clickedColor;
    		this.repaint();
        }
    	
    	public void setBorderColor(Color color, Color clickedColor, Color overColor) {
    		borderColor = color;
    		borderClickedColor = clickedColor;
    		borderOverColor = overColor;
    		this.repaint();
        }
    	
    	/**
    	 * The inherited font is left as it was: getFont keeps returning it, while the title is
    	 * drawn with the value stored here.
    	 */
    	@Override
        public void setFont(Font font) {
    		buttonFont = font;
    		this.repaint();
        }

		public void setDropDown(JPanel dropDown) {
			this.dropDown = dropDown;
		}

		public JPanel getDropDown() {
			return this.dropDown;
		}
		
		/**
		 * Every other setBackground overload ends here; a top and bottom colour are given for each
		 * of the three states.
		 */
		public void setBackground(Color topColor, Color botColor, Color topClickedColor, Color botClickedColor, Color topOverColor, Color botOverColor) {
			this.topColor = topColor;
			this.botColor = botColor;
			this.topClickColor = topClickedColor;
			this.botClickColor = botClickedColor;
			this.topOverColor = topOverColor;
			this.botOverColor = botOverColor;
			this.repaint();
		}
		
		/**
		 * Gives each state a flat fill by using the same colour for the top and bottom of its
		 * gradient.
		 */
		public void setBackground(Color color, Color clickedColor, Color overColor) {
			setBackground(color, color, clickedColor, clickedColor, overColor, overColor);
		}
		
		/**
		 * Uses one gradient for all three states, so pressing and hovering do not change the fill.
		 */
		public void setBackground(Color topColor, Color botColor) {
			setBackground(topColor, botColor, topColor, botColor, topColor, botColor);
		}
		
		/**
		 * Overrides the inherited setter so that a single colour fills every state flatly.
		 */
		@Override
		public void setBackground(Color color) {
			setBackground(color, color, color, color, color, color);
		}
    	
    	/**
    	 * Overrides paint itself and never calls super, so the look-and-feel painting, the Swing
    	 * border and any child components are not drawn. Nothing is drawn if the context is not a
    	 * Graphics2D. The order is: pick state colours, fill and outline, draw icons, then the
    	 * title on top.
    	 */
    	@Override
        public void paint(Graphics g){
            if(g instanceof Graphics2D){
                w = this.getWidth();
                h = this.getHeight();
                Paint p = null;
                Color foreground = null;
                Color border = null;
                // Pressed is checked first, so a button held down while hovered uses the clicked
                // set. The gradient runs from y 0 to the full height and is cyclic.
                if(click){
                	foreground = foregroundClickColor;
                	border = borderClickedColor;
                    p = new GradientPaint(0,0,topClickColor,0,this.getHeight(),botClickColor,true);
                    if(clickedIcons.size() > 0) {
            			for(ButtonIcon obj : clickedIcons) {
            				Graphics2D gi = (Graphics2D)g;
            	            gi.drawImage(obj.getIcon(), obj.getX(), obj.getY(), this);
            			}
            		}
                }else if(over) {
                	foreground = foregroundOverColor;
                	border = borderOverColor;
                    p = new GradientPaint(0,0,topOverColor,0,this.getHeight(),botOverColor,true);
                    if(overIcons.size() > 0) {
            			for(ButtonIcon obj : overIcons) {
            				Graphics2D gi = (Graphics2D)g;
            	            gi.drawImage(obj.getIcon(), obj.getX(), obj.getY(), this);
            			}
            		}
                }
                else{
                	foreground = foregroundColor;
                	border = borderColor;
                    p = new GradientPaint(0,0,topColor,0,this.getHeight(),botColor,true);
                    if(icons.size() > 0) {
            			for(ButtonIcon obj : icons) {
            				Graphics2D gi = (Graphics2D)g;
            	            gi.drawImage(obj.getIcon(), obj.getX(), obj.getY(), this);
            			}
            		}
                }
                
                // Unset entries stay 0. For a 98 by 26 button the vertices are (0,6), (2,2),
                // (6,0), (91,0), (95,2), (97,6), (97,20), (95,24), (91,25), (6,25), (2,24), (0,20)
                // and back to (0,6). Each corner is cut in two steps, and the right and bottom
                // edges sit on the last pixel column and row.
                if (arredondado) {
                    int[] xPoints = new int[13];
                    xPoints[1] = 2;
                    xPoints[2] = 6;
                    xPoints[3] = w-7;
                    xPoints[4] = w-3;
                    xPoints[5] = w-1;
                    xPoints[6] = w-1;
                    xPoints[7] = w-3;
                    xPoints[8] = w-7;
                    xPoints[9] = 6;
                    xPoints[10] = 2;
                    int[] yPoints = new int[13];
                    yPoints[0] = 6;
                    yPoints[1] = 2;
                    yPoints[4] = 2;
                    yPoints[5] = 6;
                    yPoints[6] = h-6;
                    yPoints[7] = h-2;
                    yPoints[8] = h-1;
                    yPoints[9] = h-1;
                    yPoints[10] = h-2;
                    yPoints[11] = h-6;
                    yPoints[12] = 6;
                    Graphics2D gBackground = (Graphics2D)g;
                    gBackground.setPaint(p);
                    gBackground.fillPolygon(xPoints,yPoints,13);
                    // Antialiasing is turned on only after the fill, so the fill edge is hard
                    // while the outline drawn next is smoothed.
                    gBackground.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    Graphics2D gBorder = (Graphics2D)g;
                    gBorder.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    gBorder.setColor(border);
                    gBorder.drawPolygon(xPoints, yPoints, 13);
                }
                else {
                	Graphics2D gBackground = (Graphics2D)g;
                    gBackground.setPaint(p);
                    // The outline uses w-1 and h-1 because drawRect spans one pixel more than its
                    // size; 98 by 26 gives an outline from 0,0 to 97,25.
                    gBackground.fillRect(0, 0, w, h);
                    Graphics2D gBorder = (Graphics2D)g;
                    gBorder.setColor(border);
                    gBorder.drawRect(0, 0, w - 1, h - 1);
                }
                
                // Icons are drawn again here, after the background, so they sit on top of the
                // fill. The pressed state falls back to the over icons and then the normal ones
                // when its own list is empty; the over state falls back to the normal icons.
                if(click){
                	if(clickedIcons.size() > 0) {
            			for(ButtonIcon obj : clickedIcons) {
            				Graphics2D gi = (Graphics2D)g;
            	            gi.drawImage(obj.getIcon(), obj.getX(), obj.getY(), this);
            			}
            		}else if(overIcons.size() > 0) {
            			for(ButtonIcon obj : overIcons) {
            				Graphics2D gi = (Graphics2D)g;
            	            gi.drawImage(obj.getIcon(), obj.getX(), obj.getY(), this);
            			}
            		}else if(icons.size() > 0) {
            			for(ButtonIcon obj : icons) {
            				Graphics2D gi = (Graphics2D)g;
            	            gi.drawImage(obj.getIcon(), obj.getX(), obj.getY(), this);
            			}
            		}
                }else if(over) {
                	if(overIcons.size() > 0) {
            			for(ButtonIcon obj : overIcons) {
            				Graphics2D gi = (Graphics2D)g;
            	            gi.drawImage(obj.getIcon(), obj.getX(), obj.getY(), this);
            			}
            		}else if(icons.size() > 0) {
            			for(ButtonIcon obj : icons) {
            				Graphics2D gi = (Graphics2D)g;
            	            gi.drawImage(obj.getIcon(), obj.getX(), obj.getY(), this);
            			}
            		}
                }
                else{
                	if(icons.size() > 0) {
            			for(ButtonIcon obj : icons) {
            				Graphics2D gi = (Graphics2D)g;
            	            gi.drawImage(obj.getIcon(), obj.getX(), obj.getY(), this);
            			}
            		}
                }
                
                Graphics2D gTitle = (Graphics2D)g;
                // Measured with buttonFont, the same font used to draw, so the centring matches
                // what is drawn.
                FontMetrics metrics = gTitle.getFontMetrics(this.buttonFont);
                
             // title position
              int xTitulo = this.getWidth()/2 - metrics.stringWidth(this.getText())/2;
              // drawString takes a baseline, so a third of the font height is added below the
              // middle. Example: height 26 and font height 15 give 13 + 5 = 18. For x, width 98
              // and text width 60 give 49 − 30 = 19.
              int yTitulo = (this.getHeight()/2) + metrics.getHeight() / 3;
              gTitle.setFont(this.buttonFont);
              gTitle.setColor(foreground);
              gTitle.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
              gTitle.drawString(this.getText(),xTitulo,yTitulo);
            }
        }
}
