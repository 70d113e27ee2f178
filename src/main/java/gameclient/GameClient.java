/*
 * Runs the client on the thread that calls main. start loads fonts, sprites, item config, widgets
 * and file bundles behind a ProgressScreen, then opens a socket to the game server, or marks the
 * client offline if that fails. run then draws a frame about every 20 ms. Each frame clears the
 * pixel buffer and draws the exchange when interface 51000 is open, then the quick menu and recent
 * messages. It hands the pixels to PixelBuffer.drawLetterboxed and sends whatever pressKey queued
 * in outBuffer. Key presses arrive on the AWT event thread, and pressKey and flush both
 * synchronize on this object, so a menu message is never sent half written.
 */
package gameclient;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.Arrays;

/**
 * The game client: loads the cache behind a loading screen, talks to the game server and
 * draws the exchange panel and the quick menu each frame.
 */
public final class GameClient extends Client implements SpriteLoader {

	private static final long serialVersionUID = 1L;

	/** Our opcode for a chosen quick menu entry, followed by its two index values. */
	static final int MENU_OPCODE = 210;

	/**
	 * Used when the gameclient.port property is absent or not an integer.
	 */
	private static final int DEFAULT_PORT = 40400;

	private static final int TEXTURE_COUNT = 256;

	/**
	 * Widget ids whose texts drawExchange prints below the item panels, one line each, in this
	 * order.
	 */
	private static final int[] TEXT_WIDGETS = { 51890, 51808, 51805, 51806, 51807, 51855, 51856, 51857 };

	public final Font[] fonts = new Font[3];

	public Font font;

	public Font smallFont;

	public Font titleFont;

	public final NumberFormat numberFormat = NumberFormat.getInstance();

	public int mouseX;

	public int mouseY;

	public final FileStore[] archives = new FileStore[6];

	/**
	 * Holds outgoing bytes between flushes; each menu choice adds 9 of the 5000 bytes, one opcode
	 * and two ints.
	 */
	public final ByteBuffer outBuffer = new ByteBuffer(new byte[5000]);

	/**
	 * Set only after loading and connecting have finished; it is volatile so other threads see the
	 * change.
	 */
	public volatile boolean ready;

	/**
	 * drawFrame grows the screen size with the canvas, never below 765 by 503, while the view size
	 * stays at the base size; the difference centres the view.
	 */
	public int screenWidth = width;

	public int screenHeight = height;

	public int viewWidth = width;

	public int viewHeight = height;

	public int modalState;

	public int lastWorld = 1;

	/**
	 * The text line drawn at the bottom of each frame; ItemHelper.setInputText writes it, so it is
	 * volatile.
	 */
	volatile String inputLine = "";

	/**
	 * -1 means no interface; drawFrame has drawing code only for 51000.
	 */
	int openInterfaceId = -1;

	/**
	 * pressKey swaps in a whole array rather than editing one, so drawMenu's loop on the drawing
	 * thread walks a single level.
	 */
	volatile MenuEntry[] menu = rootMenu();

	/**
	 * Holds the last five messages, oldest first; printMessage shifts them along and drawFrame
	 * skips null slots.
	 */
	private final String[] messages = new String[5];

	/**
	 * Created during field initialisation, which runs after Client's constructor has built the
	 * canvas.
	 */
	private final PixelBuffer pixelBuffer = new PixelBuffer(width, height, getCanvas());

	private final CacheSettings cacheSettings = new CacheSettings();

	/**
	 * While this is set, it receives mouse presses; load and updateCache set it to their progress
	 * screens.
	 */
	private volatile Overlay overlay;

	private Session session;

	private OutputStream server;

