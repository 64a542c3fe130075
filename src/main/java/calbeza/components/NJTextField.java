/*
 * A Swing formatted text field that filters typed or pasted text through its own document, paints
 * its own background and a one-pixel outline, and can fade that outline toward a focus color.
 * Every constructor except the mask one installs the inner Formatter document. Its insertString
 * takes one of three paths: a per-character regex, a decimal mode that rebuilds the whole text as
 * a comma-separated number, or category flags with a length limit and case conversion. Setters
 * only change fields that Formatter reads on the next insertion. Focus events start a FocusThread
 * that steps renderBorderColor on a background thread, and a newer animation stops an older one
 * through the volatile focusThread field.
 */
package calbeza.components;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFormattedTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import javax.swing.text.PlainDocument;

public class NJTextField extends JFormattedTextField implements FocusListener {

    private static final long serialVersionUID = 1789133020071671490L;

    /**
     * Left inset used by setPadding, and by showStatus(false) when the status strip is hidden.
     */
    private int padding = 5;

    public static final int NEUTRAL = 0;
    public static final int VALID = 1;
    public static final int INVALID = 2;

    /**
     * Colors of the 10-pixel left status strip; changing them affects only the next showStatus or
     * setStatus call, not the border already installed.
     */
    private Color Neutral = Color.GRAY;
    private Color Valid = Color.GREEN;
    private Color Invalid = Color.RED;

    /**
     * Limit value meaning no length check; NORMAL_CASE shares the value -1 but applies to
     * caseMode, not to limit.
     */
    public static final int NO_LIMIT = -1;
    public static final int LOWER_CASE = 0;
    public static final int UPPER_CASE = 1;
    public static final int NORMAL_CASE = -1;

    /**
     * When true and no regex is set, Formatter keeps only digits and rewrites the text as prefix,
     * integer part, comma and decimalCase fraction digits; getBigDecimalValue reads it back the
     * same way.
     */
    private boolean decimalMode;
    /**
     * Stays empty unless setPrefix is called while decimal mode is on; in filter mode its length
     * still counts against the limit.
     */
    private String prefix = "";
    /**
     * Number of digits kept after the comma in decimal mode.
     */
    private int decimalCase;

    /**
     * Set only by the mask constructor, which does not install Formatter.
     */
    MaskFormatter mask = null;
    private boolean letters;
    private boolean numbers;
    private boolean specialChars;
    private boolean whiteSpace;

    /**
     * Maximum document length, or NO_LIMIT; each insertion path applies it differently.
     */
    private int limit;
    private int caseMode;
    /**
     * Resting outline color and starting point of the focus fade. Its target, focusBorderColor,
     * stays null until a setter gives it a value, and while it is null no fade runs.
     */
    private Color borderColor = Color.black;
    private Color focusBorderColor;

    /**
     * The color paintBorder actually draws; set directly by setBorderColor and stepped by
     * FocusThread.
     */
    private Color renderBorderColor;
    private Color backgroundColor = Color.white;

    /**
     * When non-null, Formatter tests each inserted character alone against it and ignores decimal
     * mode, the category flags and caseMode.
     */
    private String regex;
    private volatile FocusThread focusThread;	// the running border animation

    /**
     * Installs the mask formatter but leaves the document, limit and category flags at their
     * defaults, and registers the focus listener only for a non-null mask.
     */
    public NJTextField(MaskFormatter mask) {
        this.mask = mask;
        if (mask != null) {
            DefaultFormatterFactory maskFormatter = new DefaultFormatterFactory(mask);
            setFormatterFactory(maskFormatter);
            addFocusListener(this);
        }
        setBorder(new EmptyBorder(0, 5, 0, 1));
    }

    public NJTextField(String regex) {
        setDocument(new Formatter());
        addFocusListener(this);
        limit = NO_LIMIT;
        caseMode = NORMAL_CASE;
        whiteSpace = true;
        letters = true;
        numbers = true;
        specialChars = true;
        this.regex = regex;
        setBorder(new EmptyBorder(0, 5, 0, 1));
    }

    /**
     * Allows every character category with no length limit and no case conversion.
     */
    public NJTextField() {
        setDocument(new Formatter());
        limit = NO_LIMIT;
        caseMode = NORMAL_CASE;
        whiteSpace = true;
        letters = true;
        numbers = true;
        specialChars = true;
        addFocusListener(this);
        regex = null;
        setBorder(new EmptyBorder(0, 5, 0, 1));
    }

