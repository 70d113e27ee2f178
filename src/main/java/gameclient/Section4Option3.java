/*
 * Leaf entry at position 2 of the COOKING section, shortcut key 'C'.
 */
package gameclient;

final class Section4Option3 extends SectionOption {
	Section4Option3() {
		super(Skill.COOKING, 2, 'C', SettingsTab.getSection4Size());
	}
}
