package gameclient;

/**
 * The bytes done and the total of a cache download.
 */
public final class Stats {
	public static long bytesDone;
	public static long bytesTotal;
}
