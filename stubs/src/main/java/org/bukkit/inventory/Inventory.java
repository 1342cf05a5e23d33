/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.inventory;

public interface Inventory {
	String getName();

	int getSize();

	void setItem(int index, ItemStack item);

	ItemStack getItem(int index);
}
