package gameclient;

/**
 * One slot of an ArchiveCache: the last entry read into it.
 */
public final class CacheSlot {

	public static boolean slotFlag;

	private int hash = -1;

	public byte[] data;

	/** Reads the entry head (hash, length) at offset and keeps the entry's bytes. */
	public void load(int offset, ByteBuffer buffer) {
		buffer.position = offset;
		hash = buffer.readInt();
		int length = buffer.readInt();
		data = buffer.slice(buffer.position, length);
		buffer.position += length;
	}

	public int getHash() {
		return hash;
	}
}
