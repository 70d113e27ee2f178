/*
 * Copies every file in one numbered cache folder into the client's in-memory archive of the same
 * number, and prints a status line for each file. loadBundle drives the work: it calls parseIndex
 * to turn each file name into an entry index and readBytes to get the file's contents. The
 * messages come from the strings table, which is built once when the class initialises.
 */
package gameclient;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileBundleLoader {

	public static final int KIND_ONE = 1;

	public static final int KIND_TWO = 2;

	public static final int KIND_THREE = 3;

	public static final int KIND_FOUR = 4;

	public static final int KIND_FIVE = 5;

	/**
	 * The folder path joins the cache base path, a fixed table segment and the id with no
	 * separator, so id 7 ends the path in "7". A missing folder prints an error and returns;
	 * listFiles gives null when the path cannot be listed, and that also returns quietly.
	 */
	public static void loadBundle(int id) {
		File folder = new File(CachePaths.getBasePath() + strings[3] + id);
		if (!folder.exists()) {
			System.err.println(strings[2] + folder.getAbsolutePath());
			return;
		}
		final File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		System.out.println(strings[4] + id + "");
		// Any exception ends the loop and skips the files that remain, for example a name that
		// ends with the suffix but is not a number. The closing line below is still printed.
		try {
			for (File file : files) {
				int index = parseIndex(file.getName());
				byte[] bytes = readBytes(file.getAbsolutePath());
				if (bytes != null && bytes.length > 0) {
					GameClient.getInstance().archives[id].put(index, bytes.length, bytes);
					// The entry is read back after put, and whether it comes back null decides
					// which of the two messages is printed.
					if (GameClient.getInstance().archives[id].get(index) == null) {
						System.out.println(strings[7] + index);
					} else {
						System.out.println(strings[5] + index);
					}
				} else {
					System.out.println(strings[6] + index + "");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(strings[1] + id + "");
		}
		System.out.println(strings[0] + id + "");
	}

	/**
	 * Returns null on IOException, which loadBundle treats the same as an empty file.
	 */
	private static byte[] readBytes(String path) {
		try {
			return Files.readAllBytes(Paths.get(path));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A name without the suffix gives -1 and an error line instead of throwing.
	 */
	private static int parseIndex(String s) {
		if (s.endsWith(strings[9])) {
			return Integer.parseInt(s.replace(strings[9], ""));
		} else {
			System.err.println(s + strings[8]);
			return -1;
		}
	}

	// Strings are stored XOR-ed with a repeating five-value key.
	private static String decode(String encoded) {
		// Each char is XOR-ed with the key chosen by its position; position 7 gives 7 % 5 = 2, so
		// key 75. The result is interned, so equal results share one instance.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 70;
					break;
				case 1:
					key = 116;
					break;
				case 2:
					key = 75;
					break;
				case 3:
					key = 114;
					break;
				default:
					key = 18;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private static final String[] strings = { decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode("") };
}
