/*
 * Leaf entry at position 10 of the FARMING section, shortcut key 'H'.
 */
package gameclient;

final class Section16Option11 extends SectionOption {
	Section16Option11() {
		super(Skill.FARMING, 10, 'H', SettingsTab.getSection16Size());
	}
}
