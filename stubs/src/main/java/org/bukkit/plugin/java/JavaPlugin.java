// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File file;
	public Map<String, Object> config = new LinkedHashMap<>();

	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	public Bukkit getServer() { return Bukkit.getServer(); }
	public JavaPlugin getConfig() { return this; }
	public JavaPlugin options() { return this; }
	public void set(String path, Object value) { config.put(path, value); }
	/**
	 * Bukkit falls back to the jar's config.yml for missing keys; here only values copied by
	 * copyDefaults(true) count.
	 */
	public int getInt(String path) { return config.get(path) instanceof Number n ? n.intValue() : 0; }
	public String getString(String path) { return config.get(path) instanceof String s ? s : null; }
	public boolean getBoolean(String path, boolean def) { return config.get(path) instanceof Boolean b ? b : def; }

	public void copyDefaults(boolean copy) { if (copy) new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/config.yml")).forEach(config::putIfAbsent); }

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try { Files.writeString(file.toPath(), new Yaml().dumpAsMap(config)); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
