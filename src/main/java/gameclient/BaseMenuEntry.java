package gameclient;

/**
 * A tab of the quick menu: it has options, no index.
 */
abstract class BaseMenuEntry implements MenuEntry {

	@Override
	public int[] getIndex() {
		return null;
	}
}
