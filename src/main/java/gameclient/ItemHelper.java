package gameclient;

public final class ItemHelper {

	public static String inputText = "";

	public static void setInputText(String text) {
		GameClient.getInstance().inputLine = text;
	}

	/** True when one of the six offers holds the item. */
	public static boolean isBusy(ItemDefinition def) {
		for (int id = 51560; id <= 51565; id++) {
			if (Widget.widgets[id].values[0] == def.id) {
				return true;
			}
		}
		return false;
	}

	private ItemHelper() {
	}
}
