package gameclient;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JRadioButton;

/** On the first radio, the down and right arrows move to the second. */
final class RadioKeyNavA extends KeyAdapter {

	private final JRadioButton second;

	RadioKeyNavA(OptionsDialog dialog, JRadioButton first, JRadioButton second) {
		this.second = second;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_RIGHT) {
			second.requestFocus();
			second.doClick();
		}
	}
}
