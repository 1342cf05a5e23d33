/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
}
