package gameclient;

import java.awt.Dimension;

/**
 * One row of the quick menu: a tab or section with options, or a leaf with an index.
 */
interface MenuEntry {

	String getName();

	String getDescription();

	/** The key code that chooses this entry. */
	int getShortcutKey();

	Dimension getDimension();

	MenuEntry[] getOptions();

	/** {skill index, position in its section}, or null. */
	int[] getIndex();
}
