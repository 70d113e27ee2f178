package gameclient;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A loading screen: drawn into an image the size of the client plus the margins the screens
 * paint, then presented on the client's canvas.
 */
public abstract class Overlay {

	public static boolean overlayFlag;

	final BufferedImage image = new BufferedImage(Client.getInstance().width + 5, Client.getInstance().height + 25,
			BufferedImage.TYPE_INT_RGB);

	private final Graphics2D graphics = image.createGraphics();

	/** Seconds remaining, -1 when unknown; the loader sets it. */
	int remaining = -1;

	public abstract void layout();

	public abstract void drawStatus(int percent, String label, boolean idle);

	public abstract void drawIdle();

	public abstract void advance(int x, int y, int button);

	public Graphics2D getGraphics2D() {
		return graphics;
	}

	public int getRemaining() {
		return remaining;
	}

	public void present(Graphics2D g) {
		Graphics canvas = Client.getInstance().getCanvas().getGraphics();
		if (canvas != null) {
			canvas.drawImage(image, 0, 0, null);
			canvas.dispose();
		}
	}

	public void drawCenteredText(Graphics2D g, String text, java.awt.Font font, Color colour, int width, int y) {
		g.setFont(font);
		g.setColor(colour);
		g.drawString(text, (width - g.getFontMetrics(font).stringWidth(text)) / 2, y);
	}

	/** Two nested rectangles along the edge of the client's area. */
	public void drawOutline(Graphics2D g, Color outer, Color inner) {
		g.setColor(outer);
		g.drawRect(0, 0, Client.getInstance().width - 1, Client.getInstance().height - 1);
		g.setColor(inner);
		g.drawRect(1, 1, Client.getInstance().width - 3, Client.getInstance().height - 3);
	}

	public void drawBorder(Graphics2D g, Color colour) {
		g.setColor(colour);
		g.drawRect(4, 4, Client.getInstance().width - 9, Client.getInstance().height - 9);
	}
}
