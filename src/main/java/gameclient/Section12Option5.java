/*
 * Leaf entry at position 4 of the SLAYER section, shortcut key 'D'.
 */
package gameclient;

final class Section12Option5 extends SectionOption {
	Section12Option5() {
		super(Skill.SLAYER, 4, 'D', SettingsTab.getSection12Size());
	}
}
