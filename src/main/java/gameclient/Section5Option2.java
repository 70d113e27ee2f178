/*
 * Leaf entry at position 1 of the CRAFTING section, shortcut key 'B'.
 */
package gameclient;

final class Section5Option2 extends SectionOption {
	Section5Option2() {
		super(Skill.CRAFTING, 1, 'B', SettingsTab.getSection5Size());
	}
}
