/*
 * Leaf entry at position 3 of the FISHING section, shortcut key 'C'.
 */
package gameclient;

final class Section2Option4 extends SectionOption {
	Section2Option4() {
		super(Skill.FISHING, 3, 'C', SettingsTab.getSection2Size());
	}
}
