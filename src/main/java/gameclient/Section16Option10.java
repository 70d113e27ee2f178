/*
 * Leaf entry at position 9 of the FARMING section, shortcut key 'G'.
 */
package gameclient;

final class Section16Option10 extends SectionOption {
	Section16Option10() {
		super(Skill.FARMING, 9, 'G', SettingsTab.getSection16Size());
	}
}
