/* Stand-in for a Bukkit server (stubs/). */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

/** Starts visible, of normal size, with a base plate and no arms. */
public class StandinArmorStand extends StandinEntity implements ArmorStand {
	private boolean small, arms, basePlate = true, visible = true;
	private final Map<String, ItemStack> equipment = new LinkedHashMap<>();

	StandinArmorStand(StandinWorld world) {
		super(world, EntityType.ARMOR_STAND);
	}

	public boolean isSmall() {
		return small;
	}

	public void setSmall(boolean small) {
		this.small = small;
	}

	public boolean hasArms() {
		return arms;
	}

	public void setArms(boolean arms) {
		this.arms = arms;
	}

	public boolean hasBasePlate() {
		return basePlate;
	}

	public void setBasePlate(boolean basePlate) {
		this.basePlate = basePlate;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * The given stack itself is kept here, so later changes to it show on the stand; Bukkit copies
	 * the item into the entity's equipment.
	 */
	public void setHelmet(ItemStack item) {
		equipment.put("helmet", item);
	}

	public void setChestplate(ItemStack item) {
		equipment.put("chestplate", item);
	}

	public void setLeggings(ItemStack item) {
		equipment.put("leggings", item);
	}

	public void setBoots(ItemStack item) {
		equipment.put("boots", item);
	}

	public void setItemInHand(ItemStack item) {
		equipment.put("hand", item);
	}

	@Override
	void describe(StringBuilder line) {
		line.append(small ? " small" : "").append(arms ? " arms" : "").append(basePlate ? "" : " no-baseplate");
		line.append(visible ? " visible" : " invisible");
		for (Map.Entry<String, ItemStack> piece : equipment.entrySet()) {
			line.append(' ').append(piece.getKey()).append('=').append(piece.getValue());
		}
	}
}
