/*
 * Enum whose constant order is the section order: the ordinal gives both the section index that
 * leaf entries send and each section's shortcut key, and each constant fetches its option array
 * from SettingsTab on demand.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.util.function.Supplier;

/**
 * The settings tab's sections, in section order; each one's options are looked up when asked for.
 */
enum Skill implements MenuEntry {
	MINING(SettingsTab::getSection1Options),
	FISHING(SettingsTab::getSection2Options),
	AGILITY(SettingsTab::getSection3Options),
	COOKING(SettingsTab::getSection4Options),
	CRAFTING(SettingsTab::getSection5Options),
	FLETCHING(SettingsTab::getSection6Options),
	HERBLORE(SettingsTab::getSection7Options),
	FIREMAKING(SettingsTab::getSection8Options),
	HUNTER(SettingsTab::getSection9Options),
	WOODCUTTING(SettingsTab::getSection10Options),
	RUNECRAFTING(SettingsTab::getSection11Options),
	SLAYER(SettingsTab::getSection12Options),
	SMITHING(SettingsTab::getSection13Options),
	SUMMONING(SettingsTab::getSection14Options),
	THIEVING(SettingsTab::getSection15Options),
	FARMING(SettingsTab::getSection16Options);

	private final Supplier<MenuEntry[]> options;

	Skill(Supplier<MenuEntry[]> options) {
		this.options = options;
	}

	/**
	 * Reordering or inserting constants shifts every index sent to the server and every key from
	 * getShortcutKey.
	 */
	static int indexOf(Skill skill) {
		return skill.ordinal();
	}

	/**
	 * Runs the supplier on every call, so nothing is held here between calls.
	 */
	@Override
	public MenuEntry[] getOptions() {
		return options.get();
	}

	@Override
	public String getName() {
		return name();
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public int getShortcutKey() {
		// MINING gets VK_A; SLAYER, ordinal 11, gets VK_A + 11 = VK_L; FARMING, the sixteenth,
		// gets VK_P.
		return KeyEvent.VK_A + ordinal();
	}

	@Override
	public Dimension getDimension() {
		return OptionsMenu.getDefaultSize();
	}

	@Override
	public int[] getIndex() {
		return null;
	}
}
