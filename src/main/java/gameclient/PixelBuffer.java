/*
 * Wraps one int pixel array as a BufferedImage, so code that writes into the array changes what
 * gets painted. A float depth array of the same size sits beside it. The constructor hands both
 * arrays and the size to Draw2D through refresh. The draw methods paint the image in one of three
 * ways: centred with black bars, at a given point, or inside a clip rectangle. clearDepth resets
 * every depth entry to one large value.
 */
package gameclient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.util.Hashtable;

/**
 * An RGB pixel frame backed by a BufferedImage, together with a float depth
 * buffer of the same size.
 */
public final class PixelBuffer {
	public static GameClient client;

	public final int[] pixels;
	public final float[] depthBuffer;
	public final int width, height;
	public final BufferedImage image;
	public final Component component;
	private final Rectangle clipRect = new Rectangle();
	
	/**
	 * The masks put red, green and blue in the low three bytes and there is no alpha mask. The top
	 * byte of each pixel is therefore ignored, and the image is opaque.
	 */
	private static final ColorModel colorModel = new DirectColorModel(32, 0xFF0000, 0x00FF00, 0x0000FF);

	public PixelBuffer(int width, int height, Component component) {
		this.width = width;
		this.height = height;
		this.component = component;
		pixels = new int[width * height];
		depthBuffer = new float[width * height];
		// The DataBufferInt wraps the pixels array itself, so writes to pixels show in image
		// without any copy.
		image = new BufferedImage(colorModel,
				Raster.createWritableRaster(colorModel.createCompatibleSampleModel(width, height),
						new DataBufferInt(pixels, pixels.length), null),
				false, new Hashtable<>());
		// Passes this buffer's size and arrays to Draw2D as soon as the buffer is built; call
		// refresh again to pass them once more.
		refresh();
	}

	/**
	 * When the client is ready the frame is drawn centred on the screen, and the
	 * area around it is blacked out if the client is drawable.
	 */
	public void drawLetterboxed(int y, Graphics graphics, int x) {
		if (GameClient.getInstance().ready) {
			if (GameClient.getInstance().isDrawable()) {
				graphics.setColor(Color.BLACK);
				// The margin is half the space left beside a 765-wide view. With screenWidth 1025
				// it is 130: the left bar covers x 0 to 130, the bottom bar starts at x 131 and y
				// 503, and the right bar starts after viewWidth. Note that the parameter order is
				// y, graphics, x.
				int margin = (GameClient.getInstance().screenWidth - 765) / 2;
				graphics.fillRect(0, 0, margin + 1, GameClient.getInstance().screenHeight);
				graphics.fillRect(margin + 1, 503, GameClient.getInstance().screenWidth - margin * 2,
						GameClient.getInstance().screenHeight - 503);
				graphics.fillRect(margin + GameClient.getInstance().viewWidth + 1, 0, margin,
						GameClient.getInstance().screenHeight);
			}
			// Centres by viewWidth. With screenWidth 1025 and viewWidth 765, the image starts at x
			// + 512 - 382 = x + 130, which lines up with the left bar.
			drawImageAt(graphics, x + GameClient.getInstance().screenWidth / 2 - GameClient.getInstance().viewWidth / 2, y);
		} else {
			drawImageAt(graphics, x, y);
		}
	}

	/** Draws the buffer at (x, y). */
	public void drawImageAt(Graphics graphics, int x, int y) {
		graphics.drawImage(image, x, y, component);
	}

	public void drawClipped(Graphics graphics, int drawX, int drawY, int clipX, int clipY, int clipW, int clipH) {
		// The caller's clip is saved and restored in finally, so the Graphics keeps its original
		// clip even if drawImage throws. clipRect is reused, so no Rectangle is allocated per
		// call.
		final Shape clip = graphics.getClip();
		try {
			clipRect.x = clipX;
			clipRect.y = clipY;
			clipRect.width = clipW;
			clipRect.height = clipH;
			graphics.setClip(clipRect);
			graphics.drawImage(image, drawX, drawY, component);
		} finally {
			graphics.setClip(clip);
		}
	}

	public void refresh() {
		Draw2D.setup(width, height, pixels, depthBuffer);
	}

	public void clearDepth() {
		if (depthBuffer == null)
			return;
		final int len = depthBuffer.length;
		// Writes go eight at a time up to the largest multiple of eight, then one at a time. For
		// 21 entries, alignedEnd is 16: that gives two unrolled passes and then five single
		// writes.
		final int alignedEnd = len - (len & 7);
		int index = 0;
		while (index < alignedEnd) {
			depthBuffer[index++] = 2.14748365E9F;
			depthBuffer[index++] = 2.14748365E9F;
			depthBuffer[index++] = 2.14748365E9F;
			depthBuffer[index++] = 2.14748365E9F;
			depthBuffer[index++] = 2.14748365E9F;
			depthBuffer[index++] = 2.14748365E9F;
			depthBuffer[index++] = 2.14748365E9F;
			depthBuffer[index++] = 2.14748365E9F;
		}
		while (index < len) {
			depthBuffer[index++] = 2.14748365E9F;
		}
	}
}
