/*
 * Leaf entry at position 0 of the HUNTER section, shortcut key 'A'.
 */
package gameclient;

final class Section9Option1 extends SectionOption {
	Section9Option1() {
		super(Skill.HUNTER, 0, 'A', SettingsTab.getSection9Size());
	}
}
