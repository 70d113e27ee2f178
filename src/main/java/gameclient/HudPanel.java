/*
 * Draws the panels of a slot-based item exchange interface and keeps its numeric input widgets in
 * step. The draw methods read offer state from widgets (values[0] as item id, values[2] over
 * values[1] as progress, kind for the title) and render bars, icons and labels through Draw2D.
 * selectItem and setSelectedItem pick an item, reset the displays and send opcode 149 with its id.
 * updateDisplays, setSelectedLabels and updateLabels share currentValue, selectedId and lastValue,
 * and each ends by recomputing the product label, while clearAll returns all of it to idle values.
 */
package gameclient;

import java.text.DecimalFormat;

public final class HudPanel {

	/**
	 * Multiplier saved by updateLabels when its product overflowed; updateDisplays copies it back
	 * into selectedId while it is positive.
	 */
	public static int lastValue;

	/**
	 * Last clamped value written by updateDisplays into widgets 51805 and 51855, and one factor of
	 * the product label.
	 */
	public static int currentValue;

	/**
	 * Multiplier for the product label, where -2 and -1 are sentinels that select fixed strings
	 * instead of a number.
	 */
	public static int selectedId;

	public static boolean active;

	/**
	 * Item set by setSelectedItem; zero or below, as clearAll sets it, makes drawPendingItem draw
	 * the pulsing outline instead.
	 */
	public static int pendingId;

	/**
	 * Item set by selectItem; zero or below makes drawSelectedItem return without drawing.
	 */
	public static int focusId;

	/**
	 * Glow phase for the empty pending slot, raised by updateCounter while locked is false and
	 * lowered while it is true.
	 */
	private static int pressCount;

	private static boolean locked;

	public static boolean skipGuard;

	// Entries are stored XOR-encoded and decoded once on class load.
	private static final String[] strings = {
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode("")
	};

