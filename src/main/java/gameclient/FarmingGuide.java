/*
 * Passes farming, 6, 'E' and SettingsTab.getSection16Size() to SectionOption.
 */
package gameclient;

final class FarmingGuide extends SectionOption {
	FarmingGuide() {
		super(Skill.FARMING, 6, 'E', SettingsTab.getSection16Size());
	}
}
