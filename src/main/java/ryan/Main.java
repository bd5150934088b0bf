/*
 * Stores a single spawn point in the plugin config and teleports players to it when they join and
 * when they use the spawn command. The setspawn command writes the player's block position and
 * world name into the same Spawn keys that both teleport paths read. Each teleport reads those
 * keys fresh and refuses a spawn at 0,0,0 or one whose world is missing or not loaded. After a
 * death, the player is moved back to where they died seven seconds later. A config flag can add
 * flames and a portal sound after each teleport to spawn.
 */
package ryan;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// Copies default values into the live config before saving, so any default keys end up in
		// the saved file.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		int x = getConfig().getInt("Spawn.X");
		int y = getConfig().getInt("Spawn.Y");
		int z = getConfig().getInt("Spawn.Z");
		String worldName = getConfig().getString("Spawn.world");
		
			
			// getInt returns 0 for missing keys, so an unset spawn reads as 0,0,0 and is refused
			// here; a spawn really set at the origin is refused too.
			if ((x == y && y == z && x == z && x == 0) || worldName == null) {
				p.sendMessage(ChatColor.GREEN + "§l[Spawn] " + ChatColor.GREEN + "Invalid spawn Please set It to another location");
				return;
			}
			if(getServer().getWorld(worldName) == null) {
				p.sendMessage(ChatColor.GREEN + "§l[Spawn] " + ChatColor.GREEN + "Invalid spawn Please set It to another location");
				return;
			} else {
			World w = getServer().getWorld(worldName);
			Location l = new Location(w, x, y, z);
			p.teleport(l);
			p.sendMessage(ChatColor.GREEN + "§l[Spawn] " + ChatColor.GREEN + "You have been teleported to the spawn");
			// The default of true means a config without this key still plays the effects.
			if(getConfig().getBoolean("Enable Particle and Sound on teleport to spawn", true) == true) {
			p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 2000);
			p.playSound(p.getLocation(), Sound.BLOCK_PORTAL_TRAVEL, 1, 2);
			}
		}
	}
	@EventHandler
	public void ondeath(PlayerDeathEvent e) {
		// The death location is captured now, before respawn moves the player.
		final Location loc = e.getEntity().getPlayer().getLocation();
		// Send the player back to where they died after 140 ticks (7 seconds)
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				e.getEntity().getPlayer().teleport(loc);
				e.getEntity().getPlayer().sendMessage(ChatColor.GREEN + "§l[Spawn] " + ChatColor.GREEN + "You have been teleported to your previous location");
			}
		}, 140L);
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Console and other non-player senders get false, which Bukkit answers with the command's
		// usage text.
		if (!(sender instanceof Player p)) return false;
		if (cmd.getName().equalsIgnoreCase("setspawn")) {
			// Without the permission or operator status nothing is saved and no message is sent.
			if(sender.hasPermission("Spawn.Command.setspawn") || sender.isOp()) {
				// Block coordinates store the spawn as whole numbers, so a player standing at x
				// 10.7 saves 10.
				getConfig().set("Spawn.X", p.getLocation().getBlockX());
				getConfig().set("Spawn.Y", p.getLocation().getBlockY());
				getConfig().set("Spawn.Z", p.getLocation().getBlockZ());
				getConfig().set("Spawn.world", p.getWorld().getName());
				p.sendMessage(ChatColor.GREEN + "§l[Spawn] " + ChatColor.GREEN + "You have set the spawn");
				saveConfig();
			}
		} else if (cmd.getName().equalsIgnoreCase("spawn")) {
			int x = getConfig().getInt("Spawn.X");
			int y = getConfig().getInt("Spawn.Y");
			int z = getConfig().getInt("Spawn.Z");
			String worldName = getConfig().getString("Spawn.world");
			
			if ((x == y && y == z && x == z && x == 0) || worldName == null) {
				p.sendMessage(ChatColor.GREEN + "§l[Spawn] " + ChatColor.GREEN + "Invalid spawn Please set It to another location");
				return true;
			}
			if(getServer().getWorld(worldName) == null) {
				p.sendMessage(ChatColor.GREEN + "§l[Spawn] " + ChatColor.GREEN + "Invalid spawn Please set It to another location");
				return true;
			} else {
			World w = getServer().getWorld(worldName);
			Location l = new Location(w, x, y, z);
			p.teleport(l);
			sender.sendMessage(ChatColor.GREEN + "§l[Spawn] " + ChatColor.GREEN + "You have been teleported to the spawn");
			if(getConfig().getBoolean("Enable Particle and Sound on teleport to spawn", true) == true) {
			p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 2000);
			p.playSound(p.getLocation(), Sound.BLOCK_PORTAL_TRAVEL, 1, 2);
			}
		}
	}
		// Player senders always get true, so the usage text is never shown to them.
		return true;
	}
	
}
