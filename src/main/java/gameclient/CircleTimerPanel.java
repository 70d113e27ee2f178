/*
 * Draws a progress screen: a canvas-wide vertical gradient with a ring whose drawn size and
 * position come from layout(), plus centred text lines. The layout method must run before either
 * draw method, because it sets the default size and position they read. drawStatus shows progress,
 * byte counts and remaining time, while drawIdle shows the ring at 100 with two fixed lines. Mouse
 * clicks sent to advance change the shared palette index, which drawRing reads on every frame.
 */
package gameclient;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;

public final class CircleTimerPanel extends Overlay {

    @Override
    public final void layout() {
        // Nothing is set up until the client singleton exists, so calling a draw method before
        // this succeeds would find position and size still null.
        if (GameClient.getInstance() == null) return;
        if (size == null) size = new Dimension(180, 180);
        // The ring is drawn at twice size, so size acts as a radius. For example, with width 800
        // the left edge is 400 - 180 + 5 = 225 and the 360-pixel circle spans 225 to 585.
        if (position == null)
            position = new Point(GameClient.getInstance().width / 2 - (int) size.getWidth() + 5, GameClient.getInstance().height / 2 - (int) size.getHeight() + 25);
        Graphics2D graphics2d = getGraphics2D();
        graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
    }

    @Override
    public final void drawStatus(int progressPercent, String label, boolean idle) {
        Graphics2D graphics2d = getGraphics2D();
        graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        drawRing(graphics2d, progressPercent);
        Font labelFont = new Font(strings[8], Font.BOLD, 16);
        FontMetrics labelFontMetrics = GameClient.getInstance().getCanvas().getFontMetrics(labelFont);
        String message = strings[6] + label + strings[1] + progressPercent + "";
        int fontHeight = labelFontMetrics.getHeight();
        // Because size holds half the drawn height, this starts the first line near the ring's
        // vertical centre, one font height up plus 5 pixels.
        int textY = (int) (position.getY() + size.getHeight()) - fontHeight + 5;
        drawCenteredText(graphics2d, message, labelFont, Color.white, Client.getInstance().width, textY);
        Font detailFont = new Font(strings[8], Font.PLAIN, 13);
        FontMetrics detailFontMetrics = GameClient.getInstance().getCanvas().getFontMetrics(detailFont);
        textY += 2 * fontHeight;
        // Done bytes are formatted as a fraction of a million, but total bytes use integer
        // division. For example, 2,500,000 total prints as 2.
        message = strings[4] + percentFormat.format(Stats.bytesDone / 1000000.0D)
            + strings[5] + Stats.bytesTotal / 1000000L + strings[0];
        drawCenteredText(graphics2d, message, detailFont, Color.white, Client.getInstance().width, textY);
        textY += detailFontMetrics.getHeight() + 2;
        // A remaining value of -1 selects a fixed message in place of the number.
        message = getRemaining() == -1 ? strings[7] : strings[3] + getRemaining() + strings[2];
        drawCenteredText(graphics2d, message, detailFont, Color.white, Client.getInstance().width, textY);
        drawOutline(graphics2d, Color.white, Color.white);
        drawBorder(graphics2d, Color.white);
        present(graphics2d);
    }

    @Override
    public final void advance(int x, int y, int button) {
        // The right button resets to the first palette, the left button cycles through them, and
        // other buttons leave the index alone. With 8 palettes, index 7 wraps to 0.
        if (button == MouseEvent.BUTTON3) paletteIndex = 0;
        else if (button == MouseEvent.BUTTON1) paletteIndex = paletteIndex + 1 >= palettes.length ? 0 : paletteIndex + 1;
    }

    @Override
    public final void drawIdle() {
        Graphics2D graphics2d = getGraphics2D();
        graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        drawRing(graphics2d, 100);
        Font labelFont = new Font(strings[8], Font.BOLD, 16);
        FontMetrics labelFontMetrics = GameClient.getInstance().getCanvas().getFontMetrics(labelFont);
        String message = strings[9];
        int fontHeight = labelFontMetrics.getHeight();
        // The text starts 10 pixels lower than the status layout, and no outline or border is
        // drawn afterwards.
        int textY = (int) (position.getY() + size.getHeight()) - fontHeight + 10;
        drawCenteredText(graphics2d, message, labelFont, Color.white, Client.getInstance().width, textY);
        Font detailFont = new Font(strings[8], Font.PLAIN, 13);
        textY += 2 * fontHeight;
        message = strings[10];
        drawCenteredText(graphics2d, message, detailFont, Color.white, Client.getInstance().width, textY);
        present(graphics2d);
    }

