/* Stand-in for a Bukkit server (stubs/). */
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Keeps the very stacks it is given, so a change to a clicked stack shows in its slot. */
public class StandinInventory implements Inventory {
	private final String title;
	private final ItemStack[] items;

	StandinInventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	/** Each filled slot as " SLOT=ITEM". */
	String slots() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text.append(' ').append(i).append('=').append(items[i]);
			}
		}
		return text.toString();
	}

	@Override
	public String toString() {
		return '"' + title + '"';
	}
}
