/*
 * Leaf entry at position 1 of the SMITHING section, shortcut key 'A'.
 */
package gameclient;

final class Section13Option2 extends SectionOption {
	Section13Option2() {
		super(Skill.SMITHING, 1, 'A', SettingsTab.getSection13Size());
	}
}
