/*
 * Test fixture holding one GameClient for the whole JVM: on first use it writes a small cache into
 * a temporary directory, opens a loopback socket, starts the client and keeps the accepted
 * connection as the server end. It also builds packed archives in three forms and a tiny PNG for
 * the cache tests.
 */
package gameclient;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

/** One client for all tests, started on a cache made here, connected to a socket of the tests. */
final class TestClient {

	/**
	 * Packed forms: gzip over the whole body, bzip2 over the whole body, or bzip2 per entry.
	 */
	static final int GZIP = 0, BZIP_WHOLE = 1, BZIP_ENTRY = 2;

	static final File DIR;

	static Socket server;

	private static GameClient client;

	static {
		try {
			DIR = Files.createTempDirectory("gameclient").toFile();
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
		// Set as soon as TestClient is first used, before client() writes or starts anything.
		System.setProperty("gameclient.dir", DIR.getPath());
	}

	static synchronized GameClient client() throws Exception {
		if (client == null) {
			writeCache();
			// Port 0 picks a free port; backlog 1 lets a connection made during start wait until
			// accept runs.
			ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			System.setProperty("gameclient.port", String.valueOf(listener.getLocalPort()));
			client = new GameClient();
			client.start();
			server = listener.accept();
			listener.close();
		}
		return client;
	}

	static void press(int keyCode) throws Exception {
		// Calls each key listener directly on the calling thread instead of posting to the AWT
		// event queue, so the client's state has changed when press returns.
		KeyEvent event = new KeyEvent(client().getCanvas(), KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener listener : client().getCanvas().getKeyListeners())
			listener.keyPressed(event);
	}

	/** Items: 0 iron ore, 1 its note, 2 flagged coins, 3 nameless, 4 bronze bar. */
	private static void writeCache() throws IOException {
		ByteArrayOutputStream items = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(items);
		out.writeShort(5);
		item(out, "Iron ore", -1, 0, "", 0);
		item(out, "Iron ore note", 0, 0, "", 0);
		item(out, "Coins", -1, 0, "", 1);
		item(out, "", -1, 0, "", 0);
		item(out, "Bronze bar", -1, 0, "A bar of bronze for smithing.", 0);
		Files.write(new File(DIR, "config").toPath(), packed(BZIP_ENTRY, "items", items.toByteArray()));
		new File(DIR, "4").mkdirs();
		Files.write(new File(DIR, "4/0").toPath(), new byte[] { 1, 0, 1, 0, 1, 0, 0x12, 0x34, 0x56 });
		SpriteCache.entries.add(new CacheEntry(218, "frame", 0, 0, png()));
		SpriteCache.entries.add(new CacheEntry(178, "coins", 0, 0, png()));
		// Exports the cache, including the two sprite entries added above, before the client
		// starts.
		ArchiveExporter.exportCache();
	}

	static byte[] png() throws IOException {
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(2, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		image.setRGB(1, 0, 0xffff0000);
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(image, "png", data);
		return data.toByteArray();
	}

	private static void item(DataOutputStream out, String name, int parent, int alternate, String examine, int flag)
			throws IOException {
		// Record layout: name line, parent short with -1 for none, alternate short, examine line,
		// flag byte.
		out.write((name + "\n").getBytes(StandardCharsets.ISO_8859_1));
		out.writeShort(parent);
		out.writeShort(alternate);
		out.write((examine + "\n").getBytes(StandardCharsets.ISO_8859_1));
		out.writeByte(flag);
	}

	/** A packed archive of one entry, in one of its three forms. */
	static byte[] packed(int form, String name, byte[] data) throws IOException {
		// Only BZIP_ENTRY compresses the entry itself; the unpacked length is written before the
		// stored one.
		byte[] stored = form == BZIP_ENTRY ? bzip(data) : data;
		ByteArrayOutputStream inner = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(inner);
		out.writeShort(1);
		out.writeInt(FileUtil.hash(name));
		triByte(out, data.length);
		triByte(out, stored.length);
		out.write(stored);
		byte[] body = form == GZIP ? FileUtil.compress(inner.toByteArray())
				: form == BZIP_WHOLE ? bzip(inner.toByteArray()) : inner.toByteArray();
		ByteArrayOutputStream archive = new ByteArrayOutputStream();
		out = new DataOutputStream(archive);
		triByte(out, inner.size());
		// GZIP writes 0 as the packed length, the other forms the body's length; a 3-byte entry
		// gives an inner block of 2 + 4 + 3 + 3 + 3 = 15 bytes.
		triByte(out, form == GZIP ? 0 : body.length);
		out.write(body);
		return archive.toByteArray();
	}

	/** bzip2 less its "BZh1" header. */
	static byte[] bzip(byte[] data) throws IOException {
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		// Block size 1 is what puts "1" in the header stripped below.
		try (BZip2CompressorOutputStream out = new BZip2CompressorOutputStream(packed, 1)) {
			out.write(data);
		}
		return Arrays.copyOfRange(packed.toByteArray(), 4, packed.size());
	}

	private static void triByte(DataOutputStream out, int value) throws IOException {
		// 24-bit big-endian: 300 becomes 0x00, 0x01, 0x2C; bits above 24 are lost.
		out.writeByte(value >> 16);
		out.writeShort(value);
	}
}
