/*
 * Leaf entry at position 0 of the MINING section, shortcut key 'A'.
 */
package gameclient;

final class Section1Option1 extends SectionOption {
	Section1Option1() {
		super(Skill.MINING, 0, 'A', SettingsTab.getSection1Size());
	}
}
