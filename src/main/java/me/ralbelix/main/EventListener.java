/*
 * Handles events for a per-player "Mini me!" armour menu and protects one kind of armour stand. On
 * login, each player's section in the plugin config is seeded with defaults: colour "0" and ench
 * false for four armour pieces, plus hand and name. In the menu, clicking the firework charge or
 * nether star toggles the per-player ench flag and swaps the item. Clicking a leather piece saves
 * its colour and that flag, then closes the menu. Small, armed, plate-less stands ignore
 * right-clicks and player melee, and on quit the player's entries in main's wolf and armorstand
 * maps have remove() called.
 */
package me.ralbelix.main;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class EventListener implements Listener {

	/**
	 * Supplies the config accessors and the wolf and armorstand maps used below.
	 */
	private Main main;
	public EventListener(Main main) {
        this.main = main;
    }
	/**
	 * Holds each player's toggle from the menu, kept only in memory; a missing key is read as
	 * false through Boolean.TRUE.equals.
	 */
	private Map<UUID, Boolean> ench = new HashMap<>();
	//Disable armor stand on rightclick
	@EventHandler
	public void armorstandRightclickEvent(PlayerInteractAtEntityEvent e){
		// The type check comes before the cast on the next line, so other entities never reach it.
		if(e.getRightClicked().getType() == EntityType.ARMOR_STAND){
			ArmorStand a = (ArmorStand) e.getRightClicked();
			// Only stands that are small, have arms and lack a base plate are blocked; a full-size
			// stand fails isSmall and the click goes through.
			if(!a.isSmall() || !a.hasArms() || a.hasBasePlate()){
				return;
			}
			e.setCancelled(true);
		}
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void inventoryClickEvent(InventoryClickEvent e){
		// The menu is recognised only by its title, ignoring case; getName is the deprecated call
		// the annotation above suppresses.
		if(!e.getInventory().getName().equalsIgnoreCase("Mini me!")){
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// Cancel every click in the menu first, so no item can be taken out, even when the slot is
		// empty. A click in the player's own inventory below the menu changes nothing more.
		e.setCancelled(true);
		// Raw slots count the menu from 0 to size minus 1, so with a 27-slot menu raw slot 30 lies
		// in the player's own inventory and is ignored.
		if(e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()){
			return;
		}
		// The item's type is changed in place, so the menu shows the new state; after the swap the
		// item is no armour piece and the checks below match nothing.
		if(e.getCurrentItem().getType().equals(Material.FIREWORK_CHARGE)){
			e.setCancelled(true);
			e.getCurrentItem().setType(Material.NETHER_STAR);
			ench.put(e.getWhoClicked().getUniqueId(), true);
		}else if(e.getCurrentItem().getType().equals(Material.NETHER_STAR)){
			e.setCancelled(true);
			e.getCurrentItem().setType(Material.FIREWORK_CHARGE);
			ench.put(e.getWhoClicked().getUniqueId(), false);
		}
		// Colour parts are saved as strings under "<player name>.helm", e.g. a colour of 255, 0,
		// 128 becomes "255", "0" and "128"; the cast relies on leather armour carrying
		// LeatherArmorMeta.
		if(e.getCurrentItem().getType().equals(Material.LEATHER_HELMET)){
			LeatherArmorMeta hmeta = (LeatherArmorMeta)e.getCurrentItem().getItemMeta();
			main.getConfig().set(p.getName()+".helm.red", hmeta.getColor().getRed()+""); main.getConfig().set(p.getName()+".helm.green", hmeta.getColor().getGreen()+""); main.getConfig().set(p.getName()+".helm.blue", hmeta.getColor().getBlue()+"");
			main.saveConfig();
			if(Boolean.TRUE.equals(ench.get(e.getWhoClicked().getUniqueId()))){
				main.getConfig().set(p.getName()+".helm.ench", true);
				main.saveConfig();
			}else{
				main.getConfig().set(p.getName()+".helm.ench", false);
				main.saveConfig();
			}
			p.closeInventory();
			// Resetting the flag means a later pick counts as not enchanted unless the toggle is
			// clicked again.
			ench.put(e.getWhoClicked().getUniqueId(), false);
			return;
		}else if(e.getCurrentItem().getType().equals(Material.LEATHER_CHESTPLATE)){
			LeatherArmorMeta cmeta = (LeatherArmorMeta)e.getCurrentItem().getItemMeta();
			main.getConfig().set(p.getName()+".chest.red", cmeta.getColor().getRed()+""); main.getConfig().set(p.getName()+".chest.green", cmeta.getColor().getGreen()+""); main.getConfig().set(p.getName()+".chest.blue", cmeta.getColor().getBlue()+"");
			main.saveConfig();
			if(Boolean.TRUE.equals(ench.get(e.getWhoClicked().getUniqueId()))){
				main.getConfig().set(p.getName()+".chest.ench", true);
				main.saveConfig();
			}else{
				main.getConfig().set(p.getName()+".chest.ench", false);
				main.saveConfig();
			}
			p.closeInventory();
			ench.put(e.getWhoClicked().getUniqueId(), false);
			return;
		}else if(e.getCurrentItem().getType().equals(Material.LEATHER_LEGGINGS)){
			LeatherArmorMeta lmeta = (LeatherArmorMeta)e.getCurrentItem().getItemMeta();
			main.getConfig().set(p.getName()+".leggings.red", lmeta.getColor().getRed()+""); main.getConfig().set(p.getName()+".leggings.green", lmeta.getColor().getGreen()+""); main.getConfig().set(p.getName()+".leggings.blue", lmeta.getColor().getBlue()+"");
			main.saveConfig();
			if(Boolean.TRUE.equals(ench.get(e.getWhoClicked().getUniqueId()))){
				main.getConfig().set(p.getName()+".leggings.ench", true);
				main.saveConfig();
			}else{
				main.getConfig().set(p.getName()+".leggings.ench", false);
				main.saveConfig();
			}
			p.closeInventory();
			ench.put(e.getWhoClicked().getUniqueId(), false);
			return;
		}else if(e.getCurrentItem().getType().equals(Material.LEATHER_BOOTS)){
			LeatherArmorMeta bmeta = (LeatherArmorMeta)e.getCurrentItem().getItemMeta();
			main.getConfig().set(p.getName()+".boots.red", bmeta.getColor().getRed()+""); main.getConfig().set(p.getName()+".boots.green", bmeta.getColor().getGreen()+""); main.getConfig().set(p.getName()+".boots.blue", bmeta.getColor().getBlue()+"");
			main.saveConfig();
			if(Boolean.TRUE.equals(ench.get(e.getWhoClicked().getUniqueId()))){
				main.getConfig().set(p.getName()+".boots.ench", true);
				main.saveConfig();
			}else{
				main.getConfig().set(p.getName()+".boots.ench", false);
				main.saveConfig();
			}
			p.closeInventory();
			ench.put(e.getWhoClicked().getUniqueId(), false);
			return;
		}
	}
	@EventHandler
	public void entityDamageByEntityEvent(EntityDamageByEntityEvent e){
		if(!(e.getDamager() instanceof Player)){
			return;
		}
		if(!(e.getEntity() instanceof ArmorStand)){
			return;
		}
		// Only direct melee hits pass; damage whose damager is not the player, such as a
		// projectile, returned earlier.
		if(e.getCause() != EntityDamageEvent.DamageCause.ENTITY_ATTACK){
			return;
		}
		ArmorStand a = (ArmorStand) e.getEntity();
		// The same three-property test as in the right-click handler, so both handlers protect the
		// same stands.
		if(a.isSmall() && a.hasArms() && !a.hasBasePlate()){
			e.setCancelled(true);
		}
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e){
		Player p = e.getPlayer();
		/*
		 * Helmet
		 */
		if(main.getConfig().getString(e.getPlayer().getName()+".helm") == null){
			// The defaults use the same string format as the menu writes, so later reads see one
			// shape whether or not the player ever used the menu.
			main.getConfig().set(p.getName()+".helm.red", "0"); main.getConfig().set(p.getName()+".helm.green", "0"); main.getConfig().set(p.getName()+".helm.blue", "0"); main.getConfig().set(p.getName()+".helm.ench", false);
			main.saveConfig();
		}
		/*
		 * Chestplate
		 */
		if(main.getConfig().getString(e.getPlayer().getName()+".chest") == null){
			main.getConfig().set(p.getName()+".chest.red", "0"); main.getConfig().set(p.getName()+".chest.green", "0"); main.getConfig().set(p.getName()+".chest.blue", "0"); main.getConfig().set(p.getName()+".chest.ench", false);
			main.saveConfig();
		}
		/*
		 * Leggings
		 */
		if(main.getConfig().getString(e.getPlayer().getName()+".leggings") == null){
			main.getConfig().set(p.getName()+".leggings.red", "0"); main.getConfig().set(p.getName()+".leggings.green", "0"); main.getConfig().set(p.getName()+".leggings.blue", "0"); main.getConfig().set(p.getName()+".leggings.ench", false);
			main.saveConfig();
		}
		/*
		 * Boots
		 */
		if(main.getConfig().getString(e.getPlayer().getName()+".boots") == null){
			main.getConfig().set(p.getName()+".boots.red", "0"); main.getConfig().set(p.getName()+".boots.green", "0"); main.getConfig().set(p.getName()+".boots.blue", "0"); main.getConfig().set(p.getName()+".boots.ench", false);
			main.saveConfig();
		}
		if(main.getConfig().getString(e.getPlayer().getName()+".hand") == null){
			// "AIR" is the stored default for the hand entry.
			main.getConfig().set(e.getPlayer().getName()+".hand", "AIR");
			main.saveConfig();
			// Reloading after the save reads the file back into memory.
			main.reloadConfig();
		}
		if(main.getConfig().getString(e.getPlayer().getName()+".name") == null){
			// The name entry starts equal to the player's own name.
			main.getConfig().set(e.getPlayer().getName()+".name", p.getName());
			main.saveConfig();
			main.reloadConfig();
		}
		main.saveConfig();
	}
	/**
	 * LOWEST priority makes this run before quit listeners at higher priorities.
	 */
	@EventHandler(priority=EventPriority.LOWEST)
	public void onPlayerLogout(PlayerQuitEvent e){
		Player p = e.getPlayer();
		// The null checks skip players with no entry in either map.
		if(main.wolf.get(p.getUniqueId()) != null){
			main.wolf.get(p.getUniqueId()).remove();
		}
		if(main.armorstand.get(p.getUniqueId()) != null){
			main.armorstand.get(p.getUniqueId()).remove();
		}
	}
}
