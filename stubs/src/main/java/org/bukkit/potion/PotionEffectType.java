/* Stand-in for Bukkit 1.8.8's API (stubs/). */
package org.bukkit.potion;

public abstract class PotionEffectType {
	/**
	 * Only INVISIBILITY is defined in this stub; Bukkit has many more types.
	 */
	public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY") {
	};
	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
