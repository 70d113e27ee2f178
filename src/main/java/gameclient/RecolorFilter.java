/*
 * Image filter that replaces each pixel whose RGB, alpha ignored, equals the given colour with 0,
 * fully transparent; other pixels pass unchanged.
 */
package gameclient;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Makes one colour clear.
 */
public final class RecolorFilter extends RGBImageFilter {

	private final int colour;

	public RecolorFilter(Color colour) {
		this.colour = colour.getRGB() & 0xffffff;
		canFilterIndexColorModel = true;
	}

	@Override
	public int filterRGB(int x, int y, int rgb) {
		return (rgb & 0xffffff) == colour ? 0 : rgb;
	}
}
