/*
 * Describes one fixed settings menu entry through the MenuEntry interface, taking its size from
 * SettingsTab and its position from the farming skill index paired with 7. Its name and
 * description come from two strings built once in the static initializer. It has no sub-options
 * and answers the L key.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class FarmingMenuEntry3 implements MenuEntry {
   @Override
   public Dimension getDimension() {
      return SettingsTab.getSection16Size();
   }

   @Override
   public int[] getIndex() {
      // The first element is the skill's position from Skill.indexOf, the second a fixed slot of
      // 7; each call returns a new array.
      return new int[]{Skill.indexOf(Skill.FARMING), 7};
   }

   @Override
   public MenuEntry[] getOptions() {
      // Returns null rather than an empty array for an entry with no sub-options.
      return null;
   }

   @Override
   public String getName() {
      return strings[0];
   }

   @Override
   public String getDescription() {
      return strings[1];
   }

   @Override
   public int getShortcutKey() {
      return KeyEvent.VK_L;
   }

   private static final String[] strings;

   // Strings are stored XOR-masked with a five-value key.
   static {
      String[] encoded = new String[]{"", ""};
      String[] decoded = new String[encoded.length];

      for(int index = 0; index < encoded.length; ++index) {
         char[] chars = encoded[index].toCharArray();

         // Uses the same position modulo 5 scheme as the other classes here, with this class's own
         // five key values.
         for(int position = 0; position < chars.length; ++position) {
            char key;
            switch(position % 5) {
            case 0:
               key = 36;
               break;
            case 1:
               key = 122;
               break;
            case 2:
               key = 73;
               break;
            case 3:
               key = 111;
               break;
            default:
               key = 5;
            }

            chars[position] = (char)(chars[position] ^ key);
         }

         decoded[index] = (new String(chars)).intern();
      }

      strings = decoded;
   }
}
