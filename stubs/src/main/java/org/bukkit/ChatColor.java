/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit;

public enum ChatColor {
	BLACK('0');
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
