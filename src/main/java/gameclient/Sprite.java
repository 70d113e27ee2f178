package gameclient;

/**
 * A 2D image: x is its width, y its height; a pixel of 0 is clear.
 */
public final class Sprite {

	public final int x;

	public final int y;

	public final int[] pixels;

	public Sprite(int width, int height) {
		x = width;
		y = height;
		pixels = new int[width * height];
	}

	public void drawSprite(int drawX, int drawY) {
		draw(drawX, drawY, 255);
	}

	public void draw(int drawX, int drawY, int alpha) {
		for (int row = 0; row < y; row++) {
			for (int column = 0; column < x; column++) {
				int pixel = pixels[column + row * x];
				if (pixel != 0)
					Draw2D.blendPixel(drawX + column, drawY + row, pixel, alpha);
			}
		}
	}
}
