/*
 * Leaf entry at position 0 of the FISHING section, shortcut key 'A'.
 */
package gameclient;

final class Section2Option1 extends SectionOption {
	Section2Option1() {
		super(Skill.FISHING, 0, 'A', SettingsTab.getSection2Size());
	}
}
