/*
 * Leaf entry at position 2 of the WOODCUTTING section, shortcut key 'C'.
 */
package gameclient;

final class Section10Option3 extends SectionOption {
	Section10Option3() {
		super(Skill.WOODCUTTING, 2, 'C', SettingsTab.getSection10Size());
	}
}
