/*
 * Keeps a static table of frames indexed by sprite number, and each frame records its width,
 * height and flags. init must run before any lookup, decode or size call, because it creates the
 * arrays that those calls index; clear sets them back to null. getOrLoad asks the loader for a
 * missing sprite and returns null, and a later decode call fills the slot and marks it loaded.
 * Only then do the lookups return the frame.
 */
package gameclient;

public class SpriteFrame {

    public boolean wrapY;

    public boolean wrapX;

    /**
     * True for every new frame until a caller changes it.
     */
    public boolean opaque = true;

    public boolean translucent;

    public final int width;

    public final int height;

    static {
        // Decodes the XOR-obfuscated string table.
        String[] encoded = { "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        // Each character is XORed with one of five keys chosen by its position modulo 5.
        for (int index = 0; index < encoded.length; index++) {
            char[] outcome = encoded[index].toCharArray();
            int length = outcome.length;
            for (int subindex = 0; length > subindex; subindex++) {
                int key;
                switch (subindex % 5) {
                    case 0: key = 61;
                        break;
                    case 1: key = 76;
                        break;
                    case 2: key = 115;
                        break;
                    case 3: key = 81;
                        break;
                    default: key = 45;
                        break;
                }
                outcome[subindex] = (char) (key ^ outcome[subindex]);
            }
            decoded[index] = new String(outcome).intern();
        }
        strings = decoded;
        // Created after the string table is built, so its toString can already use it.
        placeholder = new SpriteFrame(64, 64);
    }

    public SpriteFrame(int width, int height) {
        this.width = width;
        this.height = height;
        // Horizontal wrapping is on by default and vertical wrapping is off.
        wrapX = true;
    }

    public int findIndex(int sprite) {
        // Always returns -1.
        return -1;
    }

    public static SpriteFrame getCached(int sprite) {
        // Out-of-range numbers and sprites not yet decoded both give null, and this method never
        // requests a load.
        if (sprite < 0 || frames.length <= sprite || !loaded[sprite]) {
            return null;
        }
        return frames[sprite];
    }

    public static SpriteFrame getOrLoad(int sprite) {
        if (sprite < 0 || frames.length <= sprite) {
            return null;
        }
        if (!loaded[sprite]) {
            // A request is sent each time this runs while the sprite is unloaded, so repeated
            // calls before decode arrives repeat the request.
            loader.request(4, sprite);
            return null;
        }
        return frames[sprite];
    }

    public static void init(int limit, SpriteLoader loader) {
        frames = new SpriteFrame[limit];
        loaded = new boolean[limit];
        Cache.allocate(limit);
        SpriteFrame.loader = loader;
    }

    public static void decode(int sprite, byte[] encoded) {
        // The slot is marked loaded before the data is checked. Missing, too short or unrecognised
        // data therefore leaves a loaded slot whose frame is null, and getOrLoad will not request
        // it again.
        loaded[sprite] = true;
        if (encoded == null || encoded.length < 5) {
            return;
        }
        ByteBuffer reader = new ByteBuffer(encoded);
        // The leading byte chooses the frame subclass (0 to 3), and the two dimension values
        // follow it.
        int type = reader.readByte();
        int w = reader.readShort();
        int h = reader.readShort();
        if (type == 0) {
            // The reader is passed on positioned after the header, so each subclass reads its own
            // pixel data.
            frames[sprite] = new ByteSprite(w, h, reader, false);
            return;
        }
        if (type == 1) {
            frames[sprite] = new ImageBuffer(w, h, reader);
            return;
        }
        if (type == 2) {
            frames[sprite] = new AlphaSprite(w, h, reader);
            return;
        }
        if (type == 3) {
            frames[sprite] = new PixelSprite(w, h, reader);
        }
    }

    @Override
    public String toString() {
        // Gives width and height followed by tab-separated texts for the two wrap flags.
        return width + strings[4] + height + "\t" + (wrapX ? strings[0] : strings[2]) + "\t" + (wrapY ? strings[3] : strings[1]);
    }

    public static void clear() {
        loaded = null;
        frames = null;
        loader = null;
    }

    public static int size() {
        // Throws before init or after clear, because frames is null at those times.
        return frames.length;
    }

    private static boolean[] loaded;

    private static SpriteFrame[] frames;

    private static SpriteLoader loader;

    public static SpriteFrame placeholder;

    private static final String strings[];

}
