/*
 * Leaf entry at position 1 of the MINING section, shortcut key 'B'.
 */
package gameclient;

final class Section1Option2 extends SectionOption {
	Section1Option2() {
		super(Skill.MINING, 1, 'B', SettingsTab.getSection1Size());
	}
}
