package gameclient;

/**
 * A texture frame of palette indices: a ushort count of RGB colours, then one index byte a pixel.
 */
public final class ByteSprite extends SpriteFrame {

	private final int[] palette;

	private final byte[] indices;

	public ByteSprite(int width, int height, ByteBuffer buffer, boolean clearZero) {
		super(width, height);
		palette = new int[buffer.readUnsignedShort()];
		for (int i = 0; i < palette.length; i++) {
			palette[i] = buffer.readInt();
		}
		indices = buffer.slice(buffer.position, width * height);
		buffer.position += indices.length;
		if (clearZero) {
			palette[0] = 0;
			for (byte index : indices) {
				if (index == 0)
					opaque = false;
			}
		}
	}

	@Override
	public int findIndex(int index) {
		return palette[indices[index] & 0xff];
	}
}
