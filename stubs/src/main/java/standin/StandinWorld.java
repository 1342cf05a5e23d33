/* Stand-in for a Bukkit server (stubs/). */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** The one world: its spawn and its entities, numbered from 1 in the order they came. */
public class StandinWorld implements World {
	final Location spawn = new Location(this);
	final List<StandinEntity> entities = new ArrayList<>();
	private int lastId;

	int add(StandinEntity entity) {
		entities.add(entity);
		return ++lastId;
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		switch (type) {
		case ARMOR_STAND:
			return new StandinArmorStand(this);
		case WOLF:
			return new StandinWolf(this);
		default:
			throw new IllegalArgumentException("cannot spawn " + type);
		}
	}

	public StandinEntity entity(int id) {
		for (StandinEntity entity : entities) {
			if (entity.id == id) {
				return entity;
			}
		}
		throw new IllegalArgumentException("no entity #" + id);
	}
}
