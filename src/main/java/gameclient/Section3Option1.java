/*
 * Leaf entry at position 0 of the AGILITY section, shortcut key 'A'.
 */
package gameclient;

final class Section3Option1 extends SectionOption {
	Section3Option1() {
		super(Skill.AGILITY, 0, 'A', SettingsTab.getSection3Size());
	}
}
