/*
 * Wraps a Swing option dialog. The constructor stores each argument, and showChoice passes them to
 * JOptionPane.showOptionDialog, which blocks until the user answers.
 */
package gameclient;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public final class ChoiceDialog {

	private final Component parent;
	private final String title;
	private final String message;
	private final String[] options;
	private final int optionType;
	private final int messageType;
	private final Icon icon;

	public ChoiceDialog(Component parent, String title, String message, String[] options, int optionType,
			int messageType, Icon icon) {
		this.parent = parent;
		this.title = title;
		this.message = message;
		this.options = options;
		this.optionType = optionType;
		this.messageType = messageType;
		this.icon = icon;
	}

	/** The index of the chosen option, or -1 when the dialog is closed. */
	public int showChoice() {
		// The first option is the default button, so options must hold at least one string; an
		// empty array throws here.
		return JOptionPane.showOptionDialog(parent, message, title, optionType, messageType, icon, options, options[0]);
	}
}
