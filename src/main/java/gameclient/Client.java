/*
 * Opens a fixed 765 by 503 window around one AWT canvas and keeps the newest instance in a static
 * field, which getInstance returns.
 */
package gameclient;

import java.awt.Canvas;
import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * The window: a frame holding the canvas that everything is drawn on.
 */
public class Client extends JFrame {

	private static final long serialVersionUID = 1L;

	public static int loopFlag;

	public static int mode;

	public static int gate;

	private static Client instance;

	public final int width = 765;

	public final int height = 503;

	public boolean offline;

	private final Canvas canvas = new Canvas();

	public Client() {
		// This is set in Client's constructor, so subclass field initialisers, which run
		// afterwards, already see this object through getInstance.
		instance = this;
		canvas.setPreferredSize(new Dimension(width, height));
		// With focus traversal keys off, Tab reaches the canvas's key listeners instead of moving
		// focus.
		canvas.setFocusTraversalKeysEnabled(false);
		add(canvas);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
		canvas.requestFocus();
	}

	public static Client getInstance() {
		return instance;
	}

	public JFrame getFrame() {
		return this;
	}

	public Canvas getCanvas() {
		return canvas;
	}
}
