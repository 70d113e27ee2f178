/*
 * Leaf entry at position 0 of the HERBLORE section, shortcut key 'A'.
 */
package gameclient;

final class Section7Option1 extends SectionOption {
	Section7Option1() {
		super(Skill.HERBLORE, 0, 'A', SettingsTab.getSection7Size());
	}
}