    public NJTextField(int limit) {
        setDocument(new Formatter());
        this.limit = limit;
        caseMode = NORMAL_CASE;
        whiteSpace = true;
        letters = true;
        numbers = true;
        specialChars = true;
        addFocusListener(this);
        regex = null;
        setBorder(new EmptyBorder(0, 5, 0, 1));
    }

    public NJTextField(int limit, boolean allowWhiteSpace) {
        setDocument(new Formatter());
        this.limit = limit;
        caseMode = NORMAL_CASE;
        whiteSpace = allowWhiteSpace;
        letters = true;
        numbers = true;
        specialChars = true;
        addFocusListener(this);
        regex = null;
        setBorder(new EmptyBorder(0, 5, 0, 1));
    }

    public NJTextField(int limit, boolean allowWhiteSpace, boolean allowLetters, boolean allowNumbers,
            boolean allowSpecialChars) {
        setDocument(new Formatter());
        this.limit = limit;
        caseMode = NORMAL_CASE;
        whiteSpace = allowWhiteSpace;
        letters = allowLetters;
        numbers = allowNumbers;
        specialChars = allowSpecialChars;
        addFocusListener(this);
        regex = null;
        setBorder(new EmptyBorder(0, 5, 0, 1));
    }

    /**
     * caseSize is LOWER_CASE, UPPER_CASE or NORMAL_CASE; any other value leaves characters
     * unchanged, because only the first two are tested.
     */
    public NJTextField(int limit, int caseSize) {
        setDocument(new Formatter());
        this.limit = limit;
        caseMode = caseSize;
        whiteSpace = true;
        letters = true;
        numbers = true;
        specialChars = true;
        addFocusListener(this);
        regex = null;
        setBorder(new EmptyBorder(0, 5, 0, 1));
    }

    public NJTextField(int limit, int caseSize, boolean allowWhiteSpace) {
        setDocument(new Formatter());
        this.limit = limit;
        caseMode = caseSize;
        whiteSpace = allowWhiteSpace;
        letters = true;
        numbers = true;
        specialChars = true;
        addFocusListener(this);
        regex = null;
        setBorder(new EmptyBorder(0, 5, 0, 1));
    }

    public NJTextField(int limit, int caseSize, boolean allowWhiteSpace, boolean allowLetters, boolean allowNumbers,
            boolean allowSpecialChars) {
        setDocument(new Formatter());
        this.limit = limit;
        caseMode = caseSize;
        whiteSpace = allowWhiteSpace;
        letters = allowLetters;
        numbers = allowNumbers;
        specialChars = allowSpecialChars;
        addFocusListener(this);
        regex = null;
        setBorder(new EmptyBorder(0, 5, 0, 1));
    }

    public void setDecimalMode(boolean bool) {
        this.decimalMode = bool;
    }

    /**
     * Has no effect unless setDecimalMode(true) was called first; a space is appended, so
     * setPrefix("$") stores "$ ".
     */
    public void setPrefix(String prefix) {
        if (decimalMode) {
            this.prefix = prefix + " ";
        }
    }

    public void setDecimalCases(int Number) {
        this.decimalCase = Number;
    }

    public void setCaseMode(int CaseMode) {
        this.caseMode = CaseMode;
    }

    /**
     * Replaces any installed border, including a status strip, with a plain left inset.
     */
    public void setPadding(int padding) {
        this.padding = padding;
        setBorder(new EmptyBorder(0, padding, 0, 0));
    }

    /**
     * Shows the strip in the Neutral color, or removes it and restores the padding inset.
     */
    public void showStatus(boolean boll) {
        if (boll) {
            setBorder(new CompoundBorder(new MatteBorder(0, 10, 0, 0, Neutral), new EmptyBorder(0, 5, 0, 1)));
        } else {
            setBorder(new EmptyBorder(0, padding, 0, 0));
        }
    }

    public void setStatusColors(Color Neutral, Color Valid, Color Invalid) {
        this.Neutral = Neutral;
        this.Valid = Valid;
        this.Invalid = Invalid;
    }

    /**
     * Values 0 to 2 choose the strip color and anything else throws. The border is rebuilt with a
     * fixed 5-pixel inner inset, which replaces any setPadding value.
     */
    public void setStatus(int Status) {
        if (Status == NEUTRAL) {
            setBorder(new CompoundBorder(new MatteBorder(0, 10, 0, 0, Neutral), new EmptyBorder(0, 5, 0, 1)));
        } else if (Status == VALID) {
            setBorder(new CompoundBorder(new MatteBorder(0, 10, 0, 0, Valid), new EmptyBorder(0, 5, 0, 1)));
        } else if (Status == INVALID) {
            setBorder(new CompoundBorder(new MatteBorder(0, 10, 0, 0, Invalid), new EmptyBorder(0, 5, 0, 1)));
        } else if (Status > INVALID || Status < NEUTRAL) {
            throw new IllegalArgumentException("Status Error: status>2 or status<0");
        }
    }

