package gameclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/** Selects the first radio, clears the other and sets the dialog's choice. */
final class RadioAction implements ActionListener {

	private final OptionsDialog dialog;
	private final JRadioButton other;
	private final JRadioButton self;

	RadioAction(OptionsDialog dialog, JRadioButton other, JRadioButton self) {
		this.dialog = dialog;
		this.other = other;
		this.self = self;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		self.setSelected(true);
		other.setSelected(false);
		OptionsDialog.setSelected(dialog, false);
	}
}
