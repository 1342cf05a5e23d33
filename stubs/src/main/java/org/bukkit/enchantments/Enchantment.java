/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.enchantments;

public abstract class Enchantment {
	/**
	 * Only this enchantment is defined in this stub; Bukkit's Enchantment has many more.
	 */
	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL") {
	};
	private final String name;

	protected Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
