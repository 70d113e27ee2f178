/*
 * Leaf entry at position 1 of the WOODCUTTING section, shortcut key 'B'.
 */
package gameclient;

final class Section10Option2 extends SectionOption {
	Section10Option2() {
		super(Skill.WOODCUTTING, 1, 'B', SettingsTab.getSection10Size());
	}
}
