/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit;

/**
 * Only the materials listed here exist, so other real names give null from getMaterial in this
 * stub.
 */
public enum Material {
	AIR, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS, FIREWORK_CHARGE, INK_SACK, LEATHER_HELMET,
	LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS, NETHER_STAR, STAINED_GLASS_PANE;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
