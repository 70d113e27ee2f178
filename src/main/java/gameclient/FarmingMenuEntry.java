/*
 * Describes the farming entry of a settings menu. It has no sub-options, the shortcut key C, a
 * size shared with another settings section, and a two-part index of the farming skill position
 * and 1. Its description and name come from a static string table that is built once when the
 * class loads.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class FarmingMenuEntry implements MenuEntry {

    @Override
    public String getDescription() {
        return strings[0];
    }

    @Override
    public MenuEntry[] getOptions() {
        // A null result marks this as a leaf entry with no child options.
        return null;
    }

    @Override
    public String getName() {
        return strings[1];
    }

    @Override
    public int[] getIndex() {
        // The first element is the farming skill's position in Skill, and the second is fixed at
        // 1.
        return new int[] { Skill.indexOf(Skill.FARMING), 1 };
    }

    @Override
    public int getShortcutKey() {
        return KeyEvent.VK_C;
    }

    @Override
    public Dimension getDimension() {
        return SettingsTab.getSection16Size();
    }

    private static final String[] strings;

    static {
        // Decodes the XOR-obfuscated string table.
        final String[] encoded = { "", "" };
        final String[] strings2 = new String[encoded.length];
        // Each character is XORed with one of five keys chosen by its position modulo 5.
        for (int n = 0; n < encoded.length; n++) {
            char[] charArray = encoded[n].toCharArray();
            int length = charArray.length;
            for (int n4 = 0; length > n4; n4++) {
                int n3;
                switch (n4 % 5) {
                    case 0: {
                        n3 = 116;
                        break;
                    }
                    case 1: {
                        n3 = 30;
                        break;
                    }
                    case 2: {
                        n3 = 36;
                        break;
                    }
                    case 3: {
                        n3 = 49;
                        break;
                    }
                    default: {
                        n3 = 77;
                        break;
                    }
                }
                charArray[n4] = (char) (charArray[n4] ^ n3);
            }
            strings2[n] = new String(charArray).intern();
        }
        strings = strings2;
    }
}
