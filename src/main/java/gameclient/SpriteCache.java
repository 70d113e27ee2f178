/*
 * Reads the gzip-compressed sprite file into a public list of raw entries and a sparse array of
 * decoded sprites indexed by id. load() must run before sprites are read; it rebuilds both static
 * fields, and store() grows the array and decodes each image as its record completes.
 */
package gameclient;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

/**
 * The sprite cache: the file that ArchiveExporter writes, read back into entries and sprites.
 */
public final class SpriteCache {

	public static final String cacheFile = CachePaths.getBasePath() + "sprites.dat";

	public static List<CacheEntry> entries = new ArrayList<>();

	public static Sprite[] sprites = new Sprite[0];

	public static void load() {
		// New objects rather than cleared ones: entries added before a call, as TestClient does,
		// are dropped, and a missing file leaves both empty.
		entries = new ArrayList<>();
		sprites = new Sprite[0];
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(new BufferedInputStream(new FileInputStream(cacheFile))))) {
			int id = 0;
			String name = null;
			int offsetX = 0;
			int offsetY = 0;
			byte[] data = null;
			// Field values carry over between records, so a record that omits a tag reuses the
			// previous value; DATA_LENGTH must come before DATA_BLOCK.
			while (true) {
				int tag;
				try {
					// End of stream counts as a normal end only here, between records; running out
					// inside a record throws, and the load stops with earlier records kept.
					tag = in.readUnsignedByte();
				} catch (EOFException end) {
					break;
				}
				if (tag == CacheTag.ID.getOpCode()) {
					id = in.readInt();
				} else if (tag == CacheTag.NAME.getOpCode()) {
					name = in.readUTF();
				} else if (tag == CacheTag.OFFSET_X.getOpCode()) {
					offsetX = in.readInt();
				} else if (tag == CacheTag.OFFSET_Y.getOpCode()) {
					offsetY = in.readInt();
				} else if (tag == CacheTag.DATA_LENGTH.getOpCode()) {
					data = new byte[in.readInt()];
				} else if (tag == CacheTag.DATA_BLOCK.getOpCode()) {
					in.readFully(data);
					entries.add(new CacheEntry(id, name, offsetX, offsetY, data));
					store(id, data);
				} else {
					// Tags carry no length, so an unknown one cannot be skipped and the rest of
					// the file is abandoned.
					throw new IOException("unknown tag " + tag + " in " + cacheFile);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void store(int id, byte[] data) throws IOException {
		// Grows to exactly id + 1: from length 0, id 218 yields 219 slots, with 0 to 217 null
		// until filled.
		if (id >= sprites.length) {
			Sprite[] grown = new Sprite[id + 1];
			System.arraycopy(sprites, 0, grown, 0, sprites.length);
			sprites = grown;
		}
		// ImageIO.read returns null for data it cannot decode; the slot then stays null though the
		// entry was already recorded.
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
		if (image == null) {
			return;
		}
		Sprite sprite = new Sprite(image.getWidth(), image.getHeight());
		for (int y = 0; y < sprite.y; y++) {
			for (int x = 0; x < sprite.x; x++) {
				// Alpha is dropped: 0xffff0000 becomes 0xff0000, and an opaque pure black pixel
				// also becomes 0.
				int argb = image.getRGB(x, y);
				// a clear pixel is 0
				sprite.pixels[x + y * sprite.x] = argb >>> 24 == 0 ? 0 : argb & 0xffffff;
			}
		}
		sprites[id] = sprite;
	}

	private SpriteCache() {
	}
}
