/*
 * Passes farming, 5, 'D' and SettingsTab.getSection16Size() to SectionOption.
 */
package gameclient;

final class FarmingOption extends SectionOption {
	FarmingOption() {
		super(Skill.FARMING, 5, 'D', SettingsTab.getSection16Size());
	}
}
