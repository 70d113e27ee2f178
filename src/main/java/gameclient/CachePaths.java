package gameclient;

import java.io.File;

/**
 * The cache folder: system property gameclient.dir, or .gameclient under the user's home.
 */
public final class CachePaths {

	public static String getRoot() {
		return System.getProperty("gameclient.dir", System.getProperty("user.home") + File.separator + ".gameclient");
	}

	public static String getBasePath() {
		return getRoot() + File.separator;
	}

	private CachePaths() {
	}
}
