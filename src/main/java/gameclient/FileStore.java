package gameclient;

import java.util.HashMap;
import java.util.Map;

/**
 * One kind of the client's files, kept in memory by index.
 */
public final class FileStore {

	private final Map<Integer, byte[]> files = new HashMap<>();

	public void put(int index, int length, byte[] data) {
		byte[] file = new byte[length];
		System.arraycopy(data, 0, file, 0, length);
		files.put(index, file);
	}

	public byte[] get(int index) {
		return files.get(index);
	}
}
