/*
 * Leaf entry at position 2 of the CRAFTING section, shortcut key 'C'.
 */
package gameclient;

final class Section5Option3 extends SectionOption {
	Section5Option3() {
		super(Skill.CRAFTING, 2, 'C', SettingsTab.getSection5Size());
	}
}
