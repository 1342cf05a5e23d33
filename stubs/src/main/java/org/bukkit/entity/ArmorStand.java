/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ArmorStand extends LivingEntity {
	boolean isSmall();

	void setSmall(boolean small);

	boolean hasArms();

	void setArms(boolean arms);

	boolean hasBasePlate();

	void setBasePlate(boolean basePlate);

	void setVisible(boolean visible);

	/**
	 * Unlike Bukkit's ArmorStand, this stub has no getters for equipment or visibility.
	 */
	void setHelmet(ItemStack item);

	void setChestplate(ItemStack item);

	void setLeggings(ItemStack item);

	void setBoots(ItemStack item);

	void setItemInHand(ItemStack item);
}
