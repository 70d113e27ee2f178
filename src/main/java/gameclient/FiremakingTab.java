/*
 * A leaf menu entry for the firemaking skill, opened with the O key. Its name and description are
 * decoded at class load, and its size is taken from SettingsTab.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class FiremakingTab implements MenuEntry {

	private static final String[] strings;

	@Override
	public Dimension getDimension() {
		return SettingsTab.getSection8Size();
	}

	@Override
	public String getName() {
		return strings[0];
	}

	@Override
	public int getShortcutKey() {
		return KeyEvent.VK_O;
	}

	@Override
	public String getDescription() {
		return strings[1];
	}

	@Override
	public int[] getIndex() {
		// Pairs the skill's position from Skill.indexOf with a second value of 0. A new array is
		// built on each call, so callers may change it freely.
		return new int[]{Skill.indexOf(Skill.FIREMAKING), 0};
	}

	@Override
	public MenuEntry[] getOptions() {
		return null;
	}

	static {
		String[] s = new String[2];
		s[0] = decode("");
		s[1] = decode("");
		strings = s;
	}

	// XOR-decodes an embedded string constant
	private static String decode(String encoded) {
		char[] ca = encoded.toCharArray();
		int[] key = {121, 22, 110, 35, 7};
		for (int k = 0; k < ca.length; k++)
			ca[k] ^= key[k % key.length];
		return new String(ca).intern();
	}
}
