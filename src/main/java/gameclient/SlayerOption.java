/*
 * Slayer's section option built from 0, key 'A' and section 12's size.
 */
package gameclient;

final class SlayerOption extends SectionOption {
	SlayerOption() {
		super(Skill.SLAYER, 0, 'A', SettingsTab.getSection12Size());
	}
}
