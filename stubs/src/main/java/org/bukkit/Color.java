/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit;

/**
 * Unlike Bukkit's Color, this stub does not override equals or hashCode, so two colours with equal
 * channels compare unequal.
 */
public final class Color {
	public static final Color AQUA = fromRGB(0x00, 0xFF, 0xFF), BLACK = fromRGB(0x00, 0x00, 0x00),
			BLUE = fromRGB(0x00, 0x00, 0xFF), GRAY = fromRGB(0x80, 0x80, 0x80), GREEN = fromRGB(0x00, 0x80, 0x00),
			LIME = fromRGB(0x00, 0xFF, 0x00), MAROON = fromRGB(0x80, 0x00, 0x00), NAVY = fromRGB(0x00, 0x00, 0x80),
			OLIVE = fromRGB(0x80, 0x80, 0x00), ORANGE = fromRGB(0xFF, 0xA5, 0x00), PURPLE = fromRGB(0x80, 0x00, 0x80),
			RED = fromRGB(0xFF, 0x00, 0x00), SILVER = fromRGB(0xC0, 0xC0, 0xC0), TEAL = fromRGB(0x00, 0x80, 0x80),
			WHITE = fromRGB(0xFF, 0xFF, 0xFF), YELLOW = fromRGB(0xFF, 0xFF, 0x00);
	private final int red, green, blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public static Color fromRGB(int red, int green, int blue) {
		if ((red | green | blue) >> 8 != 0) {
			throw new IllegalArgumentException("colour channel out of 0-255: " + red + "," + green + "," + blue);
		}
		return new Color(red, green, blue);
	}

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}
}
