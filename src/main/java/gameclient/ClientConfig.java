/*
 * Persists and restores client settings in a file under a directory built from system properties
 * when the class initializes. saveSettings creates that directory if needed and hands a file to
 * writeSettingsFile, which records the last world, login and server from GameClient. loadSettings
 * hands the file to readSettingsFile, which sets scale and windowSize. The debugMode flag alters
 * every one of these paths, and the offline flag of Client decides whether the disk is touched.
 */
package gameclient;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class ClientConfig {
   private static final String fileName;
   private static final String folderName;
   private static final File configDirectory;
   /**
    * Ranges 0 to 2 after a file sets it, because readSettingsFile resets any value outside that
    * range to 1.
    */
   public static int scale;
   /**
    * A load leaves this unchanged unless both the width and the height it reads are positive.
    */
   public static Dimension windowSize;
   public static boolean debugMode = false;

   public static void saveSettings() throws IOException {
      boolean flag = debugMode;
      File file = configDirectory;
      // Outside debug mode the target becomes a file inside configDirectory; in debug mode
      // configDirectory itself is passed to writeSettingsFile.
      if(!flag) {
         if(!file.exists()) {
            configDirectory.mkdirs();
         }

         file = new File(configDirectory.getAbsolutePath() + System.getProperty(strings[0]) + fileName);
      }

      writeSettingsFile(file);
      if(flag) {
         // Only a debug save flips Flags.enabled, and only after the write returns without
         // throwing.
         Flags.enabled = !Flags.enabled;
      }
   }

   public static void loadSettings() throws IOException {
      boolean state = configDirectory.exists();
      // Outside debug mode a missing directory ends the load and an offline client skips reading;
      // in debug mode reading happens only when the directory is absent.
      if(!debugMode) {
         if(!state) {
            return;
         }

         state = Client.getInstance().offline;
      }

      if(!state) {
         readSettingsFile(new File(configDirectory.getAbsolutePath() + System.getProperty(strings[0]) + fileName));
      }
   }

   private static void writeSettingsFile(File file) throws IOException {
      boolean flag = debugMode;
      // in debug mode the offline flag alone decides whether the file is written
      boolean proceed = Client.getInstance().offline;
      if(!flag) {
         if(proceed) {
            return;
         }

         // Outside debug mode an offline client never writes; an existing file is written over,
         // and a missing one is created first.
         proceed = file.exists();
      }

      if(flag || !proceed) {
         if(!flag) {
            proceed = file.createNewFile();
         }

         // A failed createNewFile, or in debug mode a client that is not offline, reports the path
         // on standard error and returns without writing.
         if(!proceed) {
            System.err.println(strings[8] + file.getAbsolutePath());
            return;
         }
      }

      // FileWriter truncates the file, so each save replaces all earlier content with three lines;
      // the finally block closes the writer even if a getter throws.
      BufferedWriter writer = new BufferedWriter(new FileWriter(file));
      try {
         writer.write(strings[7] + GameClient.getInstance().lastWorld);
         writer.newLine();
         writer.write(strings[6] + GameClient.getInstance().getLastLogin());
         writer.newLine();
         writer.write(strings[5] + GameClient.getInstance().getLastServer());
      } finally {
         writer.close();
      }
   }

   private static void readSettingsFile(File file) throws IOException {
      boolean flag = debugMode;
      if(!file.exists()) {
         return;
      }

      BufferedReader reader = new BufferedReader(new FileReader(file));
      int width = 0;
      int height = 0;

      String line;
      try {
         while((line = reader.readLine()) != null) {
            // split treats the separator as a regular expression; outside debug mode a line
            // without it yields one part and is skipped.
            String[] parts = line.split(strings[2]);
            if(!flag && parts.length < 2) {
               continue;
            }

            String key = parts[0];
            String value = parts[1];
            if(flag) {
               // debug mode only looks at the first line and applies nothing
               break;
            }

            // A repeated key overwrites the earlier value, and a non-numeric value makes
            // Integer.valueOf throw NumberFormatException, with the reader still closed by
            // finally.
            if(key.equals(strings[3])) {
               scale = Integer.valueOf(value);
               // For example 5 or -1 becomes 1, while 0, 1 and 2 are kept.
               if(scale < 0 || scale > 2) {
                  scale = 1;
               }
            } else if(key.equals(strings[1])) {
               width = Integer.valueOf(value);
            } else if(key.equals(strings[4])) {
               height = Integer.valueOf(value);
            }
         }
      } finally {
         reader.close();
      }

      // For example a width of 800 with no height line leaves windowSize as it was.
      if(width > 0 && height > 0) {
         windowSize = new Dimension(width, height);
      }
   }

   /**
    * Gated exactly like writeSettingsFile, then opens the file for output and closes it at once,
    * leaving it at zero length.
    */
   private static void createEmptyFile(File file) throws IOException {
      boolean flag = debugMode;
      boolean proceed = Client.getInstance().offline;
      if(!flag) {
         if(proceed) {
            return;
         }

         proceed = file.exists();
      }

      if(flag || !proceed) {
         if(!flag) {
            proceed = file.createNewFile();
         }

         if(!proceed) {
            System.err.println(strings[8] + file.getAbsolutePath());
            return;
         }
      }

      new DataOutputStream(new FileOutputStream(file)).close();
   }

   private static final String[] strings;

   // Strings are stored XOR-masked with a five-value key.
   static {
      String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
      String[] decoded = new String[encoded.length];

      for(int index = 0; index < encoded.length; ++index) {
         char[] chars = encoded[index].toCharArray();

         // Each character is combined with the key value for its position modulo 5, so positions
         // 0, 5 and 10 share the first value.
         for(int position = 0; position < chars.length; ++position) {
            char key;
            switch(position % 5) {
            case 0:
               key = 111;
               break;
            case 1:
               key = 102;
               break;
            case 2:
               key = 125;
               break;
            case 3:
               key = 2;
               break;
            default:
               key = 38;
            }

            chars[position] = (char)(chars[position] ^ key);
         }

         decoded[index] = (new String(chars)).intern();
      }

      // The first two results name the folder and file; the remaining eleven, indices 2 to 12,
      // become strings[0] to strings[10].
      folderName = decoded[0];
      fileName = decoded[1];
      strings = new String[11];
      System.arraycopy(decoded, 2, strings, 0, 11);
      // Built once from two system properties and strings[9]; every path in saveSettings and
      // loadSettings starts from it.
      configDirectory = new File(System.getProperty(strings[10]) + System.getProperty(strings[0]) + strings[9]);
   }
}
