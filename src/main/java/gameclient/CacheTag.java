package gameclient;

/**
 * The tags of the sprite cache file: each value is written after its tag byte.
 */
public enum CacheTag {
	ID(1), NAME(2), OFFSET_X(3), OFFSET_Y(4), DATA_LENGTH(5), DATA_BLOCK(6);

	private final int opCode;

	CacheTag(int opCode) {
		this.opCode = opCode;
	}

	public int getOpCode() {
		return opCode;
	}
}
