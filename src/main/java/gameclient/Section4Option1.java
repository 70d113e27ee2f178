/*
 * Leaf entry at position 0 of the COOKING section, shortcut key 'A'.
 */
package gameclient;

final class Section4Option1 extends SectionOption {
	Section4Option1() {
		super(Skill.COOKING, 0, 'A', SettingsTab.getSection4Size());
	}
}