	/**
	 * XORs each character with a key picked by its position modulo 5, so the key pattern repeats
	 * every five characters, then interns the result so equal entries share one instance.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 62;
					break;
				case 1:
					key = 125;
					break;
				case 2:
					key = 34;
					break;
				case 3:
					key = 84;
					break;
				default:
					key = 34;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public static void drawItemPanel(GameClient game, Widget widget, int x, int y) {
		int code = mapItemCode(widget.id);
		Widget offer = Widget.widgets[code];

		// Slot ids come in pairs sharing one offer widget: odd ids draw the bar, icon and title,
		// even ids the wrapped name, price and amount.
		boolean flag = widget.id % 2 != 0;
		boolean flag1 = widget.id % 2 == 0;
		int boxWidth = 140;
		int boxHeight = 109;
		int left = x - 10;
		int top = y - 40;

		long i = offer == null ? 0L : offer.values[2];
		long j = offer == null ? 0L : offer.values[1];
		Widget.widgets[51890].text = "";
		if (offer != null) {
			int count = offer.values[0];
			if (count > 0) {
				widget.visible = true;
				boolean flag2 = offer.kind == 1;
				if (flag) {
					// The hover box spans left to left+140 across and top+20 to top+109 down; for
					// x=100, y=200 that is 90..230 by 180..269.
					if (game.mouseX < left || game.mouseX > left + boxWidth || game.mouseY < top + 20
							|| game.mouseY > top + boxHeight)
						widget.highlight = false;
					else
						widget.highlight = true;
					int barWidth = 127;
					int barColor = 16711680;
					if (offer.kind > 0) {
						// Integer steps truncate, so the width is 127*i/j rounded down: i=50,
						// j=100 gives 6350/100=63, times 127 is 8001, divided by 127 is 63.
						barWidth = (int) (127L * i / j * 127L) / 127;
						// A full bar turns green, 30 pixels or more takes the middle colour, and
						// anything shorter stays red.
						if (barWidth >= 127)
							barColor = 65280;
						else if (barWidth >= 30)
							barColor = 16757248;
					}

					Draw2D.fillRect(x - 8, y + 39, 127, 12, 0, 80);
					Draw2D.fillRect(x - 8, y + 39, barWidth, 12, barColor, 180);
					int shadeAlpha = 70;
					Draw2D.fillRect((x - 8) + 4, y + 39, 127 - 4, 3, 0, shadeAlpha);
					Draw2D.fillRect(x - 8, y + 39, 4, 12, 0, shadeAlpha);
					Draw2D.drawRect(x - 8, y + 39 - 1, 127, 12 + 2, 0);
					if (count > 0) {
						int l2 = 0;
						ItemDefinition def = ItemDefinition.get(count);
						// Items with a parent id take their icon from the alternate id.
						int itemId = def.parentId != -1 ? def.alternateId : count;
						Sprite image = ItemDefinition.loadSprite(itemId, i, 0, null);
						if (image != null) {
							SpriteCache.sprites[218].drawSprite(x - 5, y - 15 + l2);
							image.drawSprite((x - 5) + 2, (y - 15 + l2) + 2);
						}
					}
					String title = offer.kind == 0 ? strings[10] : !flag2 ? strings[16] : strings[17];
					game.titleFont.drawCenteredString(title, x + 55, y - 28, 13408256, 1);
				} else if (flag1) {
					Font font = game.smallFont;
					String itemName = ItemDefinition.get(count).name;
					// For these item ids the first five characters of the name are dropped, so
					// such names must be at least five characters long.
					if (count == 13255 || count == 13256 || count == 22315 || count == 22317 || count == 22319
							|| count == 2542 || count == 2544 || count == 2546)
						itemName = itemName.substring(5, itemName.length());
					String[] lines = DebugFlags.wrapText(font, itemName, 75);
					String stack = game.numberFormat.format(offer.amount);

					String price;
					// Prices under 100000 show raw digits; larger ones go through formatAmount.
					if (offer.values[1] < 100000) {
						price = offer.values[1] + "";
					} else {
						price = game.formatAmount(offer.values[1]);
					}
					int amountColor = game.getAmountColor(offer.values[1]);
					int c = 12171349;
					int lineY = y - 5;
					for (String s : lines) {
						font.drawString(s, x - 22, lineY, 16750623, 1);
						lineY += font.lineHeight;
					}
					font.drawString(price + "", x - 63, y - 2, amountColor, 1);
					// The amount line sits just below the last wrapped name line.
					font.drawString(stack + strings[2], x - 23, y + lines.length * font.lineHeight, c, 1);
				}
				if (widget.highlight)
					Draw2D.fillRect(left - 2, top + 20, 135, 83, 16777215, 30);
				return;
			}
		}

		// Empty slot: the upper slots stay covered unless the client unlocks them.
		boolean restricted = widget.id >= 51011;
		if (flag) {
			String title = restricted && !game.isUnlocked() ? strings[15] : strings[18];
			game.titleFont.drawCenteredString(title, x + 55, y - 28, 16750623, 1);
		}
		// Empty upper slots that are still locked get a dark overlay with two text lines and stay
		// visible; every other empty slot is hidden.
		if (restricted && !game.isUnlocked()) {
			if (flag) {
				int textY = y + 17;
				Draw2D.fillRect(left - 5, top - 6, 140, 111, 0, 180);
				game.smallFont.drawCenteredString(strings[14], x + 55, textY, 16750623, 1);
				game.smallFont.drawCenteredString(strings[19], x + 55, textY + game.smallFont.lineHeight, 16750623, 1);
			}
			widget.visible = true;
			return;
		}
		widget.visible = false;
	}

	public static void drawStatusPanel(GameClient game, Widget widget, int x, int y) {
		long l = widget == null ? 0L : widget.values[2];
		long l1 = widget == null ? 0L : widget.values[1];
		boolean flag = widget.kind == 1;
		int itemId = widget.values[0];
		// An item id of -1 means the offer is gone, so the panel reopens interface 51000 and
		// clearAll resets the inputs instead of drawing.
		if (itemId == -1) {
			game.openInterface(51000);
			clearAll();
			return;
		}
		int j1 = 320;
		int k1 = 345;
		int offsetY = -14;
		int barWidth = 320;
		int color = 0xff0000;
		if (widget.kind > 0) {
			// Same truncating formula scaled to 320: 25 of 100 gives 80 pixels, which just reaches
			// the middle-colour threshold.
			barWidth = (int) (320L * l / l1 * 320L) / 320;
			if (barWidth >= 320)
				color = 65280;
			else if (barWidth >= 80)
				color = 16757248;
		}
		Draw2D.fillRect(x - k1, y + 39 + offsetY, 320, 12, 0, 80);
		Draw2D.fillRect(x - k1, y + 39 + offsetY, barWidth, 12, color, 180);
		int shadeAlpha = 70;
		Draw2D.fillRect((x - k1) + 6, y + 39 + offsetY, 320 - 6, 3, 0, shadeAlpha);
		Draw2D.fillRect(x - k1, y + 39 + offsetY, 6, 12, 0, shadeAlpha);
		Draw2D.drawRect(x - k1, y + 38 + offsetY, 320, 12 + 2, 0);
		ItemDefinition def = ItemDefinition.get(itemId);
		if (itemId > 0) {
			// Once an item exists, offsetY is reused to lift the icon and title to y-182.
			offsetY = 182;
			Sprite image = ItemDefinition.loadSprite(itemId, l, 0, null);
			if (image != null) {
				SpriteCache.sprites[218].drawSprite(x - 310, y - offsetY);
				image.drawSprite((x - 310) + 2, (y - offsetY) + 2);
			}
		}
		String title = widget.kind == 0 ? strings[10] : !flag ? strings[9] : strings[13];
		game.titleFont.drawCenteredString(title, x - 290, y - offsetY - 15, 13408256, 1);
		int l2 = Widget.widgets[51806].font.stringWidth(Widget.widgets[51806].text);
		Sprite image = SpriteCache.sprites[178];
		// The sprite's x shifts with the pixel width of widget 51806's text, by 20 at 55 or more,
		// by 30 at 50 to 54.
		image.drawSprite(x - l2 - 290 + (l2 >= 55 ? 20 : l2 >= 50 ? 30 : 0), y - 143);
		if (def.name != null)
			Widget.widgets[51890].text = def.parentId != -1 ? ItemDefinition.get(def.alternateId).name : def.name;
		Font font = game.smallFont;
		String type = flag ? strings[6] : strings[8];
		int amount = widget.amount;
		String value = game.numberFormat.format(l);
		// The total is multiplied in long, so value times amount does not wrap before formatting.
		String total = game.numberFormat.format(l * amount);
		font.drawCenteredString(strings[12] + type + strings[5] + value, x - 185, y + 3, 9600859, 1);
		font.drawCenteredString(strings[11] + total + strings[7], x - 185, y + font.lineHeight + 5, 9600859, 1);
		Widget.widgets[51507].visible = widget.kind == 0;
	}

	public static void drawSelectedItem(GameClient game, Widget widget, int x, int y) {
		if (focusId <= 0)
			return;
		int itemId = focusId;
		Sprite image = ItemDefinition.loadSprite(itemId, 1L, 0, null);
		if (image != null) {
			image.drawSprite(x - 83, y - 168);
		}
		ItemDefinition def = ItemDefinition.get(focusId);
		if (def.name != null)
			Widget.widgets[51890].text = def.parentId != -1 ? ItemDefinition.get(def.alternateId).name : def.name;
	}

	public static void drawPendingItem(GameClient game, Widget widget, int x, int y) {
		// The counter advances on every draw, even when an item is pending, so the pulse keeps its
		// phase.
		updateCounter();
		if (pendingId <= 0) {
			// Pulsing outline while no item is pending.
			Draw2D.fillGlowRect(x - 3, y - 4, 38, 34, 16764928, pressCount, true, false);
			Widget.widgets[51829].visible = false;
			return;
		}
		Sprite image = ItemDefinition.loadSprite(pendingId, 1L, 0, null);
		if (image != null) {
			image.drawSprite(x - image.x / 12 + 1, y - image.y / 12);
		}
		Widget.widgets[51829].visible = true;
		ItemDefinition def = ItemDefinition.get(pendingId);
		if (def.name != null)
			Widget.widgets[51890].text = def.parentId != -1 ? ItemDefinition.get(def.alternateId).name : def.name;
	}

	private static void updateCounter() {
		// From 0 the phase climbs by one per call; at 50 it locks and steps back to 49, falls to
		// 0, unlocks and steps to 1, so it then cycles between 1 and 49.
		pressCount += locked ? -1 : 1;
		if (!locked && pressCount >= 50) {
			locked = true;
			pressCount--;
			return;
		}
		if (locked)
			if (pressCount <= 0) {
				locked = false;
				pressCount++;
			} else {
				return;
			}
	}

	public static void selectItem(int id) {
		ItemDefinition def = ItemDefinition.get(id);

		// An item is refused when it has no name, when its known flag is set (except id 19780), or
		// when ItemHelper reports it busy.
		boolean blocked;
		if (def.name == null)
			blocked = true;
		else if (ItemDefinition.knownFlags[def.id] && def.id != 19780)
			blocked = true;
		else
			blocked = ItemHelper.isBusy(def);

		if (blocked) {
			GameClient.getInstance().printMessage(strings[21]);
			return;
		}

		focusId = id;

		// Order matters: resetDisplays zeroes everything, updateDisplays(1) then starts the value
		// at 1, and setSelectedLabels(-2) leaves the sentinel so the product label shows
		// strings[1].
		resetDisplays();

		ItemHelper.inputText = "";
		ItemHelper.setInputText(ItemHelper.inputText);

		updateDisplays(1);
		setSelectedLabels(-2);

		// Options text is wrapped at 230 pixels, with strings[20] appended after every line, the
		// last included.
		if (def.options != null) {
			Widget widget = Widget.widgets[51808];
			String[] wrapped = DebugFlags.wrapText(widget.font, def.options, 230);
			StringBuilder sb = new StringBuilder();
			for (String line : wrapped) {
				sb.append(line + strings[20]);
			}
			widget.text = sb.toString();
		}

		// The request is opcode 149 followed by the item id as an int.
		ByteBuffer buff = GameClient.getInstance().outBuffer;
		buff.writeOpcode(149);
		buff.writeInt(id);
	}

	/**
	 * Unlike selectItem there are no refusal checks and focusId is left unchanged.
	 */
	public static void setSelectedItem(int selectedItem) {
		pendingId = selectedItem;

		resetDisplays();

		ItemHelper.inputText = "";
		ItemHelper.setInputText(ItemHelper.inputText);

		ItemDefinition def = ItemDefinition.get(selectedItem);
		updateDisplays(1);
		setSelectedLabels(-2);
		if (def.options != null) {
			Widget widget = Widget.widgets[51808];
			widget.text = strings[4];
		}

		ByteBuffer buff = GameClient.getInstance().outBuffer;
		buff.writeOpcode(149);
		buff.writeInt(selectedItem);
	}

