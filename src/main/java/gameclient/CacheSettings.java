package gameclient;

/**
 * The main cache file's folder and expected size: properties gameclient.cacheDir and gameclient.cacheSize.
 */
public final class CacheSettings {

	public String getCacheDirectory() {
		return System.getProperty("gameclient.cacheDir", "");
	}

	public long getMainCacheSize() {
		return Long.getLong("gameclient.cacheSize", 0L);
	}
}
