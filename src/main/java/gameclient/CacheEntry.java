/*
 * Holds one sprite cache entry's id, name, drawing offsets and encoded bytes in final fields; the
 * data array is kept and returned as passed, with no copy.
 */
package gameclient;

/**
 * One sprite of the sprite cache.
 */
public final class CacheEntry {

	private final int id;
	private final String name;
	private final int offsetX;
	private final int offsetY;
	private final byte[] data;

	public CacheEntry(int id, String name, int offsetX, int offsetY, byte[] data) {
		this.id = id;
		this.name = name;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.data = data;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public byte[] getData() {
		return data;
	}
}
