/*
 * Checks sprite frame loading and decoding: getOrLoad goes through the test client, and decode
 * turns raw bytes into one of four frame classes whose colours and opacity flags the assertions
 * read back.
 */
package gameclient;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TextureTest {

	@Test
	void getOrLoadRequestsTheFrameThroughTheClient() throws Exception {
		TestClient.client();
		// The first request for a frame returns null and only a repeat request returns it, so both
		// calls are needed.
		assertNull(SpriteFrame.getOrLoad(0));
		SpriteFrame frame = SpriteFrame.getOrLoad(0);
		assertTrue(frame instanceof ImageBuffer);
		assertEquals(0xff123456, frame.findIndex(0));
		// Ids below zero or at size() and beyond give null.
		assertNull(SpriteFrame.getOrLoad(-1));
		assertNull(SpriteFrame.getOrLoad(SpriteFrame.size()));
	}

	/**
	 * Narrows each int to its low byte so literals like 0xff fit, then reads the decoded frame
	 * from the cache.
	 */
	private static SpriteFrame decode(int id, int... bytes) {
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			data[i] = (byte) bytes[i];
		SpriteFrame.decode(id, data);
		return SpriteFrame.getCached(id);
	}

	@Test
	void theFourFrameTypesDecodeWithTheirOpacity() throws Exception {
		TestClient.client();
		SpriteFrame palette = decode(10, 0, 0, 2, 0, 1, 0, 2, 0, 0x11, 0x11, 0x11, 0, 0x22, 0x22, 0x22, 1, 0);
		assertTrue(palette instanceof ByteSprite);
		assertEquals(0x222222, palette.findIndex(0));
		assertEquals(0x111111, palette.findIndex(1));
		assertTrue(palette.opaque);
		SpriteFrame pixels = decode(11, 1, 0, 2, 0, 1, 0, 0x12, 0x34, 0x56, 0, 0, 0, 0);
		assertEquals(0xff123456, pixels.findIndex(0));
		assertFalse(pixels.opaque);
		SpriteFrame alpha = decode(12, 2, 0, 2, 0, 1, 255, 128);
		assertTrue(alpha instanceof AlphaSprite);
		assertEquals(0x80ffffff, alpha.findIndex(1));
		assertTrue(alpha.translucent);
		assertFalse(alpha.opaque);
		SpriteFrame argb = decode(13, 3, 0, 2, 0, 1, 0xff, 0x11, 0x22, 0x33, 0x80, 0x44, 0x55, 0x66);
		assertTrue(argb instanceof PixelSprite);
		assertEquals(0xff112233, argb.findIndex(0));
		assertEquals(0x80445566, argb.findIndex(1));
		assertFalse(argb.opaque);
		assertTrue(argb.translucent);
		// Data that ends early leaves no frame cached.
		assertNull(decode(14, 1, 0, 1));
	}
}
