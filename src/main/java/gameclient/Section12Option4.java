/*
 * Leaf entry at position 3 of the SLAYER section, shortcut key 'C'.
 */
package gameclient;

final class Section12Option4 extends SectionOption {
	Section12Option4() {
		super(Skill.SLAYER, 3, 'C', SettingsTab.getSection12Size());
	}
}
