/*
 * Slayer menu entry built on BaseMenuEntry with a fixed 100x13 size, shortcut L and no
 * description. Its sub-options come from Skill.SLAYER.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

final class SlayerMenuEntry extends BaseMenuEntry {
   private static final String label = "";

   private SlayerMenuEntry() {
   }

   @Override
   public Dimension getDimension() {
      return new Dimension(100, 13);
   }

   @Override
   public String getName() {
      return label;
   }

   @Override
   public int getShortcutKey() {
      return KeyEvent.VK_L;
   }

   @Override
   public MenuEntry[] getOptions() {
      return Skill.SLAYER.getOptions();
   }

   @Override
   public String getDescription() {
      return null;
   }

   // Package-visible constructor used by ExtraOption
   SlayerMenuEntry(ExtraOption option) {
      // The option is not kept, so both constructors produce the same entry.
      this();
   }
}