	public static void resetDisplays() {
		active = false;
		updateDisplays(0);
		setSelectedLabels(0);
		Widget.widgets[51890].text = "";
		Widget.widgets[51808].text = "";
	}

	/**
	 * Maps each pair of adjacent slot ids to one offer widget, for example 51003 and 51004 to
	 * 51560; unmatched ids return -1.
	 */
	public static int mapItemCode(int slotId) {
		switch (slotId) {
			case 51003:
			case 51004:
				return 51560;

			case 51005:
			case 51006:
				return 51561;

			case 51007:
			case 51008:
				return 51562;

			case 51009:
			case 51010:
				return 51563;

			case 51011:
			case 51012:
				return 51564;

			case 51013:
			case 51014:
				return 51565;
		}
		return -1;
	}

	public static void addClampedValue(long x) {
		// The sum is formed in long: 2,000,000,000 plus 500,000,000 exceeds Integer.MAX_VALUE,
		// becomes -1 and is displayed as 0.
		x += currentValue;
		// An overflowing sum becomes -1, which updateDisplays turns into 0.
		int clampedValue = x > Integer.MAX_VALUE ? -1 : (int) x;

		updateDisplays(clampedValue);
	}

	public static void updateDisplays(int value) {
		// Negative input clamps to 0, which is how the -1 from addClampedValue is shown.
		value = value < 0 ? 0 : value;
		DecimalFormat decimalFormat = new DecimalFormat();
		// Restores a multiplier that updateLabels parked in lastValue after an overflow.
		if (lastValue > 0)
			selectedId = lastValue;
		currentValue = value;

		Widget.widgets[51805].text = decimalFormat.format(value);
		Widget.widgets[51855].text = decimalFormat.format(value);
		updateLabels();
	}

