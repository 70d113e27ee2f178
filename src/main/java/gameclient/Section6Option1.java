/*
 * Leaf entry at position 0 of the FLETCHING section, shortcut key 'A'.
 */
package gameclient;

final class Section6Option1 extends SectionOption {
	Section6Option1() {
		super(Skill.FLETCHING, 0, 'A', SettingsTab.getSection6Size());
	}
}
