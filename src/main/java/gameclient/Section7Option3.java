/*
 * Leaf entry at position 2 of the HERBLORE section, shortcut key 'C'.
 */
package gameclient;

final class Section7Option3 extends SectionOption {
	Section7Option3() {
		super(Skill.HERBLORE, 2, 'C', SettingsTab.getSection7Size());
	}
}
