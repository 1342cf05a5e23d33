/* Stand-in for a Bukkit server (stubs/). */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;

/** An entity of the world, known to the console by its id. */
public abstract class StandinEntity implements LivingEntity {
	private final UUID uniqueId = UUID.randomUUID();
	private final EntityType type;
	final StandinWorld world;
	final int id;
	private String customName;
	private boolean customNameVisible;
	private StandinEntity vehicle, passenger;
	private final List<PotionEffect> effects = new ArrayList<>();

	StandinEntity(StandinWorld world, EntityType type) {
		this.world = world;
		this.type = type;
		this.id = world.add(this);
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		// Every entity here reports the world's spawn point, whereas Bukkit gives each entity its
		// own position.
		return world.spawn;
	}

	public World getWorld() {
		return world;
	}

	public void remove() {
		world.entities.remove(this);
		if (vehicle != null) {
			vehicle.passenger = null;
		}
		setPassenger(null);
		vehicle = null;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public boolean setPassenger(Entity entity) {
		if (passenger != null) {
			passenger.vehicle = null;
		}
		passenger = (StandinEntity) entity;
		if (passenger != null) {
			passenger.vehicle = this;
		}
		return true;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		// The force flag is ignored and a second effect of the same type is simply added; Bukkit
		// returns false without force when that type is already active.
		return effects.add(effect);
	}

	/** The line `list` prints: id, type, name and the facts that the plug-in sets. */
	@Override
	public String toString() {
		StringBuilder line = new StringBuilder("#" + id + " " + type);
		if (customName != null) {
			line.append(" name=\"").append(customName).append(customNameVisible ? "\"" : "\" (hidden)");
		}
		describe(line);
		for (int i = 0; i < effects.size(); i++) {
			line.append(i == 0 ? " effects=" : ",").append(effects.get(i).getType().getName());
		}
		if (vehicle != null) {
			line.append(" vehicle=#").append(vehicle.id);
		}
		if (passenger != null) {
			line.append(" passenger=#").append(passenger.id);
		}
		return line.toString();
	}

	abstract void describe(StringBuilder line);
}
