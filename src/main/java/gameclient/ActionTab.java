/*
 * A menu entry opened with the P key. Its name is decoded once at class load, its size is fixed at
 * 100 by 13, its sub-options come from OptionsMenu, and it has no description.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class ActionTab extends BaseMenuEntry {

	private static final int OPTION_ORDER = 3;

	private static final String NAME;

	static {
		NAME = decode("");
	}

	// XOR-decodes an embedded string constant
	private static String decode(String encoded) {
		char[] ca = encoded.toCharArray();
		int[] key = {79, 110, 124, 35, 40};
		// The five-value key repeats, so character k is combined with key[k % 5]; for example,
		// character 7 uses key[2].
		for (int k = 0; k < ca.length; k++)
			ca[k] ^= key[k % key.length];
		return new String(ca).intern();
	}

	@Override
	public Dimension getDimension() {
		return new Dimension(100, 13);
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public int getShortcutKey() {
		return KeyEvent.VK_P;
	}

	@Override
	public MenuEntry[] getOptions() {
		return OptionsMenu.getOptions();
	}

	@Override
	public String getDescription() {
		return null;
	}
}
