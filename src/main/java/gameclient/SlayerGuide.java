/*
 * Slayer's section option built from 1, key 'B' and section 12's size.
 */
package gameclient;

final class SlayerGuide extends SectionOption {
	SlayerGuide() {
		super(Skill.SLAYER, 1, 'B', SettingsTab.getSection12Size());
	}
}
