/*
 * Leaf entry at position 1 of the HERBLORE section, shortcut key 'B'.
 */
package gameclient;

final class Section7Option2 extends SectionOption {
	Section7Option2() {
		super(Skill.HERBLORE, 1, 'B', SettingsTab.getSection7Size());
	}
}
