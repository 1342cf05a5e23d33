/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit;

public class Location {
	private final World world;

	public Location(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}
}
