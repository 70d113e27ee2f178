/*
 * Leaf entry at position 0 of the THIEVING section, shortcut key 'B'.
 */
package gameclient;

final class Section15Option1 extends SectionOption {
	Section15Option1() {
		super(Skill.THIEVING, 0, 'B', SettingsTab.getSection15Size());
	}
}
