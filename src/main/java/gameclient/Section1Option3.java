/*
 * Leaf entry at position 2 of the MINING section, shortcut key 'C'.
 */
package gameclient;

final class Section1Option3 extends SectionOption {
	Section1Option3() {
		super(Skill.MINING, 2, 'C', SettingsTab.getSection1Size());
	}
}
