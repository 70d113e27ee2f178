/*
 * Declares an empty public final class with no members.
 */
package gameclient;

public final class Session {
}
