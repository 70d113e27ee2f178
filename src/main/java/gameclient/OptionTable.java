/*
 * Holds twenty-five parallel entries, each a name decoded at class load and a boolean flag. Both
 * public arrays are indexed alike and sized by ENTRY_COUNT.
 */
package gameclient;

@SuppressWarnings("unused")
public final class OptionTable {

	public static final int ENTRY_COUNT = 25;

	public static final String[] NAMES;

	public static final boolean[] FLAGS;

	static {
		String[] s = new String[ENTRY_COUNT];
		s[0] = decode("");
		s[1] = decode("");
		s[2] = decode("");
		s[3] = decode("");
		s[4] = decode("");
		s[5] = decode("");
		s[6] = decode("");
		s[7] = decode("");
		s[8] = decode("");
		s[9] = decode("");
		s[10] = decode("");
		s[11] = decode("");
		s[12] = decode("");
		s[13] = decode("");
		s[14] = decode("");
		s[15] = decode("");
		s[16] = decode("");
		s[17] = decode("");
		s[18] = decode("");
		s[19] = decode("");
		s[20] = decode("");
		s[21] = decode("");
		s[22] = decode("");
		s[23] = decode("");
		s[24] = decode("");
		NAMES = s;
		// Every flag is true except the last one, at index 24. This array must hold exactly
		// ENTRY_COUNT values so that each name has a matching flag. The final references do not
		// stop callers from changing the contents.
		FLAGS = new boolean[]{true, true, true, true, true,
				true, true, true, true, true,
				true, true, true, true, true,
				true, true, true, true, true,
				true, true, true, true, false};
	}

	// XOR-decodes an embedded string constant
	private static String decode(String encoded) {
		char[] ca = encoded.toCharArray();
		int[] key = {5, 115, 95, 32, 22};
		for (int k = 0; k < ca.length; k++)
			ca[k] ^= key[k % key.length];
		return new String(ca).intern();
	}
}
