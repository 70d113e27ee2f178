/*
 * A single request call, given an archive number and an id.
 */
package gameclient;

public interface SpriteLoader {
	void request(int archive, int id);
}
