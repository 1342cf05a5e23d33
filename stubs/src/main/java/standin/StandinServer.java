/* Stand-in for a Bukkit server (stubs/). */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Plays Bukkit's server, plug-in manager and scheduler for one plug-in, over one world. The console
 * (main) reads the lines that README.md lists; tests call the same methods.
 */
public class StandinServer implements Server, PluginManager, BukkitScheduler {
	public final StandinWorld world = new StandinWorld();
	public final Map<String, StandinPlayer> players = new LinkedHashMap<>();
	public final List<String> log = new ArrayList<>();
	public final File dataFolder;
	private final List<Registered> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private final Map<String, Map<String, Object>> commands;
	private final JavaPlugin plugin;
	private long tick;

	@SuppressWarnings("unchecked")
	public StandinServer(File folder, ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		dataFolder = new File(folder, "plugins/" + description.get("name"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(dataFolder);
		plugin.getLogger().setUseParentHandlers(false);
		plugin.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
				System.out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public Collection<StandinPlayer> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is not kept, so unlike Bukkit the inventory has no holder to report.
		return new StandinInventory(size, title);
	}

	/** Keeps each public @EventHandler method that takes one event, LOWEST first, MONITOR last. */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods, inherited ones included, are found, while Bukkit also registers
		// non-public handlers declared in the listener's own class; the plugin argument is
		// ignored.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Registered(handler.priority(), listener, method));
			}
		}
		handlers.sort(Comparator.comparing(registered -> registered.priority));
	}

	public <T extends Event> T callEvent(T event) {
		// Every matching handler runs, even one marked ignoreCancelled after an earlier handler
		// cancelled the event, which Bukkit would skip.
		for (Registered registered : handlers) {
			if (registered.method.getParameterTypes()[0].isInstance(event)) {
				try {
					registered.method.invoke(registered.listener, event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return event;
	}

	/** First runs after delay ticks (0: on the next tick), then every period ticks. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// A period of 0 or less runs the task only once here, because next never meets the clock
		// again, whereas Bukkit repeats a period of 0 every tick.
		tasks.add(new Task(task, tick + Math.max(delay, 1), period));
		return tasks.size();
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.next == tick) {
					task.next += task.period;
					task.runnable.run();
				}
			}
		}
	}

	public StandinPlayer join(String name, String... permissions) {
		StandinPlayer player = new StandinPlayer(world, name, Arrays.asList(permissions));
		players.put(name, player);
		callEvent(new PlayerLoginEvent(player));
		return player;
	}

	public void quit(String name) {
		StandinPlayer player = player(name);
		callEvent(new PlayerQuitEvent(player));
		players.remove(name);
		player.remove();
	}

	/** A line the player types, without its slash, e.g. "mini edit helmet". */
	public void command(StandinPlayer player, String line) {
		String[] words = line.trim().split("\\s+");
		String name = words[0].toLowerCase();
		// Only the exact key under commands in plugin.yml is matched, so aliases are not found,
		// and no permission listed there is checked before onCommand, unlike Bukkit.
		Map<String, Object> command = commands.get(name);
		if (command == null) {
			player.sendMessage("Unknown command");
		} else if (!plugin.onCommand(player, new Command(name), words[0],
				Arrays.copyOfRange(words, 1, words.length))) {
			// With no usage in plugin.yml the player gets the line null here, where Bukkit sends
			// nothing.
			for (String usage : String.valueOf(command.get("usage")).replace("<command>", words[0]).split("\n")) {
				player.sendMessage(usage);
			}
		}
	}

	/**
	 * Each returns whether the plug-in cancelled the event. A slot past the open inventory is in the
	 * player's own, whose first slot holds the item in hand and the rest nothing.
	 */
	public boolean click(StandinPlayer player, int slot) {
		if (player.open == null) {
			throw new IllegalStateException(player.getName() + " has no inventory open");
		}
		int size = player.open.getSize();
		ItemStack item = slot < size ? player.open.getItem(slot) : slot == size ? player.hand : null;
		return callEvent(new InventoryClickEvent(player, player.open, item, slot)).isCancelled();
	}

	public boolean rightClick(StandinPlayer player, int id) {
		return callEvent(new PlayerInteractAtEntityEvent(player, world.entity(id))).isCancelled();
	}

	public boolean hit(StandinPlayer player, int id, DamageCause cause) {
		return callEvent(new EntityDamageByEntityEvent(player, world.entity(id), cause)).isCancelled();
	}

	private StandinPlayer player(String name) {
		StandinPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void console(String[] words) {
		switch (words[0]) {
		case "join":
			join(words[1], Arrays.copyOfRange(words, 2, words.length));
			break;
		case "hold":
			player(words[1]).hand = new ItemStack(Material.valueOf(words[2]));
			break;
		case "cmd":
			command(player(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
			break;
		case "click":
			print(click(player(words[1]), Integer.parseInt(words[2])));
			break;
		case "rightclick":
			print(rightClick(player(words[1]), Integer.parseInt(words[2])));
			break;
		case "hit":
			print(hit(player(words[1]), Integer.parseInt(words[2]),
					words.length > 3 ? DamageCause.valueOf(words[3]) : DamageCause.ENTITY_ATTACK));
			break;
		case "summon":
			System.out.println(world.spawnEntity(world.spawn, EntityType.valueOf(words[1])));
			break;
		case "kill":
			world.entity(Integer.parseInt(words[1])).remove();
			break;
		case "tick":
			tick(Integer.parseInt(words[1]));
			break;
		case "list":
			for (StandinEntity entity : world.entities) {
				System.out.println(entity);
			}
			break;
		case "quit":
			quit(words[1]);
			break;
		default:
			System.out.println("unknown line; see README.md");
		}
	}

	private static void print(boolean cancelled) {
		System.out.println(cancelled ? "cancelled" : "not cancelled");
	}

	/** java -jar bukkit-stand-in.jar PLUGIN.jar: runs in the current folder, reads lines until stop. */
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
				StandinServer.class.getClassLoader());
		StandinServer server = new StandinServer(new File("."), loader);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (!line.trim().isEmpty()) {
				try {
					server.console(line.trim().split("\\s+"));
				} catch (RuntimeException e) {
					System.out.println("error: " + e);
				}
			}
		}
		server.stop();
		server.console(new String[] {"list"});
	}

	private static class Registered {
		final EventPriority priority;
		final Listener listener;
		final Method method;

		Registered(EventPriority priority, Listener listener, Method method) {
			this.priority = priority;
			this.listener = listener;
			this.method = method;
		}
	}

	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
