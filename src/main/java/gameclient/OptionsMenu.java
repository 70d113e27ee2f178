/*
 * Shares one static single-entry option list and a 100 by 13 default row size for the action tab;
 * each call returns the same objects.
 */
package gameclient;

import java.awt.Dimension;

/**
 * The action tab's entries.
 */
final class OptionsMenu {

	private static final Dimension defaultSize = new Dimension(100, 13);

	private static final MenuEntry[] options = { new ShortcutOption() };

	static MenuEntry[] getOptions() {
		return options;
	}

	static Dimension getDefaultSize() {
		return defaultSize;
	}

	private OptionsMenu() {
	}
}
