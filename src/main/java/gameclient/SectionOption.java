/*
 * Base of the settings sections' leaf entries: a subclass passes its section, its position in that
 * section's option array, its shortcut key and its size, and the entry reports them back, with
 * null for sub-options.
 */
package gameclient;

import java.awt.Dimension;

/**
 * An entry of a settings section; its name and description are withheld like its siblings'.
 */
abstract class SectionOption implements MenuEntry {

	private final Skill skill;
	private final int position;
	private final int key;
	private final Dimension size;

	SectionOption(Skill skill, int position, int key, Dimension size) {
		this.skill = skill;
		this.position = position;
		this.key = key;
		this.size = size;
	}

	@Override
	public Dimension getDimension() {
		return size;
	}

	@Override
	public String getName() {
		return "";
	}

	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public int getShortcutKey() {
		return key;
	}

	@Override
	public MenuEntry[] getOptions() {
		return null;
	}

	@Override
	public int[] getIndex() {
		// Pairs the section's ordinal with the position, e.g. Section4Option2 yields {3, 1}
		// because COOKING is the fourth constant.
		return new int[]{Skill.indexOf(skill), position};
	}
}
