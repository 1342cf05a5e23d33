/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerInteractAtEntityEvent extends Event implements Cancellable {
	private final Player player;
	private final Entity rightClicked;
	private boolean cancelled;

	/**
	 * Bukkit's event also takes the clicked position and extends PlayerInteractEntityEvent; this
	 * stub drops both.
	 */
	public PlayerInteractAtEntityEvent(Player player, Entity rightClicked) {
		this.player = player;
		this.rightClicked = rightClicked;
	}

	public Player getPlayer() {
		return player;
	}

	public Entity getRightClicked() {
		return rightClicked;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
