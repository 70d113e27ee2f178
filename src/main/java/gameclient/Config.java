/*
 * Holds one global int setting, debug, which starts at zero.
 */
package gameclient;

public final class Config {
	public static int debug;
}