    public void setBorderColor(Color color) {
        borderColor = color;
        renderBorderColor = color;
        repaint();
    }

    /**
     * Also sets the focus target, which enables the fade on later focus changes.
     */
    public void setBorderColor(Color color, Color focusBorderColor) {
        renderBorderColor = color;
        borderColor = color;
        this.focusBorderColor = focusBorderColor;
        repaint();
    }

    public void setFocusBorderColor(Color color) {
        focusBorderColor = color;
        repaint();
    }

    public boolean isLettersAllowed() {
        return letters;
    }

    /**
     * Clearing regex here switches the field back to category filtering; the other three category
     * setters do the same.
     */
    public void setLettersAllowed(boolean letters) {
        this.letters = letters;
        regex = null;
    }

    public boolean isNumbersAllowed() {
        return numbers;
    }

    public void setNumbersAllowed(boolean numbers) {
        this.numbers = numbers;
        regex = null;
    }

    public boolean isSpecialCharsAllowed() {
        return specialChars;
    }

    public void setSpecialCharsAllowed(boolean specialChars) {
        this.specialChars = specialChars;
        regex = null;
    }

    public boolean isWhiteSpaceAllowed() {
        return whiteSpace;
    }

    public void setWhiteSpaceAllowed(boolean whiteSpace) {
        this.whiteSpace = whiteSpace;
        regex = null;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Each inserted character is matched alone with find(), so "[0-9]" admits digits only; null
     * returns to category filtering.
     */
    public void setAllowedRegex(String regex) {
        this.regex = regex;
    }

    public BigDecimal getBigDecimalValue(){
        
        // Strips the prefix and all spaces first. In decimal mode the commas are dropped: with
        // decimalCase 2 and prefix "$ ", "$ 12,34" becomes "01234" and then 12.34, and empty text
        // gives 0.00. Otherwise the comma is read as the decimal point, so "3,5" gives 3.5, and
        // empty or non-numeric text makes the BigDecimal constructor throw NumberFormatException.
        String text = this.getText().replace(prefix, "").replace(" ", "");
        // in decimal mode the digits are the value in units of the last decimal case
        BigDecimal decimal = decimalMode ? new BigDecimal("0" + text.replace(",", "")).movePointLeft(decimalCase)
                : new BigDecimal(text.replace(",", "."));
        
        
        return decimal;
    }
    
    /**
     * Converts through BigDecimal, so it throws in the same cases, and digits beyond double
     * precision are rounded.
     */
    public Double getDoubleValue(){
        
        return getBigDecimalValue().doubleValue();
    }
    
    
    /**
     * Background task that moves the outline color one unit per channel at a time between the
     * resting color (r, g, b) and the focus color (rf, gf, bf); focusType true fades toward focus,
     * false fades back.
     */
    private class FocusThread implements Runnable {

        private NJTextField field;

        private void setField(NJTextField field) {
            this.field = field;
        }

        private boolean focusType;

        private void setFocusType(boolean focusType) {
            this.focusType = focusType;
        }

        int rf;
        int gf;
        int bf;

        int r;
        int g;
        int b;

        int R;
        int G;
        int B;

        /**
         * Takes the resting and focus colors from the field at the moment focus changes; later
         * setter calls do not alter a running fade.
         */
        private void setBorderColor(Color color, Color focus) {
            r = color.getRed();
            g = color.getGreen();
            b = color.getBlue();

            rf = focus.getRed();
            gf = focus.getGreen();
            bf = focus.getBlue();
        }

        @Override
        public void run() {
            if (focusType) {
                R = r;
                G = g;
                B = b;
                boolean running = true;
                // Each pass moves every channel one unit and waits about 1 ms, so the number of
                // passes equals the largest channel difference: from (0,0,0) to (0,120,215) takes
                // 215 passes. The loop also ends as soon as focusThread points to a newer
                // animation.
                while (running && focusThread == this) {
                    if (rf > R) {
                        R++;
                    } else if (rf < R) {
                        R--;
                    }
                    if (gf > G) {
                        G++;
                    } else if (gf < G) {
                        G--;
                    }
                    if (bf > B) {
                        B++;
                    } else if (bf < B) {
                        B--;
                    }
                    // repaint only queues a paint request, which Swing accepts from any thread;
                    // paintBorder then draws this color.
                    renderBorderColor = new Color(R, G, B);
                    field.repaint();
                    if (R == rf && G == gf && B == bf) {
                        running = false;
                    }
                    // wait requires holding this object's monitor; without the synchronized block
                    // it would throw IllegalMonitorStateException.
                    synchronized (this) {
                        try {
                            wait(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // The fade-out always starts from the full focus color, not from wherever an
                // interrupted fade-in stopped.
                R = rf;
                G = gf;
                B = bf;
                boolean running = true;
                while (running && focusThread == this) {
                    if (r > R) {
                        R++;
                    } else if (r < R) {
                        R--;
                    }
                    if (g > G) {
                        G++;
                    } else if (g < G) {
                        G--;
                    }
                    if (b > B) {
                        B++;
                    } else if (b < B) {
                        B--;
                    }
                    renderBorderColor = new Color(R, G, B);
                    field.repaint();
                    if (R == r && G == g && B == b) {
                        running = false;
                    }
                    synchronized (this) {
                        try {
                            wait(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * Formatter uses this caret offset as the place to write the rebuilt decimal text after
     * clearing the document.
     */
    private int carretPosition() {
        return getCaretPosition();
    }

    /**
     * Document that filters every insertion by the owning field's current settings, and in decimal
     * mode reformats after removals.
     */
    class Formatter extends PlainDocument {

        private static final long serialVersionUID = 4002921310821958382L;

        @Override
        public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException {
            // A null string inserts nothing.
            if (str != null) {
                // The letter class covers A–Z, a–z and the À–ú range with whitespace removed; the
                // special class covers any non-word character or underscore except whitespace and
                // the À–ú range.
                Pattern pattern1 = Pattern.compile("[A-Z a-z À-ú &&[^\\s]]");	//letras
                Pattern pattern2 = Pattern.compile("[0-9]");					//numeros
                Pattern pattern3 = Pattern.compile("[\\W|_&&[^\\s À-ú]]");		//carasteres especiais
                Pattern pattern4 = Pattern.compile("\\s");						//espaço vazio
                StringBuilder filtered = new StringBuilder(str);
                String texto = "";
                if (regex != null) {
                    int n = 0;
                    // Cuts the input to the room left: with limit 5, 3 characters present and
                    // "abcd" inserted, n becomes 2 and only "ab" is tested; a full document gives
                    // 0.
                    if (limit != NO_LIMIT && getLength() + filtered.length() >= limit) {
                        n = Math.max(limit - getLength(), 0);
                        filtered.setLength(n);
                    } else {
                        n = filtered.length();
                    }

                    for (int i = 0; i < n; i++) {
                        // find() on a one-character string needs the pattern to match within that
                        // character, so a pattern that needs two or more characters rejects every
                        // character.
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(String.valueOf(filtered.charAt(i)));
                        if (!matcher.find()) {
                            filtered.deleteCharAt(i);
                            // the next character has moved into position i
                            i--;
                            n--;
                        }
                    }
                } else {
                    if (decimalMode) {

                        // Handles one character at a time and replaces the whole document each
                        // time. Digits are appended, and any other character only re-renders the
                        // existing digits. With decimalCase 2 and an empty prefix, typing 1, 2, 3,
                        // 4 shows "1", "12", "1,23", "12,34", so the prefix and comma appear only
                        // once there are more than decimalCase digits.
                        char[] chars = (str).toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            String tex = (getText(0, getLength())).replace(",", "").replace(prefix, "");
                            Matcher matcher2 = pattern2.matcher(String.valueOf(chars[i]));
                            if (matcher2.find()) {
                                tex = tex + chars[i];
                            }
                            if (tex.length() >= decimalCase + 1) {
                                int tam1 = tex.length() - decimalCase;
                                tex = prefix + tex.substring(0, tam1) + "," + tex.substring(tam1);
                            }

                            // Measures the document before the new digit, minus the prefix and one
                            // comma. With an empty prefix and limit 4, "1,23" (length 4) still
                            // accepts a digit and becomes "12,34", which then refuses more.
                            if (limit == NO_LIMIT || (getLength()) - (prefix.length() + 1) < limit) {
                                super.remove(0, getLength());
                                super.insertString(carretPosition(), tex, a);
                            }
                        }
                    } else if (mask == null) {

                        // Category path: a character is dropped only if it matches a disallowed
                        // category, and characters matching no pattern always pass.
                        int n = filtered.length();
                        for (int i = 0; i < n; i++) {
                            Matcher matcher1 = pattern1.matcher(String.valueOf(filtered.charAt(i)));
                            Matcher matcher2 = pattern2.matcher(String.valueOf(filtered.charAt(i)));
                            Matcher matcher3 = pattern3.matcher(String.valueOf(filtered.charAt(i)));
                            Matcher matcher4 = pattern4.matcher(String.valueOf(filtered.charAt(i)));
                            // Uses the whole inserted length, so the limit is all or nothing per
                            // insertion: with limit 5 and 3 characters present, pasting "ab" is
                            // kept but "abc" is dropped entirely.
                            if ((limit == NO_LIMIT || getLength() + filtered.length() + prefix.length() <= limit)
                                    && (letters || matcher1.find() == false)
                                    && (numbers || matcher2.find() == false)
                                    && (specialChars || matcher3.find() == false)
                                    && (whiteSpace || matcher4.find() == false)) {
                                if (caseMode == LOWER_CASE) {
                                    texto = texto + Character.toLowerCase(filtered.charAt(i));
                                } else if (caseMode == UPPER_CASE) {
                                    texto = texto + Character.toUpperCase(filtered.charAt(i));
                                } else {
                                    texto = texto + filtered.charAt(i);
                                }
                            }
                        }
                        // The accepted and case-converted characters become the text to insert;
                        // with a mask set, the input passes through unchanged.
                        filtered = new StringBuilder(texto);
                    }
                }
                // Decimal mode has already written the document inside its loop, so inserting here
                // again would duplicate the text.
                if (!decimalMode) {
                    str = filtered.toString();
                    super.insertString(offs, str, a);
                }
            }
        }

        /**
         * Reformats after any deletion in decimal mode. With decimalCase 2, deleting the last
         * digit of "12,34" leaves "12,3", whose digits "123" become "1,23"; one more deletion
         * gives "12", shown without a comma because it has no more than decimalCase digits.
         */
        @Override
        protected void postRemoveUpdate(AbstractDocument.DefaultDocumentEvent chng) {
            if (decimalMode) {
                AttributeSet a = null;
                String tex = "";
                try {
                    tex = (getText(0, getLength())).replace(",", "").replace(prefix, "");
                } catch (BadLocationException e1) {
                    e1.printStackTrace();
                }

                if (tex.length() >= decimalCase + 1) {
                    int tam1 = tex.length() - decimalCase;
                    tex = prefix + tex.substring(0, tam1) + "," + tex.substring(tam1);
                }

                try {
                    if (limit == NO_LIMIT || (getLength()) - (prefix.length() + 1) < limit) {
                        super.remove(0, getLength());
                        super.insertString(carretPosition(), tex, a);
                    }
                } catch (BadLocationException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Sets the text reversed, so "abc" becomes "cba"; like setText, it still passes through the
     * document's filtering.
     */
    public void setTxet(String text) {
        StringBuilder t = new StringBuilder(text).reverse();
        setText(t.toString());
    }

    /**
     * Fills the full bounds, border area included, with backgroundColor before the normal painting
     * runs on top.
     */
    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(backgroundColor);
        g2.fillRect(0, 0, getWidth(), getHeight());

        super.paint(g);
    }

    /**
     * Draws a one-pixel rectangle just inside the bounds, over whatever border is installed, such
     * as the status strip.
     */
    @Override
    protected void paintBorder(Graphics g) {

        super.paintBorder(g);

        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(renderBorderColor);
        g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);

    }

    /**
     * No fade runs without a focus color, or when the field is read-only or disabled. Storing the
     * new task in focusThread before it starts makes any running fade stop at its next check.
     * Shutting the executor down right after submit lets the task finish and then ends its thread.
     */
    @Override
    public void focusGained(FocusEvent arg0) {
        if (focusBorderColor != null) {
            FocusThread thread = new FocusThread();
            thread.setField(this);
            thread.setFocusType(true);
            thread.setBorderColor(borderColor, focusBorderColor);
            if (this.isEditable() && this.isEnabled()) {
                focusThread = thread;
                ExecutorService rodar = Executors.newSingleThreadExecutor();
                rodar.submit(thread);
                rodar.shutdown();
            }
        }
    }

    /**
     * Mirrors focusGained, fading back to the resting color on a plain new thread.
     */
    @Override
    public void focusLost(FocusEvent arg0) {
        if (focusBorderColor != null) {
            FocusThread thread = new FocusThread();
            thread.setField(this);
            thread.setFocusType(false);
            thread.setBorderColor(borderColor, focusBorderColor);
            if (this.isEditable() && this.isEnabled()) {
                focusThread = thread;
                Thread run = new Thread(thread);
                run.start();
            }
        }
    }

}
