/*
 * Leaf entry at position 1 of the FLETCHING section, shortcut key 'B'.
 */
package gameclient;

final class Section6Option2 extends SectionOption {
	Section6Option2() {
		super(Skill.FLETCHING, 1, 'B', SettingsTab.getSection6Size());
	}
}
