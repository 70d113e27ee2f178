/*
 * A key listener that turns Enter into a click on the stored OK button; doClick fires its action
 * listeners as a mouse click would.
 */
package gameclient;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JRadioButton;

/** Enter clicks the dialog's OK button. */
final class DialogKeyNav extends KeyAdapter {

	private final DialogButton ok;

	DialogKeyNav(OptionsDialog dialog, JRadioButton second, JRadioButton first, DialogButton ok) {
		this.ok = ok;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			ok.doClick();
	}
}
