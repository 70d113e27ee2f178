/*
 * JUnit tests for the cache readers: PackedArchive in each of TestClient's three packed forms,
 * ArchiveCache over a hand-built index file, FileBundleLoader over a folder of files, and the
 * sprite file that SpriteCache reads. Tests that touch files share TestClient's temporary
 * directory and client.
 */
package gameclient;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CacheFilesTest {

	private static final byte[] DATA = new byte[300];

	static {
		Arrays.fill(DATA, (byte) 'x');
		DATA[7] = 9;
	}

	@Test
	void packedArchiveReadsEachFormByName() throws Exception {
		for (int form : new int[] { TestClient.GZIP, TestClient.BZIP_WHOLE, TestClient.BZIP_ENTRY }) {
			PackedArchive archive = new PackedArchive(TestClient.packed(form, "items", DATA));
			// Stored as "items" but fetched as "Items": the test expects names to match regardless
			// of case, and an absent name to give null.
			assertArrayEquals(DATA, archive.getEntry("Items"), "form " + form);
			assertNull(archive.getEntry("models"), "form " + form);
		}
		// a small entry gzips to more bytes than it holds
		byte[] small = { 1, 2, 3 };
		assertArrayEquals(small, new PackedArchive(TestClient.packed(TestClient.GZIP, "items", small)).getEntry("items"));
	}

	/** An index file of two entries, keys "AB" and "C". */
	private static ArchiveCache indexFile(int capacity) throws Exception {
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(file);
		out.writeShort(10);
		out.writeShort(2);
		// writeShort keeps only the low 16 bits of each hash; the records below carry the full int
		// hash, the length and the bytes.
		out.writeShort(FileUtil.hash("AB"));
		out.writeShort(3);
		out.writeShort(FileUtil.hash("C"));
		out.writeShort(1);
		out.writeInt(FileUtil.hash("AB"));
		out.writeInt(3);
		out.write(new byte[] { 1, 2, 3 });
		out.writeInt(FileUtil.hash("C"));
		out.writeInt(1);
		out.write(4);
		// Starts the shared client before ArchiveCache is built and loaded from TestClient.DIR.
		TestClient.client();
		Files.write(new File(TestClient.DIR, "index").toPath(), FileUtil.compress(file.toByteArray()));
		ArchiveCache cache = new ArchiveCache(null, "index", capacity, false);
		cache.load();
		return cache;
	}

	@Test
	void archiveCacheFindsEntriesByKeys() throws Exception {
		ArchiveCache cache = indexFile(2);
		// Keys {"A", "B"} are expected to find the entry written under the hash of "AB", and a
		// repeat to return the same slot object.
		CacheSlot slot = cache.find(new String[] { "A", "B" });
		assertArrayEquals(new byte[] { 1, 2, 3 }, slot.data);
		assertSame(slot, cache.find(new String[] { "A", "B" }));
		assertArrayEquals(new byte[] { 4 }, cache.find(new String[] { "C" }).data);
	}

	@Test
	void archiveCacheReusesItsSlotWhenFull() throws Exception {
		ArchiveCache cache = indexFile(1);
		CacheSlot slot = cache.find(new String[] { "A", "B" });
		// With capacity 1, looking up "C" refills the single slot in place, so the earlier
		// reference now holds C's data and hash.
		assertSame(slot, cache.find(new String[] { "C" }));
		assertArrayEquals(new byte[] { 4 }, slot.data);
		assertEquals(FileUtil.hash("C"), slot.getHash());
	}

	@Test
	void fileBundleLoaderFillsTheClientsStore() throws Exception {
		GameClient client = TestClient.client();
		File folder = new File(TestClient.DIR, "2");
		folder.mkdirs();
		Files.write(new File(folder, "7").toPath(), new byte[] { 5, 6 });
		// The file at 2/7 is expected to become entry 7 of archive 2, while entry 8, with no file,
		// stays null.
		FileBundleLoader.loadBundle(FileBundleLoader.KIND_TWO);
		assertArrayEquals(new byte[] { 5, 6 }, client.archives[2].get(7));
		assertNull(client.archives[2].get(8));
	}

	@Test
	void exportedSpritesLoadBack() throws Exception {
		TestClient.client();
		SpriteCache.load();
		ArchiveExporter.exportCache();
		// The first load replaces entries with the file's contents, the export writes them out
		// again, and this load reads that result back.
		SpriteCache.load();
		byte[] config = Files.readAllBytes(new File(TestClient.DIR, "config").toPath());
		boolean folderEntry = false;
		for (CacheEntry entry : SpriteCache.entries) {
			if (entry.getId() == 1 && entry.getName().isEmpty() && Arrays.equals(config, entry.getData()))
				folderEntry = true;
			if (entry.getId() == 218)
				assertArrayEquals(TestClient.png(), entry.getData());
		}
		assertTrue(folderEntry);
		Sprite sprite = SpriteCache.sprites[218];
		assertEquals(2, sprite.x);
		// From TestClient.png(): the fully clear left pixel reads 0, the opaque red right pixel
		// 0xff0000.
		assertArrayEquals(new int[] { 0, 0xff0000 }, sprite.pixels);
	}
}
