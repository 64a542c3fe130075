/*
 * Builds a Swing demo window on top of NJModal that lays out sample NJButton, NJRadioButton,
 * NJTextField, NJModfiedComboBox and JList instances on a MigLayout grid. main creates the single
 * instance on the event dispatch thread and stores it in the static frame field, which the
 * window-state listener later uses to rebuild the window without decoration at screen size when it
 * is maximized. Most buttons only show styling and icon options; the working handlers are the two
 * that call setFullScreen, the toggle that switches modal mode off and on, and button_1, which
 * passes the content pane to clearAll.
 */
package samples;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.text.ParseException;

import javax.swing.AbstractListModel;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

import calbeza.components.NJButton;
import calbeza.components.NJModal;
import calbeza.components.NJModfiedComboBox;
import calbeza.components.NJRadioButton;
import calbeza.components.NJTextField;

public class Sample extends NJModal {

	private JToggleButton tglbtnNo;
	private JLabel lblModal;
	public NJTextField bsText;
	public NJButton btnClear;
	public NJButton btnSetEnabled;
	public NJButton btnSetEditable;
	public NJButton btnSetText;
	public NJTextField txt;
	public JLabel lblInputTextHere;
	public NJButton btnTexte;
	public NJButton btnText;
	public NJButton button;
	public NJButton btnBoto;
	public JLabel lblBstextfield;
	public NJTextField textField;

	/**
	 * Shared with the window-state listener, so it must be assigned before the window is
	 * maximized; main assigns it right after construction and before setVisible.
	 */
	static Sample frame;
	/**
	 * Read only by the window-state listener, which acts on a maximize just while this is true.
	 */
	boolean fullScreen = true;
	Dimension oldSize;
	public NJButton btnTeste;
	public NJTextField textField_1;
	public NJTextField textField_2;
	public NJTextField textField_3;
	public NJButton button_1;
	public JPanel panel;
	public NJTextField textField_4;
	public NJModfiedComboBox comboBox_1;
	public NJTextField textField_7;
	public JPanel panel_2;
	public NJTextField textField_8;
	private JList list;
	private NJModfiedComboBox modfiedComboBox;

