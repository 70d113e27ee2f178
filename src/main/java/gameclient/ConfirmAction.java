/*
 * Answers any action event that reaches this listener by disposing the OptionsDialog given at
 * construction.
 */
package gameclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the dialog. */
final class ConfirmAction implements ActionListener {

	private final OptionsDialog dialog;

	ConfirmAction(OptionsDialog dialog, DialogButton ok) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.dispose();
	}
}
