/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event implements Cancellable {
	private final Entity entity;
	private final DamageCause cause;
	private boolean cancelled;

	/**
	 * Bukkit's constructor also takes a damage amount, and its DamageCause has many more values
	 * than these two.
	 */
	public EntityDamageEvent(Entity damagee, DamageCause cause) {
		this.entity = damagee;
		this.cause = cause;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public enum DamageCause {
		ENTITY_ATTACK, PROJECTILE
	}
}