	public GameClient() {
		// PixelBuffer reaches the client through this static field, which is set before any frame
		// is drawn.
		PixelBuffer.client = this;
		getCanvas().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				pressKey(e.getKeyCode());
			}
		});
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// The field is read once into a local because the loading thread may clear it
				// between the null check and the call.
				Overlay shown = overlay;
				if (shown != null)
					shown.advance(e.getX(), e.getY(), e.getButton());
			}

			@Override
			public void mouseMoved(MouseEvent e) {
				// x is shifted by half the extra canvas width so mouse coordinates match the
				// centred view: a 965-wide canvas gives an offset of (965-765)/2 = 100.
				mouseX = e.getX() - (screenWidth - viewWidth) / 2;
				mouseY = e.getY();
			}
		};
		getCanvas().addMouseListener(mouse);
		getCanvas().addMouseMotionListener(mouse);
	}

	public static GameClient getInstance() {
		return (GameClient) Client.getInstance();
	}

	public static void main(String[] args) {
		GameClient client = new GameClient();
		// start runs while the window is already visible; run then loops on this same thread until
		// it is interrupted.
		client.start();
		client.run();
	}

	private static MenuEntry[] rootMenu() {
		// Each call builds new entry objects for the top level.
		return new MenuEntry[] { new ActionTab(), new SettingsTab(null), new SlayerMenuEntry(null) };
	}

	/** Loads, connects, and opens the exchange. */
	void start() {
		load();
		connect();
		ready = true;
		openInterface(51000);
	}

	/**
	 * Moves the progress screen through fixed percentages as each stage finishes. The fonts must
	 * exist before Widget.createExchange takes smallFont. The six stores are created and filled
	 * before SpriteFrame.init gets this client as its SpriteLoader, because request reads
	 * archives.
	 */
	void load() {
		ProgressScreen screen = new ProgressScreen();
		// Set before any work starts, so mouse presses during loading reach the progress screen.
		overlay = screen;
		screen.layout();
		screen.drawStatus(0, "", false);
		smallFont = new Font(new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 11));
		font = new Font(new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 12));
		titleFont = new Font(new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.BOLD, 12));
		fonts[0] = smallFont;
		fonts[1] = font;
		fonts[2] = titleFont;
		screen.drawStatus(20, "", false);
		SpriteCache.load();
		screen.drawStatus(40, "", false);
		byte[] config = FileUtil.readFileByName("config");
		// With no config file, ItemDefinition keeps its empty tables, and loadSprite returns null
		// for every id.
		if (config != null)
			ItemDefinition.unpack(config);
		screen.drawStatus(60, "", false);
		Widget.createExchange(smallFont);
		screen.drawStatus(70, "", false);
		for (int kind = 0; kind < archives.length; kind++)
			archives[kind] = new FileStore();
		for (int kind = FileBundleLoader.KIND_ONE; kind <= FileBundleLoader.KIND_FIVE; kind++)
			FileBundleLoader.loadBundle(kind);
		screen.drawStatus(90, "", false);
		SpriteFrame.init(TEXTURE_COUNT, this);
		screen.drawIdle();
		// Cleared so that mouse presses are ignored until another overlay is set.
		overlay = null;
	}

	private void connect() {
		// Any IOException, such as a refused connection or an unknown host, leaves server null and
		// marks the client offline; flush then drops queued bytes.
		try {
			server = new Socket(System.getProperty("gameclient.host", "localhost"),
					Integer.getInteger("gameclient.port", DEFAULT_PORT)).getOutputStream();
		} catch (IOException refused) {
			offline = true;
		}
	}

	private void run() {
		while (true) {
			drawFrame();
			try {
				// Drawing time adds to this 20 ms sleep, so there are at most about 50 frames a
				// second.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt ends the loop, and main then returns.
				return;
			}
		}
	}

	void drawFrame() {
		// Both buffers are cleared each frame, so nothing from the previous frame shows through.
		Arrays.fill(pixelBuffer.pixels, 0);
		pixelBuffer.clearDepth();
		if (openInterfaceId == 51000)
			drawExchange();
		CacheChecker.showCacheDialog();
		drawMenu();
		for (int line = 0; line < messages.length; line++) {
			if (messages[line] != null)
				font.drawString(messages[line], 10, 430 + line * font.lineHeight, 0xffff00, 1);
		}
		font.drawString(inputLine, 10, 495, 0xffffff, 1);
		Graphics graphics = getCanvas().getGraphics();
		if (graphics != null) {
			// Recorded each frame so that isDrawable and mouseMoved's offset see the canvas size,
			// never less than 765 by 503.
			screenWidth = Math.max(getCanvas().getWidth(), width);
			screenHeight = Math.max(getCanvas().getHeight(), height);
			pixelBuffer.drawLetterboxed(0, graphics, 0);
			graphics.dispose();
		}
		// Runs even when the canvas has no graphics, so queued bytes still go out.
		flush();
	}

	private void drawExchange() {
		// Six offer boxes sit in a 3 by 2 grid, 230 apart across and 150 down: box 4 is at (310,
		// 230) and uses widgets 51011 and 51012.
		for (int box = 0; box < 6; box++) {
			int x = 80 + box % 3 * 230;
			int y = 80 + box / 3 * 150;
			HudPanel.drawItemPanel(this, Widget.widgets[51003 + box * 2], x, y);
			HudPanel.drawItemPanel(this, Widget.widgets[51004 + box * 2], x, y);
		}
		int y = 340;
		for (int id : TEXT_WIDGETS) {
			Widget widget = Widget.widgets[id];
			widget.font.drawString(widget.text, 80, y, 0xff981f, 1);
			// Each text line moves down by the height of its own widget's font.
			y += widget.font.lineHeight;
		}
	}

	private void drawMenu() {
		int y = 20;
		for (MenuEntry entry : menu) {
			Dimension size = entry.getDimension();
			// Each row is a translucent black box (alpha 160) at x 615, and rows are stacked by
			// each entry's own height.
			Draw2D.fillRect(615, y, size.width, size.height, 0, 160);
			// The key code is shown as a char, which gives the letter itself for VK_A to VK_Z.
			smallFont.drawString((char) entry.getShortcutKey() + " " + entry.getName(), 617, y + size.height - 2, 0xffffff, 0);
			y += size.height;
		}
	}

	/** A key opens the entry's options, or for a leaf sends its index; Escape returns to the root. */
	synchronized void pressKey(int keyCode) {
		if (keyCode == KeyEvent.VK_ESCAPE) {
			menu = rootMenu();
			return;
		}
		for (MenuEntry entry : menu) {
			// The first entry whose key matches wins; any later entry with the same key is never
			// reached.
			if (entry.getShortcutKey() != keyCode)
				continue;
			MenuEntry[] options = entry.getOptions();
			// An entry with options opens them as the new menu and sends nothing.
			if (options != null) {
				menu = options;
				return;
			}
			// An entry that reaches this point must return at least two index values from
			// getIndex.
			int[] index = entry.getIndex();
			// Queues 9 bytes: index {19, 5} becomes D2 00 00 00 13 00 00 00 05, which the next
			// flush sends.
			outBuffer.writeOpcode(MENU_OPCODE);
			outBuffer.writeInt(index[0]);
			outBuffer.writeInt(index[1]);
			// After a choice is sent, the menu returns to the top level.
			menu = rootMenu();
			return;
		}
	}

	/** Sends outBuffer's bytes to the game server; offline they are dropped. */
	synchronized void flush() {
		// Nothing is written when the client is offline or when nothing is queued.
		if (server != null && outBuffer.position > 0) {
			try {
				server.write(outBuffer.buffer, 0, outBuffer.position);
				server.flush();
			} catch (IOException e) {
				// A failed write switches the client offline; with server null, later flushes only
				// reset the buffer.
				offline = true;
				server = null;
			}
		}
		// The buffer is reset even when nothing was sent, so offline bytes never pile up across
		// frames.
		outBuffer.position = 0;
	}

	@Override
	public void request(int archive, int id) {
		// archive must be 0 to 5; get returns null for an id that was never put.
		SpriteFrame.decode(id, archives[archive].get(id));
	}

	/** Copies the file at gameclient.cacheUrl into the cache folder, then loads again. */
	public void updateCache() throws IOException {
		URLConnection connection = new URL(System.getProperty("gameclient.cacheUrl")).openConnection();
		CircleTimerPanel timer = new CircleTimerPanel();
		overlay = timer;
		timer.layout();
		// getContentLengthLong gives -1 when the server sends no length; percent then stays 0 and
		// remaining stays -1.
		Stats.bytesTotal = connection.getContentLengthLong();
		Stats.bytesDone = 0;
		// The file is saved under the last segment of the URL's path, in the cache root folder,
		// which is created if missing.
		String name = new File(connection.getURL().getPath()).getName();
		new File(CachePaths.getRoot()).mkdirs();
		long started = System.currentTimeMillis();
		try (InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(CachePaths.getBasePath() + name)) {
			byte[] chunk = new byte[4096];
			int read;
			while ((read = in.read(chunk)) != -1) {
				out.write(chunk, 0, read);
				Stats.bytesDone += read;
				long elapsed = System.currentTimeMillis() - started;
				// For example, 3,000,000 of 12,000,000 bytes gives 25 percent.
				int percent = Stats.bytesTotal > 0 ? (int) (Stats.bytesDone * 100 / Stats.bytesTotal) : 0;
				// Extrapolates the average rate: if 3,000,000 bytes took 4,000 ms, the remaining
				// 9,000,000 give 9,000,000 * 4000 / 3,000,000 / 1000 = 12 seconds.
				timer.remaining = Stats.bytesTotal > 0 ? (int) ((Stats.bytesTotal - Stats.bytesDone) * elapsed / Stats.bytesDone / 1000) : -1;
				timer.drawStatus(percent, name, false);
			}
		}
		timer.drawIdle();
		// Everything is reloaded so the new file is read; load replaces overlay with its own
		// progress screen.
		load();
	}

	public void printMessage(String message) {
		// Drops the oldest message at index 0 and puts the new one last, keeping five slots.
		System.arraycopy(messages, 1, messages, 0, messages.length - 1);
		messages[messages.length - 1] = message;
	}

	/**
	 * 25,000,000 shows as 25M, 250,000 as 250K and 99,999 unchanged; division truncates, so
	 * 1,999,999 shows as 1999K.
	 */
	public String formatAmount(long amount) {
		if (amount >= 10000000L)
			return amount / 1000000L + "M";
		if (amount >= 100000L)
			return amount / 1000L + "K";
		return String.valueOf(amount);
	}

	/**
	 * Uses the same thresholds as formatAmount: yellow below 100,000, white below ten million,
	 * green from ten million up.
	 */
	public int getAmountColor(int amount) {
		if (amount >= 10000000)
			return 0x00ff80;
		if (amount >= 100000)
			return 0xffffff;
		return 0xffff00;
	}

	public void openInterface(int id) {
		openInterfaceId = id;
	}

	public boolean isUnlocked() {
		return false;
	}

	public boolean isDrawable() {
		// True once the canvas is larger than the 765 by 503 view in either direction.
		return screenWidth > viewWidth || screenHeight > viewHeight;
	}

	/**
	 * All four bounds are inclusive and in view coordinates, after mouseMoved's centring offset.
	 */
	public boolean isMouseInside(int x1, int x2, int y1, int y2) {
		return mouseX >= x1 && mouseX <= x2 && mouseY >= y1 && mouseY <= y2;
	}

	/** The sprite whose entry name is the names joined, or null. */
	public Sprite loadSprite(String[] names) {
		// Names are joined with no separator, so {"a", "b"} matches an entry named ab; the first
		// match wins, and its id indexes SpriteCache.sprites.
		String name = String.join("", names);
		for (CacheEntry entry : SpriteCache.entries) {
			if (entry.getName().equals(name))
				return SpriteCache.sprites[entry.getId()];
		}
		return null;
	}

	public CacheSettings getCacheSettings() {
		return cacheSettings;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	public String getLastLogin() {
		return "";
	}

	public String getLastServer() {
		return System.getProperty("gameclient.host", "localhost");
	}
}