	public static void setSelectedLabels(int selectedItem) {
		DecimalFormat decimalFormat = new DecimalFormat();
		selectedId = selectedItem;

		Widget.widgets[51806].text = selectedItem == -2 ? strings[1]
				: selectedItem == -1 ? strings[3] : decimalFormat.format(selectedItem) + strings[2];
		Widget.widgets[51856].text = selectedItem == -2 ? strings[1]
				: selectedItem == -1 ? strings[3] : decimalFormat.format(selectedItem) + strings[2];

		updateLabels();
	}

	public static void updateLabels() {
		DecimalFormat decimalFormat = new DecimalFormat();

		// The product is computed in long: selectedId 3 with currentValue 1,000,000,000 gives
		// 3,000,000,000, which exceeds Integer.MAX_VALUE and becomes -1.
		long l = selectedId == -2 ? -2L : selectedId == -1 ? -1L : selectedId * (long) currentValue;
		if (l > Integer.MAX_VALUE)
			l = -1L;
		int totalValue = (int) l;

		// On overflow the multiplier is saved in lastValue and selectedId drops to the -1
		// sentinel, so both product widgets show strings[3].
		if (l == -1L) {
			lastValue = selectedId;
			selectedId = -1;
		}

		Widget.widgets[51807].text = totalValue == -2 ? strings[1] : totalValue == -1 ? strings[3]
				: decimalFormat.format(totalValue) + strings[2];
		Widget.widgets[51857].text = totalValue == -2 ? strings[1] : totalValue == -1 ? strings[3]
				: decimalFormat.format(totalValue) + strings[2];
	}

	public static void clearAll() {
		// Negative ids stop the selected and pending panels from drawing an item, and widget 51808
		// falls back to its default text.
		pendingId = -1;
		focusId = -1;
		selectedId = 0;
		currentValue = 0;
		lastValue = 0;

		Widget.widgets[51805].text = "";
		Widget.widgets[51855].text = "";
		Widget.widgets[51806].text = strings[0];
		Widget.widgets[51856].text = strings[0];
		Widget.widgets[51807].text = strings[0];
		Widget.widgets[51857].text = strings[0];
		Widget.widgets[51808].text = Widget.widgets[51808].defaultText;
		ItemHelper.inputText = "";
		ItemHelper.setInputText(ItemHelper.inputText);
	}
}
