/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, PLAYER, WOLF
}
