// Bukkit stand-in.
package org.bukkit;

/**
 * Only GREEN exists, unlike Bukkit's full color set.
 */
public enum ChatColor {
	GREEN;

	public String toString() { return "§a"; }
}
