/*
 * Describes a settings-menu entry for the farming skill at sub-position 4, bound to the R key and
 * sized like section 16 of the settings tab; it returns null for its options.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class FarmingOption4 implements MenuEntry {

	@Override
	public Dimension getDimension() {
		return SettingsTab.getSection16Size();
	}

	@Override
	public String getName() {
		return strings[1];
	}

	@Override
	public int getShortcutKey() {
		return KeyEvent.VK_R;
	}

	@Override
	public String getDescription() {
		return strings[0];
	}

	@Override
	public int[] getIndex() {
		return new int[]{Skill.indexOf(Skill.FARMING), 4};
	}

	@Override
	public MenuEntry[] getOptions() {
		return null;
	}
	
	private static final String[] strings = new String[]{"".intern(),
	"".intern()};
}
