/*
 * Leaf entry at position 5 of the SLAYER section, shortcut key 'E'.
 */
package gameclient;

final class Section12Option6 extends SectionOption {
	Section12Option6() {
		super(Skill.SLAYER, 5, 'E', SettingsTab.getSection12Size());
	}
}
