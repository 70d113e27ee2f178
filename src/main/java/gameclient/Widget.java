package gameclient;

/**
 * An interface component; the exchange's widgets are made at start.
 */
public final class Widget {

	public static final Widget[] widgets = new Widget[52000];

	public final int id;

	public String text = "";

	public String defaultText = "";

	public boolean visible;

	public boolean highlight;

	public final int[] values = new int[3];

	public int kind;

	public int amount;

	public Font font;

	public Widget(int id) {
		this.id = id;
		widgets[id] = this;
	}

	/** The exchange: the panel, six offer boxes, the offers' data and the text lines. */
	public static void createExchange(Font font) {
		new Widget(51000);
		new Widget(51507);
		for (int id = 51003; id <= 51014; id++)
			new Widget(id);
		for (int id = 51560; id <= 51565; id++)
			new Widget(id);
		for (int id : new int[] { 51805, 51806, 51807, 51808, 51829, 51855, 51856, 51857, 51890 })
			new Widget(id).font = font;
	}
}
