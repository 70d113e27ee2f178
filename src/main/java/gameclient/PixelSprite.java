package gameclient;

/**
 * @brief Sprite frame backed by an array of ARGB pixels
 */
public final class PixelSprite extends SpriteFrame
{
	/**
	 * @brief Stores pixels
	 */
	public int[] pixels;
	
	/**
	 * @brief Returns the pixel at the index
	 * @param index index to find a pixel from
	 * @return the pixel
	 */
	@Override
	public int findIndex(int index)
	{
		return pixels[index];
	}

	/**
	 * @brief
	 * creates the new sprite
	 * @param width width of the new sprite
	 * @param height height of the new sprite
	 * @param stream to read
	 */
	public PixelSprite(int width, int height, ByteBuffer stream)
	{
		super(width, height);
		int mode = Client.mode;
		int size = width * height;
		pixels = new int[size];
		int i = 0;
		while(i != size)
		{
			int value = stream.readInt();
			int alpha = value & 0xFF000000;
			if(mode == 0)
			{
				// fully transparent pixels are stored as 0
				if(alpha == 0)
					value = 0;
				alpha = value & 0xFF000000;
			}
			if(mode != 0)
				break;
			if(alpha != 0xFF000000)
			{
				opaque = false;
				if(alpha != 0)
					translucent = true;
			}
			pixels[i++] = value;
		}
	}

	/**
	 * @brief Returns this sprite as a string
	 */
	@Override
	public String toString()
	{
		return prefix + super.toString();
	}
	
	/**
	 * @brief Prefix used by toString
	 */
	private static final String prefix;
	
	static
	{
		String str = "";
		char[] charArray = str.toCharArray();
		int ptr;
		int ptrMax;
		for(ptrMax = charArray.length - 0, ptr = 0; ptrMax > ptr; ++ptr)
		{
			char c = charArray[ptr];
			char newC = 0;
			switch(ptr % 5)
			{
				case 0:
					newC = (char)(c ^ 0x1d);
					break;
				case 1:
					newC = (char)(c ^ 0x25);
					break;
				case 2:
					newC = (char)(c ^ 0x02);
					break;
				case 3:
					newC = (char)(c ^ 0x59);
					break;
				default:
					newC = (char)(c ^ 0x6c);
					break;
			}
			charArray[ptr] = newC;
		}
		String newStr = new String(charArray).intern();
		prefix = newStr;
	}

    public void setPixels(int[] pixels) {
        this.pixels = pixels;
    }
}
