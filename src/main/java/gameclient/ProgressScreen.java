/*
 * Paints the loading screen onto the overlay's graphics. layout turns on antialiasing and clears
 * to black. drawStatus clears, then draws a blue bar filled in proportion to a progress value and
 * a centred line about what remains. drawIdle draws the same bar full, with a line ending in the
 * cache base path. advance does nothing.
 */
package gameclient;

import java.awt.Font;

/**
 * @brief Class that describes the load and progress screen
 */
public final class ProgressScreen extends Overlay
{
	@Override
	public void advance(int x, int y, int button)
	{
	}

	/**
	 * @brief Draws the progress screen
	 * @param progress progress shown by the bar
	 * @param label not used by this screen
	 * @param idle not used by this screen
	 */
	@Override
	public void drawStatus(int progress, String label, boolean idle)
	{
		boolean state = Overlay.overlayFlag;
		java.awt.Graphics2D graphics = this.getGraphics2D();
		graphics.setColor(java.awt.Color.black);
		// The fill runs 5 pixels past the client width and 25 past its height, so the whole client
		// area is black before the bar is drawn.
		graphics.fillRect(0, 0, Client.getInstance().width + 5, Client.getInstance().height + 25);
		
		Font font = new Font(strings[1], Font.PLAIN, 13);
		java.awt.FontMetrics fontMetrics = Client.getInstance().getCanvas().getFontMetrics(font);
		java.awt.Color barColor = new java.awt.Color(0, 162, 232);
		
		int barY = Client.getInstance().height / 2 + 10;
		graphics.setColor(barColor);
		// The 304-by-34 outline starts 152 left of centre, leaving a 2-pixel gap around the
		// 300-by-30 track that starts 150 left of centre.
		graphics.drawRect(Client.getInstance().width / 2 - 152, barY, 304, 34);
		// Each progress unit is 3 pixels, so 100 fills the track. A progress of 40 fills 120
		// pixels.
		graphics.fillRect((Client.getInstance().width / 2 - 150), barY + 2, progress * 3, 30);
		
		graphics.setColor(java.awt.Color.black);
		// Blacks the rest of the track. At progress 40 it starts 30 left of centre and is 180
		// wide. Above 100 the width turns negative and nothing is filled.
		graphics.fillRect((Client.getInstance().width / 2 - 150 + progress * 3), barY + 2, 300 - progress * 3, 30);
		
		graphics.setFont(font);
		graphics.setColor(java.awt.Color.white);
		
		String progressValue;
		// A remaining value of -1 selects a fixed message. Any other value is placed between two
		// table strings.
		if(this.getRemaining() == -1)
			progressValue = strings[4];
		else
			progressValue = strings[3] + this.getRemaining() + strings[2];
		
		// Centres the text by its measured width, shifted 5 pixels right, with its baseline 22
		// below the bar top.
		graphics.drawString(progressValue, (Client.getInstance().width - fontMetrics.stringWidth(progressValue)) / 2 + 5, barY + 22);
		
		// Outline and border are drawn after the bar and text so they lie over them, and present
		// is called last.
		drawOutline(graphics, java.awt.Color.white, java.awt.Color.white);
		drawBorder(graphics, java.awt.Color.white);
		present(graphics);
		
		if(Flags.flagsEnabled)
			Overlay.overlayFlag = !state;
	}

	/**
	 * @brief Enables antialiasing and clears the screen
	 */
	@Override
	public void layout()
	{
		java.awt.Graphics2D graphics = this.getGraphics2D();
		graphics.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
		graphics.setColor(java.awt.Color.black);
		graphics.fillRect(0, 0, Client.getInstance().width + 5, Client.getInstance().height + 25);
	}

	/**
	 * @brief
	 * Draws the idle progress screen
	 * Draws a full progress bar followed by the base path
	 */
	@Override
	public void drawIdle()
	{
		java.awt.Graphics2D graphics = this.getGraphics2D();
		graphics.setColor(java.awt.Color.black);
		graphics.fillRect(0, 0, Client.getInstance().width + 5, Client.getInstance().height + 25);
		
		Font font = new Font(strings[1], Font.PLAIN, 13);
		java.awt.FontMetrics fontMetrics = Client.getInstance().getCanvas().getFontMetrics(font);
		java.awt.Color barColor = new java.awt.Color(0, 162, 232);
		
		int barY = Client.getInstance().height / 2 + 10;
		graphics.setColor(barColor);
		graphics.drawRect((Client.getInstance().width / 2 - 152), barY, 304, 34);
		graphics.fillRect((Client.getInstance().width / 2 - 150), (barY + 2), 300, 30);
		
		graphics.setColor(java.awt.Color.black);
		// The track is always full here, so this black strip has zero width.
		graphics.fillRect((Client.getInstance().width / 2 - 150 + 300), (barY + 2), 0, 30);
		
		graphics.setFont(font);
		graphics.setColor(java.awt.Color.white);
		
		String progressValue = strings[0] + CachePaths.getBasePath();
		
		graphics.drawString(progressValue, (Client.getInstance().width - fontMetrics.stringWidth(progressValue)) / 2 + 5, barY + 22);
		
		drawOutline(graphics, java.awt.Color.white, java.awt.Color.white);
		drawBorder(graphics, java.awt.Color.white);
		present(graphics);
	}
	
	private static final String[] strings;

	
	/**
	 * Five passes fill the table. The first sees oldPtr -1 and stores index 0, each later pass
	 * stores the next index, and the pass that stores index 4 exits. ptr is reset after each pass
	 * because the inner loop reuses it as the character position.
	 */
	static
	{
		String[] s = new String[5];
		String str = "";
		int ptr = -1;
		decode:
		for(;;)
		{
			int oldPtr = ptr;
			String old = str;
			char[] charArray = old.toCharArray();
			int ptrMax;
			for(ptrMax = charArray.length - 0, ptr = 0; ptrMax > ptr; ++ptr)
			{
				char c = charArray[ptr];
				char newC = 0;
				switch(ptr % 5)
				{
					case 0:
						newC = (char)(c ^ 0x5f);
						break;
					case 1:
						newC = (char)(c ^ 0x35);
						break;
					case 2:
						newC = (char)(c ^ 0x10);
						break;
					case 3:
						newC = (char)(c ^ 0x2d);
						break;
					default:
						newC = (char)(c ^ 0x37);
						break;
				}
				charArray[ptr] = newC;
			}
			String newStr = new String(charArray).intern();
			String fStr = newStr;
			switch(oldPtr)
			{
				case 0:
					s[1] = fStr;
					s[2] = "";
					str = s[2];
					ptr = 1;
					continue;
				case 1:
					s[2] = fStr;
					s[3] = "";
					str = s[3];
					ptr = 2;
					continue;
				case 2:
					s[3] = fStr;
					s[4] = "";
					str = s[4];
					ptr = 3;
					continue;
				case 3:
					s[4] = fStr;
					break decode;
			}
			s[0] = fStr;
			s[1] = "";
			str = s[1];
			ptr = 0;
		}
		strings = s;
	}
}
