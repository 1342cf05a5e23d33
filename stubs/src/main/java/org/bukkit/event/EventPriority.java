/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
