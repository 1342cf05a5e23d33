/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.entity;

public interface Wolf extends LivingEntity {
	void setOwner(AnimalTamer tamer);

	void setBaby();
}
