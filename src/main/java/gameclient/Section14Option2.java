/*
 * Leaf entry at position 1 of the SUMMONING section, shortcut key 'A'.
 */
package gameclient;

final class Section14Option2 extends SectionOption {
	Section14Option2() {
		super(Skill.SUMMONING, 1, 'A', SettingsTab.getSection14Size());
	}
}
