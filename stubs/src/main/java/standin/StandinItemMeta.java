/* Stand-in for a Bukkit server (stubs/). */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/** The meta of an item: its display name and enchantments; Leather adds the colour. */
public class StandinItemMeta implements ItemMeta {
	public String displayName;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public void setDisplayName(String name) {
		displayName = name;
	}

	/**
	 * Ignores ignoreLevelRestriction and always returns true, whereas Bukkit refuses a level
	 * outside the enchantment's range unless told to ignore it, and returns false when nothing
	 * changed.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		enchants.put(ench, level);
		return true;
	}

	@Override
	public StandinItemMeta clone() {
		try {
			StandinItemMeta copy = (StandinItemMeta) super.clone();
			copy.enchants = new LinkedHashMap<>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** +ENCHANTMENT for each enchantment. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (Enchantment ench : enchants.keySet()) {
			text.append('+').append(ench.getName());
		}
		return text.toString();
	}

	public static class Leather extends StandinItemMeta implements LeatherArmorMeta {
		private Color color = Color.fromRGB(0xA0, 0x65, 0x40);

		public Color getColor() {
			return color;
		}

		public void setColor(Color color) {
			this.color = color;
		}

		@Override
		public String toString() {
			return String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue()) + super.toString();
		}
	}
}