	/**
	 * The frame is built and shown inside invokeLater so that all Swing work runs on the event
	 * dispatch thread; any exception from the constructor, including ParseException, is only
	 * printed.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					frame = new Sample();

					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 * @throws ParseException
	 */
	public Sample() throws ParseException {
		// Starts in modal mode; the toggle button below flips it, and its label text follows the
		// same state.
		setModal(true);
		// The alpha value 70 of 255 makes this red about 27 percent opaque.
		setModalColor(new Color(255, 0, 0, 70));
		setFrameColor(new Color(250, 206, 250));
		this.getContentPane().setBackground(new Color(240, 248, 255));
		setSize(new Dimension(800, 600));

		setFullScreen(false);

		this.addWindowStateListener(new WindowStateListener() {
			public void windowStateChanged(WindowEvent e) {

				// Acts only when the new state is MAXIMIZED_BOTH and fullScreen is true; every
				// other state change, including un-maximizing, is ignored here.
				if (java.awt.Frame.MAXIMIZED_BOTH == e.getNewState() && fullScreen) {
					oldSize = getSize();
					System.out.println(oldSize);
					// The window is disposed first because AWT only allows setUndecorated on a
					// frame that is not displayable; setVisible then shows it again with the
					// screen size from the default toolkit.
					frame.dispose();
					frame.setUndecorated(true);
					Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
					frame.setSize(d);
					frame.setVisible(true);

					System.out.println("" + e.getNewState() + " --- " + e.getOldState());
				}
			}
		});

		this.setTitle("Livros");
		NJButton Arredondado = new NJButton("Arredondado", NJButton.ROUND_BORDER);
		Arredondado.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setFullScreen(true);
			}
		});

		// Declares 32 column constraints (cells 0 to 31) and 10 row constraints (cells 0 to 9);
		// only columns 10 and 29 and row 8 grow. In the constraint strings below, "cell x y w h"
		// means column, row, and the number of columns and rows spanned, so "cell 2 0 5 1" covers
		// columns 2 to 6 of row 0.
		getContentPane().setLayout(new MigLayout("", "[98px][5px][28px][5px][9px][12px][44px][5px][28px][5px][75px,grow][5px][18px][5px][11px][5px][32px][5px][59px][5px][25px][5px][60px][67px][5px][17px][5px][16px][5px][55px,grow][5px][38px]", "[26px][26px][18px][32px][18px][33px][18px][26px][22px,grow][16px]"));
		getContentPane().add(Arredondado, "cell 0 0,alignx left,aligny top");

		NJButton Normal = new NJButton("Normal");
		Normal.setBorderColor(Color.GRAY, Color.blue, Color.green);

		Normal.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setFullScreen(false);
			}
		});

		Normal.addIcon(Sample.class.getResource("/icons/rdbtnSelected.png"), 10, 15);
		Normal.addOverIcon(Sample.class.getResource("/icons/rdbtnSelected2.png"), 10, 0);
		Normal.addOverIcon(Sample.class.getResource("/icons/rdbtnSelectedDisabled.png"), 10, 15);
		getContentPane().add(Normal, "cell 2 0 5 1,alignx left,aligny top");

		tglbtnNo = new JToggleButton("Mudar modal");
		// SELECTED means the toggle is pressed, which turns modal mode off; releasing it turns
		// modal mode back on and restores the label.
		tglbtnNo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					lblModal.setText("Modal desligado");
					setModal(false);
				} else {
					lblModal.setText("Modal ligado");
					setModal(true);
				}
			}
		});
		getContentPane().add(tglbtnNo, "cell 8 0 3 1,grow");

		// Groups the two radio buttons so that selecting one clears the other; M starts out
		// selected.
		ButtonGroup g = new ButtonGroup();
		NJRadioButton m = new NJRadioButton("M");
		m.setSelected(true);
		m.setIconColor(Color.RED);
		getContentPane().add(m, "cell 12 0 3 1,growx,aligny center");
		g.add(m);
		NJRadioButton f = new NJRadioButton("F");
		getContentPane().add(f, "cell 16 0,growx,aligny center");
		g.add(f);

		lblModal = new JLabel("BSFrame Modal");
		getContentPane().add(lblModal, "cell 18 0 3 1,growx,aligny center");

		JLabel lblExemploDeBotoes = new JLabel("BSButtons");
		getContentPane().add(lblExemploDeBotoes, "cell 22 0,growx,aligny center");

		JLabel lblExemploDeRadio = new JLabel("BSRadioButton");
		getContentPane().add(lblExemploDeRadio, "cell 23 0 3 1,growx,aligny center");

		bsText = new NJTextField(10, NJTextField.LOWER_CASE);
		bsText.setFocusLostBehavior(NJTextField.COMMIT);
		bsText.setBorderColor(Color.RED);
		bsText.setFocusBorderColor(new Color(30, 144, 255));
		bsText.setWhiteSpaceAllowed(true);

		// The field starts in the INVALID status before the user types anything.
		bsText.setStatus(NJTextField.INVALID);
		getContentPane().add(bsText, "cell 27 0,alignx left,aligny center");

		Sample.class.getResource("/icons/loading.gif");
		btnClear = new NJButton("Clear");

		getContentPane().add(btnClear, "cell 29 0 3 1,alignx left,aligny top");

		btnSetEnabled = new NJButton("set enabled");
		btnSetEnabled.addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent arg0) {
			}
		});

		btnSetEnabled.setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
		getContentPane().add(btnSetEnabled, "cell 0 1 3 1,alignx right,aligny top");

		btnSetEditable = new NJButton("set editable");
		getContentPane().add(btnSetEditable, "cell 4 1 5 1,alignx left,aligny top");

		btnSetText = new NJButton("Set Text >");
		btnSetText.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
			}
		});
		getContentPane().add(btnSetText, "cell 10 1 3 1,alignx left,aligny top");

		// Set up like textField_1 to textField_4 and textField_8: decimal mode with 2 decimal
		// places, the prefix "R$" and a plain black line border.
		txt = new NJTextField(10);
		txt.setDecimalMode(true);
		txt.setDecimalCases(2);
		txt.setPrefix("R$");
		txt.setBorder(new LineBorder(new Color(0, 0, 0)));

		getContentPane().add(txt, "cell 14 1 5 1,growx,aligny center");
		txt.setColumns(10);

		lblInputTextHere = new JLabel("Input Text Here");
		getContentPane().add(lblInputTextHere, "cell 20 1 3 1,growx,aligny center");

		lblBstextfield = new JLabel("BSTextField");
		getContentPane().add(lblBstextfield, "cell 23 1,growx,aligny center");

		btnTeste = new NJButton();
		btnTeste.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
			}
		});

		btnTeste.setText("teste");
		getContentPane().add(btnTeste, "cell 25 1 5 1,alignx left,aligny top");

		textField = new NJTextField();
		textField.setLimit(10);
		textField.setFocusBorderColor(Color.CYAN);
		textField.setBorderColor(Color.BLUE);

		getContentPane().add(textField, "cell 31 1,alignx left,aligny center");

		textField_1 = new NJTextField(10);
		textField_1.setPrefix("R$");
		textField_1.setDecimalMode(true);
		textField_1.setDecimalCases(2);
		textField_1.setColumns(10);
		textField_1.setBorder(new LineBorder(new Color(0, 0, 0)));
		getContentPane().add(textField_1, "cell 0 2 5 1,alignx right,growy");

		textField_2 = new NJTextField(10);
		textField_2.setPrefix("R$");
		textField_2.setDecimalMode(true);
		textField_2.setDecimalCases(2);
		textField_2.setColumns(10);
		textField_2.setBorder(new LineBorder(new Color(0, 0, 0)));
		getContentPane().add(textField_2, "cell 0 4 5 1,alignx right,growy");

		textField_3 = new NJTextField(10);
		textField_3.setPrefix("R$");
		textField_3.setDecimalMode(true);
		textField_3.setDecimalCases(2);
		textField_3.setColumns(10);
		textField_3.setBorder(new LineBorder(new Color(0, 0, 0)));
		getContentPane().add(textField_3, "cell 0 6 5 1,alignx right,growy");

		button_1 = new NJButton("Set Text >");
		// Despite its "Set Text >" label, this button hands the whole content pane to clearAll.
		button_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clearAll(getContentPane());
			}
		});

		// Each modified combo box is built around a component; the second one receives a
		// comboPanel, which needs its setCombo call before its button is used.
		comboBox_1 = new NJModfiedComboBox(new CTable());
		getContentPane().add(comboBox_1, "cell 18 6 6 1,growx,aligny top");
		comboBox_1.setBackground(Color.WHITE);

		modfiedComboBox = new NJModfiedComboBox(new comboPanel());
		modfiedComboBox.setBackground(Color.WHITE);
		getContentPane().add(modfiedComboBox, "cell 29 6 3 1,growx");
		// With explicit cell constraints, MigLayout places components by cell and not by the order
		// of add calls, so adding button_1 after the combo boxes still puts it at column 0, row 7.
		getContentPane().add(button_1, "cell 0 7 3 1,alignx right,aligny top");

		panel = new JPanel();
		getContentPane().add(panel, "cell 6 2 5 5,grow");
		// A null layout means children are placed only by their own setBounds, which is why
		// panel_2 and textField_4 both get explicit bounds.
		panel.setLayout(null);

		panel_2 = new JPanel();
		panel_2.setBounds(12, 62, 122, 45);
		panel.add(panel_2);

		textField_8 = new NJTextField(10);
		textField_8.setPrefix("R$");
		textField_8.setDecimalMode(true);
		textField_8.setDecimalCases(2);
		textField_8.setColumns(10);
		textField_8.setBorder(new LineBorder(new Color(0, 0, 0)));
		// panel_2 keeps the default JPanel layout, so textField_8 is placed by that layout inside
		// panel_2's 122 by 45 bounds rather than by bounds of its own.
		panel_2.add(textField_8);

		textField_4 = new NJTextField(10);
		textField_4.setBounds(22, 32, 112, 18);
		textField_4.setPrefix("R$");
		textField_4.setDecimalMode(true);
		textField_4.setDecimalCases(2);
		textField_4.setColumns(10);
		textField_4.setBorder(new LineBorder(new Color(0, 0, 0)));
		panel.add(textField_4);

		list = new JList();
		// The model holds a fixed array of three strings, so getSize is always 3, and getElementAt
		// throws an ArrayIndexOutOfBoundsException for any index outside 0 to 2.
		list.setModel(new AbstractListModel() {
			String[] values = new String[] { "reste", "tesd", "taea" };

			public int getSize() {
				return values.length;
			}

			public Object getElementAt(int index) {
				return values[index];
			}
		});
		// Spans 11 columns, from column 10 to column 20, in row 7.
		getContentPane().add(list, "cell 10 7 11 1,grow");

		textField_7 = new NJTextField();
		getContentPane().add(textField_7, "cell 0 9 7 1,grow");

	}
}
