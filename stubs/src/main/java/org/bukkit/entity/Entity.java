/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Declares ten of Bukkit's many Entity methods.
 */
public interface Entity {
	UUID getUniqueId();

	EntityType getType();

	Location getLocation();

	World getWorld();

	void remove();

	Entity getVehicle();

	boolean setPassenger(Entity passenger);

	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);
}
