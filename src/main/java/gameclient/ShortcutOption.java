/*
 * Defines a menu entry at fixed index {22, 8} with the options menu's default size, no sub-options
 * and shortcut key N. Its name and description come from a static string table that is built when
 * the class loads, with each char XORed by a key that repeats every five positions.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class ShortcutOption implements MenuEntry {
    @Override
    public int[] getIndex() {
        // A new array is returned on each call, so a caller that changes it affects nothing else.
        return new int[]{22, 8};
    }

    @Override
    public Dimension getDimension() {
        return OptionsMenu.getDefaultSize();
    }

    @Override
    public MenuEntry[] getOptions() {
        // null rather than an empty array, so callers must handle null for entries without
        // sub-options.
        return null;
    }

    @Override
    public String getName() {
        return strings[1];
    }

    @Override
    public String getDescription() {
        return strings[0];
    }

    @Override
    public int getShortcutKey() {
        return KeyEvent.VK_N;
    }

    private static final String[] strings;

    // Decodes the string table.
    static {
        // Slot 0 holds the description and slot 1 holds the name.
        String[] s = new String[2];
        for (int idx = 0; idx < s.length; idx++) {
            char[] s2 = "".toCharArray();
            for (int s3 = 0; s3 < s2.length; s3++) {
                int ch;
                switch (s3 % 5) {
                    case 0:
                        ch = 113;
                        break;
                    case 1:
                        ch = 6;
                        break;
                    case 2:
                        ch = 102;
                        break;
                    case 3:
                        ch = 18;
                        break;
                    default:
                        ch = 102;
                }
                s2[s3] = (char) (s2[s3] ^ ch);
            }
            s[idx] = new String(s2).intern();
        }
        strings = s;
    }
}
