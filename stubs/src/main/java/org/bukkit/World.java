/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {
	List<Entity> getEntities();

	Entity spawnEntity(Location loc, EntityType type);
}
