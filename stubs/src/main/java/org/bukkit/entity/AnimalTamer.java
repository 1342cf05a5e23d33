/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.entity;

import java.util.UUID;

public interface AnimalTamer {
	String getName();

	UUID getUniqueId();
}
