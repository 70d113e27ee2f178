/*
 * Two global boolean switches, plus a word-wrap helper that measures candidate lines with the
 * client Font.
 */
package gameclient;

import java.util.ArrayList;
import java.util.List;

public final class DebugFlags {
	public static boolean active;
	public static boolean debug;

	/** Breaks text into lines no wider than width, at spaces. */
	public static String[] wrapText(Font font, String text, int width) {
		List<String> lines = new ArrayList<>();
		String line = "";
		for (String word : text.split(" ")) {
			String longer = line.isEmpty() ? word : line + " " + word;
			// An empty line always takes the next word, so a single word wider than width still
			// gets a line of its own.
			if (!line.isEmpty() && font.stringWidth(longer) > width) {
				lines.add(line);
				line = word;
			} else {
				line = longer;
			}
		}
		lines.add(line);
		return lines.toArray(new String[0]);
	}
}
