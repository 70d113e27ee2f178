/*
 * Leaf entry at position 0 of the WOODCUTTING section, shortcut key 'A'.
 */
package gameclient;

final class Section10Option1 extends SectionOption {
	Section10Option1() {
		super(Skill.WOODCUTTING, 0, 'A', SettingsTab.getSection10Size());
	}
}
