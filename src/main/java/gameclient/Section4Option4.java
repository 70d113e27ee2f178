/*
 * Leaf entry at position 3 of the COOKING section, shortcut key 'D'.
 */
package gameclient;

final class Section4Option4 extends SectionOption {
	Section4Option4() {
		super(Skill.COOKING, 3, 'D', SettingsTab.getSection4Size());
	}
}
