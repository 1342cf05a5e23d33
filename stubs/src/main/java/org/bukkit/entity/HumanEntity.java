/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's HumanEntity is also an InventoryHolder and Permissible; this stub's is neither, so
 * permissions come only through CommandSender.
 */
public interface HumanEntity extends LivingEntity, AnimalTamer {
	InventoryView openInventory(Inventory inventory);

	void closeInventory();

	ItemStack getItemInHand();
}