    /**
     * Paints the whole frame, background included, so callers draw their text only after it.
     */
    private void drawRing(Graphics2D g2d, int progress) {
        Color startColor = palettes[paletteIndex][0];
        Color endColor = palettes[paletteIndex][1];
        // The gradient ends at one and a half times the height minus 150. For example, a height of
        // 600 ends it at y 750.
        GradientPaint gradient = new GradientPaint(0.0F, 0.0F, startColor, 0.0F, Client.getInstance().height + Client.getInstance().height / 2 - 150, endColor);
        g2d.setPaint(gradient);
        g2d.fillRect(0, 0, Client.getInstance().width + 5, Client.getInstance().height + 25);
        float x = (float) position.getX();
        float y = (float) position.getY();
        float w = (float) size.getWidth() * 2.0F;
        float h = (float) size.getHeight() * 2.0F;
        Color circleColor = palettes[paletteIndex][2];
        int circleOffset = 30;
        // Past 10 pixels the fill keeps the darker colour, so only the top edge of the circle is
        // shaded.
        g2d.setPaint(new GradientPaint(0.0F, 0.0F, circleColor, 0.0F, 10.0F, circleColor.darker()));
        g2d.fill(new Ellipse2D.Double(x, y, w, h));
        g2d.setPaint(gradient);
        // Refilling a circle inset by 30 pixels with the background gradient leaves a 30-pixel
        // ring.
        g2d.fill(new Ellipse2D.Double((double) x + circleOffset, (double) y + circleOffset, (double) w - 2 * circleOffset, (double) h - 2 * circleOffset));
        // The angle comes from a percentage, so 25 gives 90 degrees and 100 gives 360.
        int arcAngle = progress * 360 / 100;
        // The pie starts at the top and is 4 pixels larger on every side, and it is filled with
        // the background gradient. The swept part of the ring is therefore painted over, and at
        // 100 the whole ring is covered.
        Arc2D arc = new Arc2D.Double(x - 4.0D, y - 4.0D, w + 8.0D, h + 8.0D, 90.0D, arcAngle, Arc2D.PIE);
        g2d.setStroke(new BasicStroke(8.0F));
        g2d.setPaint(gradient);
        g2d.fill(arc);
    }

    /**
     * Half the drawn ring's width and height, set by layout.
     */
    private Dimension size;

    /**
     * Top-left corner of the ring's bounding box.
     */
    private Point position;

    /**
     * Row of palettes used for drawing, kept within the array by advance.
     */
    private int paletteIndex;

    /**
     * Each row holds the background start colour, the background end colour and the ring colour,
     * in that order.
     */
    private static final Color[][] palettes;

    private static final DecimalFormat percentFormat;

    private static final String[] strings;

    static {
        // Decodes the XOR-obfuscated string table.
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "" };
        // Each character is XORed with one of five keys chosen by its position modulo 5.
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] outcome = encoded[index].toCharArray();
            int length = outcome.length;
            for (int subindex = 0; length > subindex; subindex++) {
                int key;
                switch (subindex % 5) {
                    case 0: key = 56;
                        break;
                    case 1: key = 75;
                        break;
                    case 2: key = 61;
                        break;
                    case 3: key = 101;
                        break;
                    default: key = 68;
                        break;
                }
                outcome[subindex] = (char) (key ^ outcome[subindex]);
            }
            decoded[index] = new String(outcome).intern();
        }
        strings = decoded;
        palettes = new Color[][]{
            {Color.black, Color.gray, Color.white},
            {Color.red, Color.black, new Color(0, 0, 0, 175)},
            {
                new Color(15, 95, 125), new Color(27, 189, 117),
                new Color(28, 121, 74)
            },
            {
                new Color(67, 228, 241), new Color(154, 74, 181), new Color(174, 74, 181)
            },
            {
                new Color(71, 96, 141), Color.black, new Color(156, 147, 200)
            },
            {
                new Color(255, 113, 28), Color.black, new Color(255, 200, 34)
            },
            {
                new Color(30, 151, 0), new Color(0, 30, 0), new Color(105, 249, 0)
            },
            {
                new Color(255, 83, 169), new Color(136, 0, 68), new Color(118, 1, 135)
            }
        };
        // Built last because its pattern comes from the table above.
        percentFormat = new DecimalFormat(strings[11]);
    }

}
