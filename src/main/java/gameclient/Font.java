/*
 * Renders text with a Java AWT font into Draw2D's pixels. Each call draws the string in white into
 * a scratch ARGB image, then blends the wanted colour through Draw2D.blendPixel, using each image
 * pixel's alpha as coverage. The metrics come once from a throwaway 1x1 image, so widths and line
 * height are fixed for each instance.
 */
package gameclient;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The client's font: text drawn with a java.awt.Font into Draw2D's pixels; y is the baseline.
 */
public final class Font {

	public final int lineHeight;

	private final java.awt.Font font;

	private final FontMetrics metrics;

	public Font(java.awt.Font font) {
		this.font = font;
		Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		metrics = graphics.getFontMetrics(font);
		graphics.dispose();
		lineHeight = metrics.getHeight();
	}

	public int stringWidth(String text) {
		return metrics.stringWidth(text);
	}

	/** With shadow 1 a black copy is drawn one pixel down-right first. */
	public void drawString(String text, int x, int y, int rgb, int shadow) {
		if (shadow != 0)
			paint(text, x + 1, y + 1, 0);
		paint(text, x, y, rgb);
	}

	public void drawCenteredString(String text, int x, int y, int rgb, int shadow) {
		drawString(text, x - stringWidth(text) / 2, y, rgb, shadow);
	}

	private void paint(String text, int x, int y, int rgb) {
		int w = stringWidth(text);
		// An empty string measures 0 wide, and BufferedImage rejects a zero width, so the method
		// returns early.
		if (w == 0)
			return;
		BufferedImage image = new BufferedImage(w, lineHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setFont(font);
		graphics.setColor(Color.white);
		graphics.drawString(text, 0, metrics.getAscent());
		graphics.dispose();
		// The text is drawn at the ascent inside the image, which puts the baseline at that row;
		// shifting up by the ascent keeps y as the on-screen baseline.
		int top = y - metrics.getAscent();
		for (int row = 0; row < lineHeight; row++) {
			for (int column = 0; column < w; column++) {
				// The >>> 24 takes the alpha byte unsigned, 0 to 255, as the blend strength.
				Draw2D.blendPixel(x + column, top + row, rgb, image.getRGB(column, row) >>> 24);
			}
		}
	}
}
