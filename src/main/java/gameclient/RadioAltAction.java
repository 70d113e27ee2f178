package gameclient;

import javax.swing.JRadioButton;

/** Selects the second radio, clears the first and sets the dialog's choice. */
final class RadioAltAction extends RadioAction {

	RadioAltAction(OptionsDialog dialog, JRadioButton other, JRadioButton self) {
		super(dialog, other, self, true);
	}
}
