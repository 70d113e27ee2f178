/*
 * Captures the client window to an image file in a configurable folder, and lets the user open
 * that folder or pick a new one. saveScreenshot enforces a one-second gap between captures, names
 * the file from a prefix and a timestamp, and adds a counter until the name is free. openFolder
 * and chooseFolder work with the same static folderPath. All message, format and property texts
 * come from the strings table, built once at class load.
 */
package gameclient;

import java.awt.AWTException;
import java.awt.Desktop;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public final class ScreenshotManager {
   private static long lastCaptureTime = 0L;
   /**
    * Each entry is passed through decode; methods look entries up by index.
    */
   private static final String[] strings = new String[]{decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
   public static String folderPath = CachePaths.getBasePath() + decode("");
   public static int captureCount = 0;

   public static void saveScreenshot(String pathPrefix) throws IOException, AWTException {
      // lastCaptureTime starts at 0, so on the first call elapsed is the full epoch time and the
      // throttle passes.
      long elapsed = System.currentTimeMillis() - lastCaptureTime;
      if (captureCount == 0) {
         // at most one capture per second
         if (elapsed < 1000L) {
            return;
         }

         lastCaptureTime = System.currentTimeMillis();
      } else {
         lastCaptureTime = elapsed;
      }

      File folder = new File(folderPath);
      if (captureCount == 0 && !folder.exists()) {
         folder.mkdirs();
      }

      Window window = Client.getInstance().getFrame();
      Point location = window.getLocationOnScreen();
      int x = (int)location.getX();
      int y = (int)location.getY();
      // Both sizes lose 2 pixels, so an 800x600 frame yields a 798x598 image.
      int width = window.getWidth() - 2;
      int height = window.getHeight() - 2;
      // Binding the Robot to the window's own screen device makes the capture come from the
      // display showing the window.
      Robot robot = new Robot(window.getGraphicsConfiguration().getDevice());
      BufferedImage image = robot.createScreenCapture(new Rectangle(x, y, width, height));
      Date now = new Date();
      // The name joins the caller's prefix, the value of the system property named by strings[6],
      // and the current time in the pattern from strings[8].
      pathPrefix = pathPrefix + System.getProperty(strings[6]) + (new SimpleDateFormat(strings[8])).format(now);
      File target = new File(pathPrefix);
      int suffix = 2;

      while(true) {
         // The check uses the name without the strings[10] extension, which is added only when the
         // file is written.
         if (!target.exists()) {
            File imageFile = new File(target.getAbsolutePath() + strings[10]);
            imageFile.createNewFile();
            GameClient.getInstance().printMessage(strings[7] + folderPath + strings[11]);
            // Writes the image in the format named by strings[9] into the file created just above.
            ImageIO.write(image, strings[9], imageFile);
            break;
         }

         // append a counter until the name is free
         target = new File(pathPrefix + "" + suffix + "");
         ++suffix;
         if (captureCount != 0) {
            break;
         }
      }

      if (Flags.countCaptures) {
         ++captureCount;
      }

   }

   public static void openFolder() {
      // When captureCount is zero, this creates the folder if needed and opens it in the desktop
      // file browser, showing an error dialog on failure.
      File folder = new File(folderPath);
      if (captureCount == 0) {
         if (!folder.exists()) {
            folder.mkdirs();
         }

         try {
            Desktop.getDesktop().open(folder);
         } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(GameClient.getInstance(), strings[0], folderPath + strings[1], JOptionPane.ERROR_MESSAGE);
         }

         return;
      }

      Flags.countCaptures = !Flags.countCaptures;
   }

   public static void chooseFolder() {
      // captureCount is read before the modal dialog opens.
      int count = captureCount;
      JFileChooser chooser = new JFileChooser();
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      // Cancelling the chooser ends the method with no message.
      if (chooser.showOpenDialog(GameClient.getInstance()) == JFileChooser.APPROVE_OPTION) {
         File selected = chooser.getSelectedFile();
         if (count != 0 || selected.isDirectory()) {
            // An accepted folder replaces folderPath before SaveFile.ensureFile runs; if that
            // throws, control falls through to the error dialog.
            folderPath = selected.getAbsolutePath();

            try {
               SaveFile.ensureFile();
               JOptionPane.showMessageDialog(GameClient.getInstance(), strings[3] + folderPath, strings[2], JOptionPane.PLAIN_MESSAGE);
               return;
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         JOptionPane.showMessageDialog(GameClient.getInstance(), strings[4], strings[5], JOptionPane.ERROR_MESSAGE);
      }
   }

   // XOR-decodes an embedded string with a repeating five-value key
   private static String decode(String encoded) {
      // Position i uses the key for i mod 5, so indexes 0 and 5 both use 16 and index 6 uses 103.
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 16;
               break;
            case 1:
               key = 103;
               break;
            case 2:
               key = 76;
               break;
            case 3:
               key = 115;
               break;
            default:
               key = 104;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      // Interning makes equal results share one String instance.
      return new String(chars).intern();
   }
}
