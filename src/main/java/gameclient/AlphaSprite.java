package gameclient;

/**
 * A texture frame of one alpha byte a pixel over white.
 */
public final class AlphaSprite extends SpriteFrame {

	private final int[] pixels;

	public AlphaSprite(int width, int height, ByteBuffer buffer) {
		super(width, height);
		pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++) {
			int alpha = buffer.readUnsignedByte();
			if (alpha != 255) {
				opaque = false;
				if (alpha != 0)
					translucent = true;
			}
			pixels[i] = alpha << 24 | 0xffffff;
		}
	}

	@Override
	public int findIndex(int index) {
		return pixels[index];
	}
}
