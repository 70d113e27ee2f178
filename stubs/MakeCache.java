// Rebuilds stubs/cache, the stand-in for the cache that the update server would hand over:
// config (a packed archive whose items entry holds four items), sprites.dat (written by the
// client's own ArchiveExporter, with blank sprites 178 and 218) and 4/0 (one texture frame).
// Run after mvn package: java -cp "target/classes:target/lib/*" stubs/MakeCache.java stubs/cache
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

import gameclient.ArchiveExporter;
import gameclient.CacheEntry;
import gameclient.FileUtil;
import gameclient.SpriteCache;

public class MakeCache {
	public static void main(String[] args) throws IOException {
		File dir = new File(args[0]).getAbsoluteFile();
		new File(dir, "config").delete();
		new File(dir, "4/0").delete();
		new File(dir, "sprites.dat").delete();
		new File(dir, "4").mkdirs();
		System.setProperty("gameclient.dir", dir.getPath());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB), "png", png);
		SpriteCache.entries.add(new CacheEntry(178, "", 0, 0, png.toByteArray()));
		SpriteCache.entries.add(new CacheEntry(218, "", 0, 0, png.toByteArray()));
		ArchiveExporter.exportCache();

		// items: name, parent, alternate, examine text, flag; item 1 is the note of item 0, item 2 is flagged
		ByteArrayOutputStream items = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(items);
		out.writeShort(4);
		writeItem(out, "Bronze bar", -1, 0, "A bar of bronze.", 0);
		writeItem(out, "Bronze bar", 0, 0, "", 0);
		writeItem(out, "Coins", -1, 0, "Lovely money!", 1);
		writeItem(out, "Iron ore", -1, 0, "", 0);

		// a packed archive of one entry, the whole archive bzip2-packed
		ByteArrayOutputStream inner = new ByteArrayOutputStream();
		out = new DataOutputStream(inner);
		out.writeShort(1);
		out.writeInt(FileUtil.hash("items"));
		writeTriByte(out, items.size());
		writeTriByte(out, items.size());
		items.writeTo(out);
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		try (BZip2CompressorOutputStream bzip = new BZip2CompressorOutputStream(packed, 1)) {
			inner.writeTo(bzip);
		}
		byte[] body = Arrays.copyOfRange(packed.toByteArray(), 4, packed.size());
		ByteArrayOutputStream config = new ByteArrayOutputStream();
		out = new DataOutputStream(config);
		writeTriByte(out, inner.size());
		writeTriByte(out, body.length);
		out.write(body);
		Files.write(new File(dir, "config").toPath(), config.toByteArray());

		// texture 0: type 0 (palette), 2x2, two colours
		ByteArrayOutputStream texture = new ByteArrayOutputStream();
		out = new DataOutputStream(texture);
		out.writeByte(0);
		out.writeShort(2);
		out.writeShort(2);
		out.writeShort(2);
		out.writeInt(0x8b5a2b);
		out.writeInt(0xc0c0c0);
		out.write(new byte[] { 0, 1, 1, 0 });
		Files.write(new File(dir, "4/0").toPath(), texture.toByteArray());
	}

	private static void writeItem(DataOutputStream out, String name, int parent, int alternate, String examine, int flag)
			throws IOException {
		out.write((name + "\n").getBytes(StandardCharsets.ISO_8859_1));
		out.writeShort(parent);
		out.writeShort(alternate);
		out.write((examine + "\n").getBytes(StandardCharsets.ISO_8859_1));
		out.writeByte(flag);
	}

	private static void writeTriByte(DataOutputStream out, int value) throws IOException {
		out.writeByte(value >> 16);
		out.writeShort(value);
	}
}
