/*
 * Leaf entry at position 0 of the CRAFTING section, shortcut key 'A'.
 */
package gameclient;

final class Section5Option1 extends SectionOption {
	Section5Option1() {
		super(Skill.CRAFTING, 0, 'A', SettingsTab.getSection5Size());
	}
}
