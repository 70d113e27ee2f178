/*
 * Keeps two radio buttons exclusive by hand. On each action its own button is selected and the
 * other cleared, and the dialog receives this instance's fixed choice flag.
 */
package gameclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/** Selects the first radio, clears the other and sets the dialog's choice. */
class RadioAction implements ActionListener {

	private final OptionsDialog dialog;
	private final JRadioButton other;
	private final JRadioButton self;
	private final boolean choice;

	RadioAction(OptionsDialog dialog, JRadioButton other, JRadioButton self) {
		// The three-argument form fixes choice to false; RadioAltAction passes true.
		this(dialog, other, self, false);
	}

	RadioAction(OptionsDialog dialog, JRadioButton other, JRadioButton self, boolean choice) {
		this.dialog = dialog;
		this.other = other;
		this.self = self;
		this.choice = choice;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		self.setSelected(true);
		other.setSelected(false);
		OptionsDialog.setSelected(dialog, choice);
	}
}
