/*
 * Leaf entry at position 1 of the COOKING section, shortcut key 'B'.
 */
package gameclient;

final class Section4Option2 extends SectionOption {
	Section4Option2() {
		super(Skill.COOKING, 1, 'B', SettingsTab.getSection4Size());
	}
}
