package gameclient;

/**
 * The items of the "items" entry of the packed archive file config.
 */
public final class ItemDefinition {

	public static boolean[] knownFlags = new boolean[0];

	public static int spriteCount;

	private static ItemDefinition[] definitions = new ItemDefinition[0];

	public final int id;

	public String name;

	public int parentId = -1;

	public int alternateId;

	public String options;

	private ItemDefinition(int id) {
		this.id = id;
	}

	public static ItemDefinition get(int id) {
		if (id >= 0 && id < definitions.length) {
			return definitions[id];
		}
		return new ItemDefinition(id);
	}

	/** Reads the items entry: a count, then per item its name, parent, alternate, options and flag. */
	public static void unpack(byte[] config) {
		ByteBuffer buffer = new ByteBuffer(new PackedArchive(config).getEntry("items"));
		int count = buffer.readUnsignedShort();
		definitions = new ItemDefinition[count];
		knownFlags = new boolean[count];
		for (int id = 0; id < count; id++) {
			ItemDefinition def = new ItemDefinition(id);
			def.name = orNull(buffer.readString());
			def.parentId = buffer.readShort();
			def.alternateId = buffer.readShort();
			def.options = orNull(buffer.readString());
			knownFlags[id] = buffer.readByte() != 0;
			definitions[id] = def;
		}
		spriteCount = count;
	}

	private static String orNull(String s) {
		return s.isEmpty() ? null : s;
	}

	/**
	 * Item icons come from the 3D model renderer, which is not rebuilt: a known item gets a
	 * blank 32x32 placeholder, an unknown one none.
	 */
	public static Sprite loadSprite(int id, long amount, int border, Sprite background) {
		if (id < 0 || id >= spriteCount) {
			return null;
		}
		return new Sprite(32, 32);
	}
}
