/*
 * Leaf entry at position 8 of the FARMING section, shortcut key 'F'.
 */
package gameclient;

final class Section16Option9 extends SectionOption {
	Section16Option9() {
		super(Skill.FARMING, 8, 'F', SettingsTab.getSection16Size());
	}
}
