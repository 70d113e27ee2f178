/*
 * Describes a settings-menu entry for the runecrafting skill at sub-position 0, bound to the S key
 * and sized like section 11 of the settings tab; it returns null for its options.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class RunecraftingOption implements MenuEntry {

	@Override
	public Dimension getDimension() {
		return SettingsTab.getSection11Size();
	}

	@Override
	public String getName() {
		return strings[0];
	}

	@Override
	public int getShortcutKey() {
		return KeyEvent.VK_S;
	}

	@Override
	public String getDescription() {
		return strings[1];
	}

	@Override
	public int[] getIndex() {
		return new int[]{Skill.indexOf(Skill.RUNECRAFTING), 0};
	}

	@Override
	public MenuEntry[] getOptions() {
		return null;
	}
	
	private static final String[] strings = new String[]{"".intern(),
	"".intern()};
}
