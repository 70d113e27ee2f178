package gameclient;

public final class ImageBuffer extends SpriteFrame {

	public int[] pixels;

	public ImageBuffer(int W, int H, ByteBuffer b) {
		super(W, H);
		int flag = Client.loopFlag;
		int Pixels[] = this.pixels = new int[W * H];

		for (int index = 0; index != Pixels.length; index++) {
			int Pixel = b.readInt();
			// non-zero pixels become opaque, a zero pixel makes the frame not opaque
			if (flag == 0 && Pixel != 0) {
				Pixel |= -16777216;
			} else {
				this.opaque = false;
			}

			Pixels[index] = Pixel;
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

	public void setPixels(int[] pixels) {
		this.pixels = pixels;
	}
}
