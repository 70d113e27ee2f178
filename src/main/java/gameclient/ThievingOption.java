/*
 * Defines a menu entry at the thieving skill's index with second index 1, sized by SettingsTab's
 * section 15 size, with shortcut key A. It has no sub-options and no description. Its name is
 * built once when the class loads, by XORing each char with a key that repeats every five
 * positions.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class ThievingOption implements MenuEntry {
    @Override
    public int[] getIndex() {
        // The first element is looked up through Skill.indexOf on each call, and the second is
        // always 1.
        return new int[]{Skill.indexOf(Skill.THIEVING), 1};
    }

    @Override
    public Dimension getDimension() {
        return SettingsTab.getSection15Size();
    }

    @Override
    public MenuEntry[] getOptions() {
        return null;
    }

    @Override
    public String getName() {
        return cachedName;
    }

    @Override
    public String getDescription() {
        // null means there is no description, so callers must check for it.
        return null;
    }

    @Override
    public int getShortcutKey() {
        return KeyEvent.VK_A;
    }

    private static final String cachedName;

    // Decodes the name string.
    static {
        char[] s2 = "".toCharArray();
        for (int s3 = 0; s3 < s2.length; s3++) {
            int ch;
            switch (s3 % 5) {
                case 0:
                    ch = 32;
                    break;
                case 1:
                    ch = 91;
                    break;
                case 2:
                    ch = 89;
                    break;
                case 3:
                    ch = 77;
                    break;
                default:
                    ch = 110;
            }
            s2[s3] = (char) (s2[s3] ^ ch);
        }
        cachedName = new String(s2).intern();
    }
}
