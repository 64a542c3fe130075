/*
 * Holds a blue 2-pixel line border, a factory for 2-pixel borders of any color, and two shared
 * colors as static members of package-level nested classes.
 */
package calbeza.components;

import java.awt.Color;

import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class Utils {
    
     static class Borders {

        public static LineBorder FRAME = new LineBorder(Colors.BLUE,2);

        public static Border borda(Color cor) {
            return new LineBorder(cor,2);
        }
        
    }
     
      static class Colors {
        public static Color BLUE = new Color(30,144,255);
        public static Color ORANGE =new Color(255,165,0);
    }
}
