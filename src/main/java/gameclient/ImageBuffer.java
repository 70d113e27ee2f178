/*
 * Builds a sprite frame from width * height ints read in order from a ByteBuffer, setting the top
 * alpha byte on non-zero pixels, and returns pixels by linear index through findIndex.
 */
package gameclient;

public final class ImageBuffer extends SpriteFrame {

	public int[] pixels;

	public ImageBuffer(int width, int height, ByteBuffer buffer) {
		super(width, height);
		int flag = Client.loopFlag;
		this.pixels = new int[width * height];

		for (int index = 0; index != pixels.length; index++) {
			int pixel = buffer.readInt();
			// non-zero pixels become opaque, a zero pixel makes the frame not opaque
			if (flag == 0 && pixel != 0) {
				pixel |= 0xff000000;
			} else {
				this.opaque = false;
			}

			pixels[index] = pixel;
			if (flag != 0)
				break;
		}

	}

	@Override
	public int findIndex(int index) {
		return this.pixels[index];
	}

	@Override
	public String toString() {
		return strings + super.toString();
	}

	private static final String strings = "".intern();

	/**
	 * The array is replaced without a length check, and findIndex reads from whichever array is
	 * set.
	 */
	public void setPixels(int[] pixels) {
		this.pixels = pixels;
	}
}
