/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.inventory;

public abstract class InventoryView {
}
