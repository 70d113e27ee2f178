/*
 * JUnit tests for 2D drawing: Draw2D blending and clipping on a 4 by 4 target, PixelBuffer
 * centring a 765 by 503 frame on a wider screen, the progress bar's fill, and CircleTimerPanel's
 * palette advancing on clicks.
 */
package gameclient;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class DrawTest {

	@Test
	void draw2DBlendsAndClipsToItsTarget() {
		int[] pixels = new int[16];
		Draw2D.setup(4, 4, pixels, new float[16]);
		Draw2D.fillRect(-2, -2, 4, 4, 0xff0000, 255);
		// The rect from (-2, -2) is clipped to the on-screen 2 by 2 corner; row 1 is indices 4 to
		// 7.
		assertArrayEquals(new int[] { 0xff0000, 0xff0000, 0, 0 }, Arrays.copyOfRange(pixels, 4, 8));
		Draw2D.fillRect(0, 0, 1, 1, 0x0000ff, 128);
		// Half-alpha blue over red: red falls to 0x7f and blue rises to 0x80.
		assertEquals(0x7f0080, pixels[0]);
		Draw2D.drawLine(-5, -5, 10, 10, 0x00ff00);
		// The clipped diagonal passes (1, 1), index 5, and (3, 3), index 15.
		assertEquals(0x00ff00, pixels[15]);
		assertEquals(0x00ff00, pixels[5]);
		Arrays.fill(pixels, 0);
		Draw2D.fillGlowRect(0, 0, 4, 4, 0xffffff, 0, true, true);
		assertEquals(0, pixels[0]);
		Draw2D.fillGlowRect(0, 0, 4, 4, 0xffffff, 50, true, false);
		assertEquals(0xffffff, pixels[0]);
		assertEquals(0, pixels[5]);
	}

	@Test
	void pixelBufferLetterboxesWhenTheScreenIsWider() throws Exception {
		GameClient client = TestClient.client();
		PixelBuffer buffer = new PixelBuffer(765, 503, client.getCanvas());
		buffer.pixels[0] = 0xffffff;
		BufferedImage screen = new BufferedImage(865, 503, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = screen.createGraphics();
		graphics.setColor(java.awt.Color.red);
		graphics.fillRect(0, 0, 865, 503);
		client.screenWidth = 865;
		try {
			buffer.drawLetterboxed(0, graphics, 0);
		} finally {
			// Restored in finally so the shared client keeps its normal width even if drawing
			// throws.
			client.screenWidth = client.viewWidth;
		}
		// (865 - 765) / 2 = 50, so the frame's first pixel lands at x 50, and x 20 in the left bar
		// turns black over the red fill.
		assertEquals(0xffffff, screen.getRGB(50, 0) & 0xffffff);
		assertEquals(0, screen.getRGB(20, 100) & 0xffffff);
		buffer.clearDepth();
		for (float depth : buffer.depthBuffer)
			assertEquals(2.14748365E9F, depth);
	}

	@Test
	void progressScreenBarGrowsWithProgress() throws Exception {
		GameClient client = TestClient.client();
		ProgressScreen screen = new ProgressScreen();
		screen.layout();
		screen.drawStatus(50, "", false);
		int left = client.width / 2 - 150;
		int y = client.height / 2 + 20;
		assertEquals(0x00a2e8, screen.image.getRGB(left + 140, y) & 0xffffff);
		// At 50 the fill covers the pixel 140 past the bar's left edge but not the one at 160.
		assertEquals(0, screen.image.getRGB(left + 160, y) & 0xffffff);
	}

	@Test
	void aClickAdvancesTheRingPalette() throws Exception {
		TestClient.client();
		CircleTimerPanel timer = new CircleTimerPanel();
		timer.layout();
		timer.drawStatus(10, "", false);
		assertTrue((timer.image.getRGB(10, 10) >> 16 & 0xff) < 30);
		timer.advance(0, 0, 1);
		timer.drawStatus(10, "", false);
		// A click with 1 brings a red ring; advancing with 3 and idling brings it back to low red.
		assertTrue((timer.image.getRGB(10, 10) >> 16 & 0xff) > 200);
		timer.advance(0, 0, 3);
		timer.drawIdle();
		assertTrue((timer.image.getRGB(10, 10) >> 16 & 0xff) < 30);
	}
}
