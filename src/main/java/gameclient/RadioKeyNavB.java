package gameclient;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JRadioButton;

/** On the second radio, the up and left arrows move to the first. */
final class RadioKeyNavB extends KeyAdapter {

	private final JRadioButton first;

	RadioKeyNavB(OptionsDialog dialog, JRadioButton first, JRadioButton second) {
		this.first = first;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_LEFT) {
			first.requestFocus();
			first.doClick();
		}
	}
}
