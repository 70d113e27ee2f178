/*
 * JUnit tests driving the shared TestClient: start-up against the test cache, key navigation down
 * to a leaf whose index reaches the server socket, the index and key rules of every section entry,
 * and a cache update from a file URL.
 */
package gameclient;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ClientTest {

	@Test
	void startLoadsTheCacheAndOpensTheExchange() throws Exception {
		GameClient client = TestClient.client();
		assertTrue(client.ready);
		assertFalse(client.offline);
		assertEquals(51000, client.openInterfaceId);
		assertEquals("Bronze bar", ItemDefinition.get(4).name);
		// Item 3 was written with no name and is expected back as null; item 1 is the note of item
		// 0.
		assertNull(ItemDefinition.get(3).name);
		assertEquals(0, ItemDefinition.get(1).parentId);
		assertTrue(ItemDefinition.knownFlags[2]);
		assertNotNull(client.archives[4].get(0));
		// Keys are expected to be joined: "fr" and "ame" find sprite 218, written as "frame".
		assertSame(SpriteCache.sprites[218], client.loadSprite(new String[] { "fr", "ame" }));
		assertNull(client.loadSprite(new String[] { "none" }));
		client.drawFrame();
	}

	@Test
	void menuKeysWalkToALeafWhoseIndexReachesTheServer() throws Exception {
		GameClient client = TestClient.client();
		TestClient.press(KeyEvent.VK_ESCAPE);
		TestClient.press(KeyEvent.VK_S);
		// S opens the section list; A, VK_A plus MINING's ordinal 0, then opens section 1.
		assertArrayEquals(Skill.values(), client.menu);
		TestClient.press(KeyEvent.VK_A);
		assertSame(SettingsTab.getSection1Options(), client.menu);
		// Reset so that the position after R counts only that message.
		client.outBuffer.position = 0;
		TestClient.press(KeyEvent.VK_R);
		// Nine bytes: the opcode byte and two ints, read back from the socket after flush.
		assertEquals(9, client.outBuffer.position);
		assertEquals(3, client.menu.length);
		client.flush();
		DataInputStream in = new DataInputStream(TestClient.server.getInputStream());
		assertEquals(GameClient.MENU_OPCODE, in.readUnsignedByte());
		assertEquals(Skill.indexOf(Skill.MINING), in.readInt());
		assertEquals(5, in.readInt());
		assertEquals(0, client.outBuffer.position);
	}

	@Test
	void escapeReturnsToTheRootAndAnUnknownKeyDoesNothing() throws Exception {
		GameClient client = TestClient.client();
		// VK_L is VK_A + 11, SLAYER's ordinal, so L opens section 12.
		TestClient.press(KeyEvent.VK_L);
		assertSame(SettingsTab.getSection12Options(), client.menu);
		TestClient.press(KeyEvent.VK_Z);
		assertSame(SettingsTab.getSection12Options(), client.menu);
		TestClient.press(KeyEvent.VK_ESCAPE);
		assertTrue(client.menu[0] instanceof ActionTab);
		TestClient.press(KeyEvent.VK_P);
		assertSame(OptionsMenu.getOptions(), client.menu);
		// Leaves the shared client at the root menu for later tests.
		TestClient.press(KeyEvent.VK_ESCAPE);
	}

	@Test
	void everySectionEntryHasItsSkillPositionAndAKeyOfItsOwn() {
		for (Skill skill : Skill.values()) {
			MenuEntry[] options = skill.getOptions();
			Set<Integer> keys = new HashSet<>();
			for (int position = 0; position < options.length; position++) {
				// A subclass whose position differs from its place in SettingsTab's array, or that
				// repeats a key, fails here.
				assertArrayEquals(new int[] { Skill.indexOf(skill), position }, options[position].getIndex(), skill + " " + position);
				assertTrue(keys.add(options[position].getShortcutKey()), skill + " key " + position);
				assertNotNull(options[position].getDimension());
				assertNull(options[position].getOptions());
			}
		}
	}

	@Test
	void updateCacheCopiesTheFileAndLoadsAgain() throws Exception {
		GameClient client = TestClient.client();
		File source = File.createTempFile("update", ".bin");
		Files.write(source.toPath(), new byte[10000]);
		// The property stays set for the rest of the JVM run.
		System.setProperty("gameclient.cacheUrl", source.toURI().toString());
		client.updateCache();
		assertEquals(10000, new File(TestClient.DIR, source.getName()).length());
		assertEquals(10000, Stats.bytesDone);
		assertEquals(10000, Stats.bytesTotal);
		assertEquals("Bronze bar", ItemDefinition.get(4).name);
	}
}
