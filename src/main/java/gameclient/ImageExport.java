/*
 * Writes item sprites out as image files in a directory under the cache base path. exportAll and
 * exportRange load each sprite id through ItemDefinition.loadSprite, stop once DebugFlags.active
 * is set, and hand non-null sprites to writeSprite. writeSprite copies the pixels into an RGB
 * image, runs it through RecolorFilter with black, redraws the result into an ARGB buffer and
 * saves it with ImageIO. readImage loads an image from a classpath resource, or from a file path
 * when no resource is found.
 */
package gameclient;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public final class ImageExport {
    public static void exportAll() throws IOException {
        File out = new File(CachePaths.getBasePath() + strings[2]);
        // mkdirs also creates missing parents. exportRange skips this step, so its directory must
        // already exist.
        out.mkdirs();
        for (int idx = 0; idx < ItemDefinition.spriteCount; ++idx) {
            Sprite sprite = ItemDefinition.loadSprite(idx, 0L, 0, null);
            // The flag is checked after the load, so the current id is still loaded before the
            // loop ends and every later id is skipped.
            if (DebugFlags.active)
                break;
            if (sprite != null)
                writeSprite(sprite, idx, out);

            // Printed for every id reached, including ids whose sprite was null.
            System.out.println(strings[3] + idx);
        }

    }

    /**
     * start is inclusive and stop is exclusive, so start >= stop exports nothing.
     */
    public static void exportRange(int start, int stop) throws IOException {
        File out = new File(CachePaths.getBasePath() +  strings[2]);
        for (int idx = start; idx < stop; ++idx) {
            Sprite sprite = ItemDefinition.loadSprite(idx, 0L, 0, null);
            if (DebugFlags.active)
                break;
            if (sprite != null)
                writeSprite(sprite, idx, out);

            System.out.println(strings[3] + idx);
        }

    }

    private ImageExport() {
    }

    /**
     * Slots 0 to 3 hold the ImageIO format name, the file suffix, the directory suffix and the
     * progress prefix.
     */
    private static final String[] strings;

    // Decodes the string table.
    static {
        // Each char is XORed with one of five key values, chosen by its position modulo 5.
        String[] s = new String[4];
        for (int idx = 0; idx < s.length; idx++) {
            char[] s2 = "".toCharArray();
            for (int s3 = 0; s3 < s2.length; s3++) {
                int ch;
                switch (s3 % 5) {
                    case 0:
                        ch = 116;
                        break;
                    case 1:
                        ch = 24;
                        break;
                    case 2:
                        ch = 126;
                        break;
                    case 3:
                        ch = 22;
                        break;
                    default:
                        ch = 19;
                }
                s2[s3] = (char) (s2[s3] ^ ch);
            }
            s[idx] = new String(s2).intern();
        }
        strings = s;
    }

    public static void writeSprite(Sprite sprite, int id, File out) {
        // sprite.x and sprite.y serve as width and height. pixels must hold at least x*y ints,
        // read row by row with a stride of x.
        BufferedImage image = new BufferedImage(sprite.x, sprite.y, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, sprite.x, sprite.y, sprite.pixels, 0, sprite.x);
        Image newImage = recolor(image, new Color(0, 0, 0));
        BufferedImage newBuff = toBufferedImage(newImage);
        try {
            File imageFile = new File(out.getAbsolutePath() + "" + id + strings[1]);
            ImageIO.write(newBuff, strings[0], imageFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static BufferedImage readImage(String path) throws IOException {
        InputStream input = ClassLoader.class.getResourceAsStream(path);

        try {
            // A resource stream that is found is read and then closed. Otherwise the path is read
            // as a plain file.
            if (DebugFlags.active || input != null) {
                BufferedImage b = ImageIO.read(input);
                input.close();
                return b;
            } else {
                return ImageIO.read(new File(path));
            }
        } catch (IOException e) {
            throw e;
        }
    }

    private static BufferedImage toBufferedImage(Image src) {
        // An ARGB target keeps any alpha that the filter produced, which the RGB source image
        // cannot hold.
        BufferedImage dest = new BufferedImage(src.getWidth(null), src.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = dest.createGraphics();
        g2.drawImage(src, 0, 0, null);
        g2.dispose();
        return dest;
    }

    public static Image recolor(BufferedImage image, Color off) {
        RecolorFilter filter = new RecolorFilter(off);
        ImageProducer ip = new FilteredImageSource(image.getSource(), filter);
        // The Toolkit image is produced lazily. The filter runs only when the image is drawn in
        // toBufferedImage.
        return Toolkit.getDefaultToolkit().createImage(ip);
    }
}
