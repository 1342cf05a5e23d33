/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
	boolean addPotionEffect(PotionEffect effect, boolean force);
}
