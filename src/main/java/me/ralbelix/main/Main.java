/*
 * Runs a Bukkit plugin that gives each player a small, armoured armor stand (their mini me) riding
 * an invisible baby wolf they own. The /mini command dresses and names the stand from a config
 * section keyed by the player's name, and the rename and hand subcommands write back to that
 * section. The two UUID-keyed maps are the shared state: spawn fills them, and remove and
 * onDisable read them to delete the entities. A repeating task removes any stand that has the mini
 * me's shape but rides nothing. Colour menus are built here as 54-slot inventories, and a separate
 * EventListener built with this plugin is registered alongside.
 */
package me.ralbelix.main;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Holds the last armor stand spawned for each player, keyed by UUID. Spawn overwrites the
	 * entry, while remove only deletes the entity, so an entry may still refer to an entity that
	 * was already removed.
	 */
	Map<UUID, ArmorStand> armorstand;
	/**
	 * Holds the wolf carrying that player's stand, filled and read by the same spawn and remove
	 * paths as the stand map.
	 */
	Map<UUID, Wolf> wolf;
	/**
	 * Sixteen dye colours, each holding a data value from 0 to 15 that getDye passes as the damage
	 * value of an INK_SACK stack.
	 */
	public static enum CustomDyeColor{
		BLACK(0),
		RED(1),
		GREEN(2),
		BROWN(3),
		BLUE(4),
		PURPLE(5),
		CYAN(6),
		LIGHT_GRAY(7),
		GRAY(8),
		PINK(9),
		LIME(10),
		YELLOW(11),
		LIGHT_BLUE(12),
		MAGENTA(13),
		ORANGE(14),
		WHITE(15);
		private byte data;
		private CustomDyeColor(int dataValue){
			// The cast to byte loses nothing, since every constant passes a value between 0 and
			// 15.
			this.data = (byte) dataValue;
		}
		public byte getData(){
			return this.data;
		}
	}
	/**
	 * The maps are created here because commands and the cleanup task read them. copyDefaults
	 * followed by saveConfig writes the plugin's default config values to disk when they are
	 * missing.
	 */
	public void onEnable(){//On enable
		getLogger().info("[Minime] has been enabled");
		Bukkit.getServer().getPluginManager().registerEvents(new EventListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		this.armorstand=new HashMap<UUID, ArmorStand>();
		this.wolf=new HashMap<UUID, Wolf>();
		// Starts with no delay and repeats every 1200 ticks, which is 60 seconds at the normal 20
		// ticks per second. A stand spawned by /mini is small, armed and named, so it matches
		// these checks only once it no longer rides a wolf.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){//every minute remove small named armorstands with arms that are not riding anything
			@Override
			public void run() {
				// Worlds are reached through online players, so a world with three players is
				// scanned three times and a world with none is not scanned.
				for (Player p : Bukkit.getServer().getOnlinePlayers()){
					// getEntities() is called again on each pass. After a removal, i steps back so
					// that if the removed stand drops out of the next list, the entity that moves
					// into slot i is still checked.
					for(int i = 0; i < p.getWorld().getEntities().size(); i++){
						Entity e = p.getWorld().getEntities().get(i);
						if (e instanceof ArmorStand){
							ArmorStand a = (ArmorStand) e;
							if (a.getCustomName()!=null){
								if(a.isSmall()){
									if(a.hasArms()){
										// A stand still mounted on its wolf is a live mini me and
										// is kept.
										if (a.getVehicle()==null){
											a.remove();
											i--;
										}
									}
								}
							}
						}
					}
				}
			}
		}, 0L, 1200L);
	}
	/**
	 * Visits only the entries of players online at shutdown; entities recorded for players who
	 * already left are not removed here.
	 */
	public void onDisable(){
		getLogger().info("[Minime] has been disabled");
		for (Player p : Bukkit.getServer().getOnlinePlayers()){
			if (this.wolf.get(p.getUniqueId())!=null){
				this.wolf.get(p.getUniqueId()).remove();
			}
			if (this.armorstand.get(p.getUniqueId())!=null){
				this.armorstand.get(p.getUniqueId()).remove();
			}
		}
	}
	/**
	 * Returns false only when the sender is not a player or the command is not mini, which lets
	 * the server show its usage line; every player path under mini answers true. The minime.0
	 * check runs before the command name is compared, so it gates every command routed here.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
		if (sender instanceof Player){
			Player p = (Player)sender;
			if (!p.hasPermission("minime.0")){
				p.sendMessage("§2[MiniMe]***************************************************");
				p.sendMessage("§2[MiniMe]§aYou are not permitted to use minime!");
				p.sendMessage("§2[MiniMe]***************************************************");
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("mini")){
				if (args.length==0){
					p.sendMessage("§2[MiniMe]***************************************************");
					p.sendMessage("§2[MiniMe]§fCommands:");
					if (p.hasPermission("minime.0")){				
						p.sendMessage("§2[MiniMe]§f/mini spawn");
						p.sendMessage("§2[MiniMe]§f -spawns your mini me");
						p.sendMessage("§2[MiniMe]§f/mini edit");
						p.sendMessage("§2[MiniMe]§f -edit the gear");
						p.sendMessage("§2[MiniMe]§f/mini remove");
						p.sendMessage("§2[MiniMe]§f -despawns your current mini me");
					}
					// Rename lines appear only for holders of minime.2, which the rename branches
					// also require.
					if (p.hasPermission("minime.2")){
						p.sendMessage("§2[MiniMe]§f/mini rename");
						p.sendMessage("§2[MiniMe]§f -rename your mini me");
					}
					p.sendMessage("§2[MiniMe]***************************************************");
					return true;
				}
				else if (args.length==1){
					// The map entries stay after removal, so a later spawn or remove calls
					// remove() on the same entities again.
					if (args[0].equalsIgnoreCase("remove")){//remove wolf and armorstand
						if (this.wolf.get(p.getUniqueId())!=null){
							this.wolf.get(p.getUniqueId()).remove();
						}
						if (this.armorstand.get(p.getUniqueId())!=null){
							this.armorstand.get(p.getUniqueId()).remove();
						}
						return true;
					}
					else if (args[0].equalsIgnoreCase("edit")){//missing part to edit
						// With no piece named, this branch only sends the usage text; the
						// two-argument branch opens the menus.
						p.sendMessage("§2[MiniMe]§aInvalid args! please use /mini edit <helmet, chestplate, leggings, boots, hand>");
						return true;
					}
					else if (args[0].equalsIgnoreCase("spawn")){//Spawn mini me
						//if mini me exists, delete them
						if (this.wolf.get(p.getUniqueId())!=null){
							// Deleting any earlier pair first keeps one live mini me per player,
							// since the puts below overwrite the map entries.
							this.wolf.get(p.getUniqueId()).remove();
						}
						if (this.armorstand.get(p.getUniqueId())!=null){
							this.armorstand.get(p.getUniqueId()).remove();
						}
						//spawn a new mini me
						
						//spawn on player location
						ArmorStand stand = (ArmorStand) p.getLocation().getWorld().spawnEntity(p.getLocation(), EntityType.ARMOR_STAND);
						stand.setVisible(true);
						stand.setBasePlate(false);
						stand.setArms(true);
						// Small, armed and named are three of the four traits the cleanup task
						// tests; the fourth is having no vehicle.
						stand.setSmall(true);
						//set nametag
						String name = getConfig().getString(p.getName() + ".name").replace("&", "§");
						stand.setCustomName(name);
						stand.setCustomNameVisible(true);
						// The stand is recorded before the gear is read, so if a later config read
						// throws, this stand is still tracked and the next spawn or remove deletes
						// it.
						this.armorstand.put(p.getUniqueId(), stand);
						//put on gear
						//===========================================================
						//Put on helmet
						int hr = Integer.parseInt(getConfig().getString(p.getName() + ".helm.red")); //red [0-255]
						int hg = Integer.parseInt(getConfig().getString(p.getName() + ".helm.green")); //green [0-255]
						int hb = Integer.parseInt(getConfig().getString(p.getName() + ".helm.blue")); //blue [0-255]
						ItemStack h = giveColorArmor(Material.LEATHER_HELMET, Color.fromRGB(hr, hg, hb));//Get the item
						// getBoolean yields false when the key is absent, so an unset ench flag
						// leaves the piece unenchanted.
						boolean Hench = getConfig().getBoolean(p.getName() + ".helm.ench");
						if (Hench){//enchant helmet
							ItemMeta hmeta = h.getItemMeta(); 
							// The final true lets the enchantment skip its normal level and item
							// restrictions.
							hmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true); //Enchant with protection 1!
							h.setItemMeta(hmeta); //Set the enchantment
						}
						stand.setHelmet(h);//put on helm
						//===========================================================
						//Put on chestplate
						int cr = Integer.parseInt(getConfig().getString(p.getName() + ".chest.red")); //red [0-255]
						int cg = Integer.parseInt(getConfig().getString(p.getName() + ".chest.green")); //green [0-255]
						int cb = Integer.parseInt(getConfig().getString(p.getName() + ".chest.blue")); //blue [0-255]
						ItemStack c = giveColorArmor(Material.LEATHER_CHESTPLATE, Color.fromRGB(cr, cg, cb));
						boolean Cench = getConfig().getBoolean(p.getName() + ".chest.ench");
						if (Cench){//enchant chest
							ItemMeta cmeta = c.getItemMeta(); 
							cmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
							c.setItemMeta(cmeta);
						}
						stand.setChestplate(c);//put on chest
						//===========================================================
						//Put on leggings
						int lr = Integer.parseInt(getConfig().getString(p.getName() + ".leggings.red")); //red [0-255]
						int lg = Integer.parseInt(getConfig().getString(p.getName() + ".leggings.green")); //green [0-255]
						int lb = Integer.parseInt(getConfig().getString(p.getName() + ".leggings.blue")); //blue [0-255]
						ItemStack l = giveColorArmor(Material.LEATHER_LEGGINGS, Color.fromRGB(lr, lg, lb));
						boolean Lench = getConfig().getBoolean(p.getName() + ".leggings.ench");
						if (Lench){//enchant legs
							ItemMeta lmeta = l.getItemMeta(); 
							lmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
							l.setItemMeta(lmeta);
						}
						stand.setLeggings(l);//put on legs
						//===========================================================
						//Put on boots
						int br = Integer.parseInt(getConfig().getString(p.getName() + ".boots.red")); //red [0-255]
						int bg = Integer.parseInt(getConfig().getString(p.getName() + ".boots.green")); //green [0-255]
						int bb = Integer.parseInt(getConfig().getString(p.getName() + ".boots.blue")); //blue [0-255]
						ItemStack b = giveColorArmor(Material.LEATHER_BOOTS, Color.fromRGB(br, bg, bb));
						boolean Bench = getConfig().getBoolean(p.getName() + ".boots.ench");
						if (Bench){//enchant boots
							ItemMeta bmeta = b.getItemMeta(); 
							bmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
							b.setItemMeta(bmeta);
						}
						stand.setBoots(b);//Put on boots
						//===========================================================
						//Put on hand
						ItemStack hand = new ItemStack(Material.getMaterial(getConfig().getString(p.getName() + ".hand")));
						stand.setItemInHand(hand);//Put on hand
						//spawn a wolf then ride it
						Wolf w = (Wolf) p.getLocation().getWorld().spawnEntity(p.getLocation(), EntityType.WOLF);
						// Owning the wolf ties it to the player; the wolf is named after the
						// player, while the rider carries the mini me name.
						w.setOwner(p);
						w.setCustomName(p.getName());
						//make invisible
						w.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1000000000, 10), true);
						// Mounting gives the stand a vehicle, which keeps it safe from the cleanup
						// task for as long as it rides.
						w.setPassenger(stand);
						w.setBaby();
						this.wolf.put(p.getUniqueId(), w);
						return true;
					}
					else if (args[0].equalsIgnoreCase("rename")){
						if (p.hasPermission("minime.2")){
							p.sendMessage("§2[MiniMe]***************************************************");
							p.sendMessage("§2[MiniMe]§aInvalid arguments! please use /mini rename <new name>");
							p.sendMessage("§2[MiniMe]***************************************************");
						}
						else{
							p.sendMessage("§2[MiniMe]***************************************************");
							p.sendMessage("§2[MiniMe]§aYou are not allowed to set the mini me's name!");
							p.sendMessage("§2[MiniMe]***************************************************");
						}
						return true;
					}
					else{
						// Any other single argument is ignored without a message.
						return true;
					}
				}
				else if (args.length==2){
					// Only a single word fits, since exactly two arguments are required. The name
					// is stored raw with its & codes and converted at the next spawn, so a stand
					// already out keeps its old name until it is respawned.
					if (args[0].equalsIgnoreCase("rename")){//Set the mini me's name
						if (p.hasPermission("minime.2")){
							getConfig().set(p.getName() +".name", args[1]);
							saveConfig();
							return true;
						}
						p.sendMessage("§2[MiniMe]***************************************************");
						p.sendMessage("§2[MiniMe]§aYou are not allowed to set the mini me's name!");
						p.sendMessage("§2[MiniMe]***************************************************");
						return true;
					}
					else if (args[0].equalsIgnoreCase("edit")){//edit a piece of gear
						if (p.hasPermission("minime.0")){//edit (with permissions)
							if (args[1].equalsIgnoreCase("helmet")){//open helmet menu
								// The type string picks the switch case in editArmor; a string
								// that matches no case still opens the menu, but with only the
								// border.
								editArmor(p, "helm");
								return true;
							}
							else if (args[1].equalsIgnoreCase("chestplate")){//open chestplate menu
								editArmor(p, "chestplate");
								return true;
							}
							else if (args[1].equalsIgnoreCase("leggings")){//open leggings menu
								editArmor(p, "leggings");
								return true;
							}
							else if (args[1].equalsIgnoreCase("boots")){//open boots menu
								editArmor(p, "boots");
								return true;
							}
							else if (args[1].equalsIgnoreCase("hand")){//set hand to held item
								if (p.hasPermission("minime.1")){
									// Stores the held item's Material name, which spawn turns back
									// into an item with Material.getMaterial.
									getConfig().set(p.getName() +".hand", p.getItemInHand().getType().toString());
									saveConfig();
									return true;
								}
								p.sendMessage("§2[MiniMe]***************************************************");
								p.sendMessage("§2[MiniMe]§aYou are not allowed to do that!");
								p.sendMessage("§2[MiniMe]***************************************************");
								return true;
							}
							// Reached for any other piece name.
							p.sendMessage("§2[MiniMe]§aInvalid args! please use /mini edit <helmet, chestplate, leggings, boots, hand>");
							return true;
						}
						else{//edit (no permission)
							p.sendMessage("§2[MiniMe]***************************************************");
							p.sendMessage("§2[MiniMe]§aYou are not allowed to set the mini me's name!");
							p.sendMessage("§2[MiniMe]***************************************************");
							return true;
						}
					}
					// Any other two-argument command falls through without a message.
					return true;
				}
				else{
					// Three or more arguments, such as a name containing spaces, do nothing.
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Builds a six-row menu titled with the player's name in black. It has border rows at the top
	 * and bottom and a diamond helmet at slot 22, the centre of the third row.
	 */
	public void EditMenu(Player p){//Opens Edit menu
		Inventory inv = Bukkit.getServer().createInventory(null, 54, ChatColor.BLACK + p.getName()+" Mini me!");
		ItemStack helm = new ItemStack(Material.DIAMOND_HELMET, 1);
		ItemStack chest = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
		ItemStack legs = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
		ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS, 1);
		// The damage value sets the pane variant, and the one-space display name replaces the
		// item's default name.
		ItemStack border = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
		ItemMeta meta = border.getItemMeta();
		meta.setDisplayName(" ");
		border.setItemMeta(meta);
		inv.setItem(22, helm);
		// Slots 0 to 8 form the top row and slots 45 to 53 the bottom row of the 54-slot grid.
		for (int i = 0; i < 9; i++){
			inv.setItem(i, border);
		}
		for (int i = 45; i < 54; i++){
			inv.setItem(i, border);
		}
		p.openInventory(inv);
	}
	/**
	 * Opens a six-row menu titled Mini me! that holds sixteen leather pieces of the chosen type,
	 * one for each named Color, framed by the same border rows as EditMenu.
	 */
	public void editArmor(Player p, String type){//Open colour menu
		Inventory inv = Bukkit.getServer().createInventory(null, 54, "Mini me!");
		//Create border
		ItemStack border = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
		ItemMeta meta = border.getItemMeta();
		meta.setDisplayName(" ");
		border.setItemMeta(meta);
		//Fill the border
		for (int i = 0; i < 9; i++){
			inv.setItem(i, border);
		}
		for (int i = 45; i < 54; i++){
			inv.setItem(i, border);
		}
		//Fill the colours
		switch(type){
		// Slot 13 is the centre of row two, slots 19 to 25 and 28 to 34 fill the inner seven
		// columns of rows three and four, and slot 40 is the centre of row five. Every case fills
		// these same slots and differs only in the leather material.
		case "helm":
			inv.setItem(13, giveColorArmor(Material.LEATHER_HELMET, Color.YELLOW));
			inv.setItem(19, giveColorArmor(Material.LEATHER_HELMET, Color.BLACK));
			inv.setItem(20, giveColorArmor(Material.LEATHER_HELMET, Color.BLUE));
			inv.setItem(21, giveColorArmor(Material.LEATHER_HELMET, Color.NAVY));
			inv.setItem(22, giveColorArmor(Material.LEATHER_HELMET, Color.MAROON));

			inv.setItem(23, giveColorArmor(Material.LEATHER_HELMET, Color.GRAY));
			inv.setItem(24, giveColorArmor(Material.LEATHER_HELMET, Color.GREEN));
			inv.setItem(25, giveColorArmor(Material.LEATHER_HELMET, Color.AQUA));
			inv.setItem(28, giveColorArmor(Material.LEATHER_HELMET, Color.OLIVE));

			inv.setItem(29, giveColorArmor(Material.LEATHER_HELMET, Color.LIME));
			inv.setItem(30, giveColorArmor(Material.LEATHER_HELMET, Color.PURPLE));
			inv.setItem(31, giveColorArmor(Material.LEATHER_HELMET, Color.ORANGE));
			inv.setItem(32, giveColorArmor(Material.LEATHER_HELMET, Color.RED));

			inv.setItem(33, giveColorArmor(Material.LEATHER_HELMET, Color.TEAL));
			inv.setItem(34, giveColorArmor(Material.LEATHER_HELMET, Color.SILVER));
			inv.setItem(40, giveColorArmor(Material.LEATHER_HELMET, Color.WHITE));
			// Slot 49 is the middle of the bottom border row, so the charge replaces the pane
			// there, but only for holders of minime.3.
			if (p.hasPermission("minime.3")){
				inv.setItem(49, new ItemStack(Material.FIREWORK_CHARGE, 1));
			}
			break;
		// Same layout, with chestplates.
		case "chestplate":
			inv.setItem(13, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.YELLOW));
			inv.setItem(19, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.BLACK));
			inv.setItem(20, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.BLUE));
			inv.setItem(21, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.NAVY));
			inv.setItem(22, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.MAROON));

			inv.setItem(23, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.GRAY));
			inv.setItem(24, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.GREEN));
			inv.setItem(25, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.AQUA));
			inv.setItem(28, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.OLIVE));

			inv.setItem(29, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.LIME));
			inv.setItem(30, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.PURPLE));
			inv.setItem(31, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.ORANGE));
			inv.setItem(32, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.RED));

			inv.setItem(33, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.TEAL));
			inv.setItem(34, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.SILVER));
			inv.setItem(40, giveColorArmor(Material.LEATHER_CHESTPLATE, Color.WHITE));
			if (p.hasPermission("minime.3")){
				inv.setItem(49, new ItemStack(Material.FIREWORK_CHARGE, 1));
			}
			break;
		// Same layout, with leggings.
		case "leggings":
			inv.setItem(13, giveColorArmor(Material.LEATHER_LEGGINGS, Color.YELLOW));
			inv.setItem(19, giveColorArmor(Material.LEATHER_LEGGINGS, Color.BLACK));
			inv.setItem(20, giveColorArmor(Material.LEATHER_LEGGINGS, Color.BLUE));
			inv.setItem(21, giveColorArmor(Material.LEATHER_LEGGINGS, Color.NAVY));
			inv.setItem(22, giveColorArmor(Material.LEATHER_LEGGINGS, Color.MAROON));

			inv.setItem(23, giveColorArmor(Material.LEATHER_LEGGINGS, Color.GRAY));
			inv.setItem(24, giveColorArmor(Material.LEATHER_LEGGINGS, Color.GREEN));
			inv.setItem(25, giveColorArmor(Material.LEATHER_LEGGINGS, Color.AQUA));
			inv.setItem(28, giveColorArmor(Material.LEATHER_LEGGINGS, Color.OLIVE));

			inv.setItem(29, giveColorArmor(Material.LEATHER_LEGGINGS, Color.LIME));
			inv.setItem(30, giveColorArmor(Material.LEATHER_LEGGINGS, Color.PURPLE));
			inv.setItem(31, giveColorArmor(Material.LEATHER_LEGGINGS, Color.ORANGE));
			inv.setItem(32, giveColorArmor(Material.LEATHER_LEGGINGS, Color.RED));

			inv.setItem(33, giveColorArmor(Material.LEATHER_LEGGINGS, Color.TEAL));
			inv.setItem(34, giveColorArmor(Material.LEATHER_LEGGINGS, Color.SILVER));
			inv.setItem(40, giveColorArmor(Material.LEATHER_LEGGINGS, Color.WHITE));
			if (p.hasPermission("minime.3")){
				inv.setItem(49, new ItemStack(Material.FIREWORK_CHARGE, 1));
			}
			break;
		// Same layout, with boots.
		case "boots":
			inv.setItem(13, giveColorArmor(Material.LEATHER_BOOTS, Color.YELLOW));
			inv.setItem(19, giveColorArmor(Material.LEATHER_BOOTS, Color.BLACK));
			inv.setItem(20, giveColorArmor(Material.LEATHER_BOOTS, Color.BLUE));
			inv.setItem(21, giveColorArmor(Material.LEATHER_BOOTS, Color.NAVY));
			inv.setItem(22, giveColorArmor(Material.LEATHER_BOOTS, Color.MAROON));

			inv.setItem(23, giveColorArmor(Material.LEATHER_BOOTS, Color.GRAY));
			inv.setItem(24, giveColorArmor(Material.LEATHER_BOOTS, Color.GREEN));
			inv.setItem(25, giveColorArmor(Material.LEATHER_BOOTS, Color.AQUA));
			inv.setItem(28, giveColorArmor(Material.LEATHER_BOOTS, Color.OLIVE));

			inv.setItem(29, giveColorArmor(Material.LEATHER_BOOTS, Color.LIME));
			inv.setItem(30, giveColorArmor(Material.LEATHER_BOOTS, Color.PURPLE));
			inv.setItem(31, giveColorArmor(Material.LEATHER_BOOTS, Color.ORANGE));
			inv.setItem(32, giveColorArmor(Material.LEATHER_BOOTS, Color.RED));

			inv.setItem(33, giveColorArmor(Material.LEATHER_BOOTS, Color.TEAL));
			inv.setItem(34, giveColorArmor(Material.LEATHER_BOOTS, Color.SILVER));
			inv.setItem(40, giveColorArmor(Material.LEATHER_BOOTS, Color.WHITE));
			if (p.hasPermission("minime.3")){
				inv.setItem(49, new ItemStack(Material.FIREWORK_CHARGE, 1));
			}
			break;
		}
		p.openInventory(inv);
	}
	/**
	 * The cast holds only for leather armour materials, whose meta is LeatherArmorMeta. The meta
	 * must be written back with setItemMeta because getItemMeta returns a copy.
	 */
	private ItemStack giveColorArmor(Material material, Color color) {//Gives leather armour with colour (material and colour)
		ItemStack i = new ItemStack(material, 1);
		final LeatherArmorMeta meta = (LeatherArmorMeta) i.getItemMeta();
		meta.setColor(color);
		i.setItemMeta(meta);
		return i;
	}
	/**
	 * The enum's byte becomes the stack's damage value, so CustomDyeColor.RED gives an INK_SACK
	 * with data 1.
	 */
	public ItemStack getDye(CustomDyeColor color){//Gets a dye of colour
		return new ItemStack(Material.INK_SACK, 1, color.getData());
	}
	/**
	 * Sends a fixed prefix, then name, then message, only to online players who hold hack.notify;
	 * other players receive nothing.
	 */
	public void broadcast(String name, String message){
		for (Player p : Bukkit.getServer().getOnlinePlayers()){
			if (p.hasPermission("hack.notify")){
				p.sendMessage("§4[§cAntihack§4]§f " + name + " " + message);
			}
		}
	}
}
