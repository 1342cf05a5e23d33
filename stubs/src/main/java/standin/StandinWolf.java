/* Stand-in for a Bukkit server (stubs/). */
package standin;

import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Wolf;

/** Starts adult and untamed. */
public class StandinWolf extends StandinEntity implements Wolf {
	private AnimalTamer owner;
	private boolean baby;

	StandinWolf(StandinWorld world) {
		super(world, EntityType.WOLF);
	}

	public void setOwner(AnimalTamer tamer) {
		// Only stores the owner, while Bukkit also tames the wolf.
		owner = tamer;
	}

	public void setBaby() {
		baby = true;
	}

	@Override
	void describe(StringBuilder line) {
		line.append(owner != null ? " owner=" + owner.getName() : "").append(baby ? " baby" : "");
	}
}
