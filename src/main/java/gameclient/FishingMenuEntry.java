/*
 * Skill-settings menu entry for fishing that is sized by SettingsTab section 2, opened with K and
 * has null options. Its name and description come from a two-string table, and getIndex pairs the
 * fishing skill's index with 1.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class FishingMenuEntry implements MenuEntry {
   private static final String[] texts = new String[]{"", ""};

   @Override
   public Dimension getDimension() {
      return SettingsTab.getSection2Size();
   }

   @Override
   public String getName() {
      return texts[1];
   }

   @Override
   public int getShortcutKey() {
      return KeyEvent.VK_K;
   }

   @Override
   public String getDescription() {
      return texts[0];
   }

   @Override
   public MenuEntry[] getOptions() {
      return null;
   }

   @Override
   public int[] getIndex() {
      return new int[]{Skill.indexOf(Skill.FISHING), 1};
   }
}
