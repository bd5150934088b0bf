// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public final List<String> received = new ArrayList<>();
	public Location location;
	public boolean op;

	public Player getPlayer() { return this; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.world(); }
	public void teleport(Location to) { location = to; }
	public void sendMessage(String message) { System.out.println(message); received.add(message); }
	public boolean hasPermission(String name) { return op; }
	public boolean isOp() { return op; }
	/**
	 * Bukkit shows or plays these; here each only sends a chat line naming it and the location.
	 */
	public void playEffect(Location at, Effect effect, int data) { sendMessage(effect + " at " + at); }
	public void playSound(Location at, Sound sound, float volume, float pitch) { sendMessage(sound + " at " + at); }
}
