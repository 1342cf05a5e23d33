/* Stand-in for a Bukkit server (stubs/). */
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A player at the spawn, with the permissions it joined with, the messages it got and its open inventory. */
public class StandinPlayer extends StandinEntity implements Player {
	private final String name;
	private final Collection<String> permissions;
	public final List<String> messages = new ArrayList<>();
	public StandinInventory open;
	public ItemStack hand = new ItemStack(Material.AIR);

	StandinPlayer(StandinWorld world, String name, Collection<String> permissions) {
		super(world, EntityType.PLAYER);
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	/**
	 * Only the exact names given at join count here, while Bukkit also grants a permission not set
	 * on the player when its default allows it, as it does for operators.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public InventoryView openInventory(Inventory inventory) {
		open = (StandinInventory) inventory;
		System.out.println("[" + name + " opens " + open + "]" + open.slots());
		return new InventoryView() {
		};
	}

	public void closeInventory() {
		if (open != null) {
			System.out.println("[" + name + " closes " + open + "]");
			open = null;
		}
	}

	public ItemStack getItemInHand() {
		return hand;
	}

	@Override
	void describe(StringBuilder line) {
		line.append(" player=").append(name);
	}
}
