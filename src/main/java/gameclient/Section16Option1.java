/*
 * Leaf entry at position 0 of the FARMING section, shortcut key 'B'.
 */
package gameclient;

final class Section16Option1 extends SectionOption {
	Section16Option1() {
		super(Skill.FARMING, 0, 'B', SettingsTab.getSection16Size());
	}
}
