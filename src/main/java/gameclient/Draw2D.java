/*
 * Software 2D drawing into a shared int array of 0xRRGGBB pixels. setup installs the target array,
 * its size and a depth buffer in static fields, and each primitive here ends in blendPixel, which
 * rejects points outside the target. Until setup runs, width and height are zero, so every point
 * is rejected and nothing is drawn.
 */
package gameclient;

/**
 * Draws into the pixel target that PixelBuffer hands it, clipped to the target.
 */
public final class Draw2D {

	public static int breakFlag;

	public static int[] pixels;

	public static float[] depth;

	public static int width;

	public static int height;

	public static void setup(int w, int h, int[] target, float[] depthBuffer) {
		width = w;
		height = h;
		pixels = target;
		depth = depthBuffer;
	}

	/** Blends rgb over the pixel at (x, y) with alpha 0-255; outside the target nothing is drawn. */
	public static void blendPixel(int x, int y, int rgb, int alpha) {
		if (x < 0 || y < 0 || x >= width || y >= height || alpha <= 0)
			return;
		int index = x + y * width;
		if (alpha >= 255) {
			pixels[index] = rgb & 0xffffff;
			return;
		}
		int dst = pixels[index];
		// This is an integer linear blend: with alpha 128, red 255 over 0 gives (255*128 +
		// 0*127)/255 = 128.
		int r = ((rgb >> 16 & 0xff) * alpha + (dst >> 16 & 0xff) * (255 - alpha)) / 255;
		int g = ((rgb >> 8 & 0xff) * alpha + (dst >> 8 & 0xff) * (255 - alpha)) / 255;
		int b = ((rgb & 0xff) * alpha + (dst & 0xff) * (255 - alpha)) / 255;
		pixels[index] = r << 16 | g << 8 | b;
	}

	public static void fillRect(int x, int y, int w, int h, int rgb, int alpha) {
		// The loop bounds are clamped to the target, so a rectangle that is partly off-screen
		// visits only its visible pixels.
		for (int row = Math.max(y, 0); row < Math.min(y + h, height); row++) {
			for (int column = Math.max(x, 0); column < Math.min(x + w, width); column++) {
				blendPixel(column, row, rgb, alpha);
			}
		}
	}

	public static void drawRect(int x, int y, int w, int h, int rgb) {
		outline(x, y, w, h, rgb, 255);
	}

	/** The edge of a rectangle, each pixel drawn once. */
	private static void outline(int x, int y, int w, int h, int rgb, int alpha) {
		drawHorizontalLine(x, y, w, rgb, alpha);
		drawHorizontalLine(x, y + h - 1, w, rgb, alpha);
		// The sides start one row below the top and are two rows shorter, so the corners drawn by
		// the horizontal lines are not blended again.
		drawVerticalLine(x, y + 1, h - 2, rgb, alpha);
		drawVerticalLine(x + w - 1, y + 1, h - 2, rgb, alpha);
	}

	public static void drawHorizontalLine(int x, int y, int length, int rgb, int alpha) {
		fillRect(x, y, length, 1, rgb, alpha);
	}

	public static void drawVerticalLine(int x, int y, int length, int rgb, int alpha) {
		fillRect(x, y, 1, length, rgb, alpha);
	}

	public static void drawLine(int x1, int y1, int x2, int y2, int rgb) {
		// This is integer Bresenham. dy is kept negative, and error steps x, y or both on each
		// pass; from (0,0) to (3,1) it draws (0,0), (1,0), (2,1), (3,1).
		int dx = Math.abs(x2 - x1);
		int dy = -Math.abs(y2 - y1);
		int stepX = x1 < x2 ? 1 : -1;
		int stepY = y1 < y2 ? 1 : -1;
		int error = dx + dy;
		while (true) {
			blendPixel(x1, y1, rgb, 255);
			// The end test comes after drawing, so the end point is included and a zero-length
			// line draws one pixel.
			if (x1 == x2 && y1 == y2)
				break;
			int twice = 2 * error;
			if (twice >= dy) {
				error += dy;
				x1 += stepX;
			}
			if (twice <= dx) {
				error += dx;
				y1 += stepY;
			}
		}
	}

	/** A rectangle whose alpha rises with pulse (0-50): its outline, its fill, or both. */
	public static void fillGlowRect(int x, int y, int w, int h, int rgb, int pulse, boolean outline, boolean fill) {
		// pulse is clamped to 0-50 and scaled to 0-255: pulse 20 gives 20*255/50 = 102.
		int alpha = Math.max(0, Math.min(pulse, 50)) * 255 / 50;
		if (fill)
			fillRect(x, y, w, h, rgb, alpha);
		if (outline)
			outline(x, y, w, h, rgb, alpha);
	}

	private Draw2D() {
	}
}
