/*
 * A Swing button whose text, icon, tooltip and fixed bounds are all set at construction.
 */
package gameclient;

import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JButton;

final class DialogButton extends JButton {

	private static final long serialVersionUID = 1L;

	DialogButton(String text, String tooltip, Rectangle bounds, Icon icon) {
		super(text, icon);
		setToolTipText(tooltip);
		setBounds(bounds);
	}
}
