/*
 * Builds a small window with two radio buttons and a confirm button, after storing the given
 * session on the shared GameClient instance. The constructor stores the session, builds the
 * controls and then shows the frame. The listener classes get the dialog and the buttons they act
 * on. They read or change the dialog's selected flag through the static isSelected and setSelected
 * accessors.
 */
package gameclient;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.UnsupportedLookAndFeelException;

public class OptionsDialog extends BaseFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts false and changes only through setSelected.
	 */
	private boolean selected;
	
	/**
	 * Counts constructions, but only those made while Flags.enabled is true.
	 */
	public static int instanceCount = 0;

	public OptionsDialog(Session session)
			throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException, IOException {
		super(strings[6], 250, 100, JFrame.EXIT_ON_CLOSE);
		GameClient.getInstance().setSession(session);
		buildControls();
		setVisible(true);
		if (Flags.enabled)
			instanceCount++;
	}

	private void buildControls() {
		JRadioButton varp = new JRadioButton(strings[1]);
		varp.setToolTipText(strings[0]);
		// The first button starts selected, so one of the pair is chosen before any input.
		varp.setSelected(true);
		JRadioButton looping = new JRadioButton(strings[3]);
		looping.setToolTipText(strings[4]);
		varp.addActionListener(new RadioAction(this, looping, varp));
		varp.addKeyListener(new RadioKeyNavA(this, varp, looping));
		looping.addActionListener(new RadioAltAction(this, varp, looping));
		looping.addKeyListener(new RadioKeyNavB(this, varp, looping));
		DialogButton ok = new DialogButton(strings[2], strings[5], new Rectangle(100, 50), null);
		ok.addActionListener(new ConfirmAction(this, ok));
		// Places the button at half the frame's width and below its height. With a 250 by 100
		// frame and a 100 by 50 button, it lands at (125, 160).
		ok.setLocation((int) (getSize().getWidth() / 2.0), (int) (getSize().getHeight() + ok.getSize().getHeight() + 10.0));
		// One key listener is shared by all three controls, on top of the per-button key listeners
		// added above.
		DialogKeyNav action = new DialogKeyNav(this, looping, varp, ok);
		varp.addKeyListener(action);
		looping.addKeyListener(action);
		ok.addKeyListener(action);
		varp.setMnemonic(KeyEvent.VK_O);
		looping.setMnemonic(KeyEvent.VK_N);
		ok.setMnemonic(KeyEvent.VK_P);
		ok.setMnemonic(KeyEvent.VK_ENTER);
		getLabels().add(varp);
		getLabels().add(looping);
		getLabels().add(ok);
	}

	static boolean isSelected(OptionsDialog dialog) {
		return dialog.selected;
	}

	/**
	 * Returns the value it stores, so a caller can assign and test the flag in one expression.
	 */
	static boolean setSelected(OptionsDialog dialog, boolean selected) {
		dialog.selected = selected;
		return selected;
	}

	// Strings are stored XOR-ed with a repeating five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 36;
					break;
				case 1:
					key = 52;
					break;
				case 2:
					key = 39;
					break;
				case 3:
					key = 68;
					break;
				default:
					key = 124;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private static final String[] strings = { decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode("") };
}
