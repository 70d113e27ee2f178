/*
 * Leaf entry at position 2 of the FISHING section, shortcut key 'B'.
 */
package gameclient;

final class Section2Option3 extends SectionOption {
	Section2Option3() {
		super(Skill.FISHING, 2, 'B', SettingsTab.getSection2Size());
	}
}
