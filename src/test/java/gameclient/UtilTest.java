/*
 * Tests graph drawing into a Draw2D pixel buffer, rate curve interpolation, FileUtil compression,
 * hashing and reads, and ImageExport recolouring.
 */
package gameclient;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.jupiter.api.Test;

class UtilTest {

	@Test
	void graphHistoryShiftsSamplesAndScalesToTheLargest() throws Exception {
		TestClient.client();
		int[] pixels = new int[300 * 200];
		Draw2D.setup(300, 200, pixels, new float[pixels.length]);
		GraphHistory graph = new GraphHistory("");
		graph.pushSample(10);
		graph.pushSample(20);
		graph.draw(0, 0);
		// Pixels are indexed x + y * 300, so these are points (11, 20) and (13, 70) in the
		// 300-wide buffer.
		assertEquals(0xabcdef, pixels[11 + 20 * 300]);
		assertEquals(0xabcdef, pixels[13 + 70 * 300]);
	}

	@Test
	void rateCurveInterpolatesBetweenItsPairs() {
		ByteBuffer buffer = new ByteBuffer(new byte[] { 0, 0, 0, 3, 0, 1, 0, 2, 0, 0, 0, 3, 0, 0, 0, 0, (byte) 0x80, 0, 0, 100,
				(byte) 0xff, (byte) 0xff, 0, 0 });
		RateCurve curve = new RateCurve();
		curve.load(buffer);
		assertEquals(2, curve.scaleB);
		curve.reset();
		int[] values = new int[10];
		for (int i = 0; i < values.length; i++)
			values[i] = curve.interpolate(10);
		// Ten steps of interpolate(10) rise by 20 up to 100, then fall by 25 back to 0.
		assertArrayEquals(new int[] { 0, 20, 40, 60, 80, 100, 75, 50, 25, 0 }, values);
	}

	@Test
	void fileUtilCompressesHashesAndReads() throws Exception {
		byte[] data = "hello hello hello".getBytes();
		assertArrayEquals(data, FileUtil.decompress(FileUtil.compress(data)));
		// Input that is not compressed comes back as the very same array, not a copy.
		assertSame(data, FileUtil.decompress(data));
		assertEquals(FileUtil.hash("items"), FileUtil.hash("ITEMS"));
		// Letters are uppercased before hashing, so "ab" gives (65 - 32) * 61 + 66 - 32 = 33 * 61
		// + 34 = 2047.
		assertEquals(('A' - 32) * 61 + 'B' - 32, FileUtil.hash("ab"));
		TestClient.client();
		// Missing files read as null rather than throwing.
		assertNull(FileUtil.readFileByName("missing"));
		assertNull(FileUtil.readFileContents(new File(TestClient.DIR, "missing")));
	}

	@Test
	void recolorMakesTheGivenColourClear() {
		BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
		image.setRGB(1, 0, 0xff0000);
		Image recolored = ImageExport.recolor(image, new Color(0, 0, 0));
		BufferedImage out = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
		out.createGraphics().drawImage(recolored, 0, 0, null);
		// The unset pixel is black, the colour passed to recolor, so its alpha is zero; the red
		// pixel keeps full opacity.
		assertEquals(0, out.getRGB(0, 0) >>> 24);
		assertEquals(0xffff0000, out.getRGB(1, 0));
	}
}
