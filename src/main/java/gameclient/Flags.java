/*
 * Five global boolean switches, each false until some code sets it.
 */
package gameclient;

public final class Flags {
	public static boolean enabled;
	public static boolean flagsEnabled;
	public static boolean countCaptures;
	public static boolean active;
	public static boolean toggled;
}
