package gameclient;

/**
 * The 3D renderer's texel store. The renderer is not rebuilt: the store only sizes itself.
 */
public final class Cache {

	public static int[][] texels;

	public static void allocate(int limit) {
		texels = new int[limit][];
	}
}
