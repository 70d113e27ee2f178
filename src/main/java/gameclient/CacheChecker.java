/*
 * Checks whether the main cache file on disk is shorter than the size in the client's cache
 * settings and, if so, draws a cache notice whose icon reacts to the mouse. checkCacheSize must
 * run before showCacheDialog, because the draw step reads the cacheTooSmall result it stores. When
 * the notice is hovered and no modal state is active, a two-option dialog offers to update the
 * cache, and cacheRequested stops a second dialog from opening until that one returns.
 */
package gameclient;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.plaf.metal.MetalComboBoxIcon;

public class CacheChecker {

    /**
     * Set just before the update dialog is shown and cleared after it returns, so draw calls made
     * in the meantime skip opening another.
     */
    public static boolean cacheRequested = false;
    public static boolean mouseOver = false;
    private static boolean cacheTooSmall = false;
    private final static Sprite cacheIcon = GameClient.getInstance().loadSprite(new String[]{"".intern(), "".intern()});
    public static boolean debugMode = false;
    private static final String[] strings = new String[]{"".intern(),
                                                         "".intern(),
                                                         "".intern(),
                                                         "".intern(),
                                                         "".intern(),
                                                         "".intern(),
                                                         "".intern(),
                                                         "".intern()};

    public static void checkCacheSize() {
        boolean flag = debugMode;
        // The path joins the base path, the cache directory, a system property and a fixed name;
        // File.length returns 0 for a missing file, which counts as too small.
        long cacheLength = new File(CachePaths.getBasePath() + GameClient.getInstance().getCacheSettings().getCacheDirectory() + System.getProperty(strings[6]) + strings[7]).length();
        long mainSize = GameClient.getInstance().getCacheSettings().getMainCacheSize();
        int cmp = cacheLength < mainSize ? -1 : (cacheLength == mainSize ? 0 : 1);
        if (!flag)
            cmp = cmp < 0 ? 1 : 0;
        // set when the main cache file is smaller than the expected size
        cacheTooSmall = (cmp & 1) != 0;
        if (flag)
            Flags.toggled = !Flags.toggled;
    }

    public static void showCacheDialog() {
        boolean flag = debugMode;
        int i = cacheTooSmall ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            mouseOver = GameClient.getInstance().isMouseInside(0, cacheIcon.x, 0, cacheIcon.y);
            // Hovering passes 255 instead of 180 as the icon's last draw argument, moves the text
            // and icon down one pixel and turns the text yellow (0xffff00) instead of white.
            i = mouseOver ? 1 : 0;
        }
        if (!flag)
            i = i != 0 ? 255 : 180;
        int j = mouseOver ? 1 : 0;
        int k = mouseOver ? 1 : 0;
        if (!flag)
            k = k != 0 ? 0xffff00 : 0xffffff;
        GameClient.getInstance().fonts[0].drawString(strings[5], 13, 28 + j, k, 1);
        cacheIcon.draw(0, j, i);
        int state = mouseOver ? 1 : 0;
        // The dialog opens only when the notice is hovered, modalState is 0 and no dialog is
        // pending; state then becomes 2, the size of the options array.
        if (!flag) {
            if (state == 0)
                return;
            state = GameClient.getInstance().modalState;
            if (state != 0)
                return;
            state = cacheRequested ? 1 : 0;
            if (state != 0)
                return;
            cacheRequested = true;
            state = 2;
        }
        String options[] = new String[state];
        options[0] = strings[5];
        options[1] = strings[4];
        int choice = (new ChoiceDialog(GameClient.getInstance(), strings[3], strings[0], options, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, new MetalComboBoxIcon())).showChoice();

        if (!flag)
        {
            if (choice == 0)
            {
	            try {
	                mouseOver = false;
	                // Any exception from updateCache is shown in an error dialog and printed, and
	                // does not leave this method.
	                GameClient.getInstance().updateCache();
	            } catch (Exception e) {
	                JOptionPane.showMessageDialog(GameClient.getInstance(), strings[2], strings[1], JOptionPane.ERROR_MESSAGE);
	                e.printStackTrace();
	            }
            }
            // Zeroing choice makes the last line clear cacheRequested whatever the user picked, so
            // the dialog can be offered again later.
            choice = 0;
        }
        cacheRequested = (choice & 1) != 0;
    }

}
