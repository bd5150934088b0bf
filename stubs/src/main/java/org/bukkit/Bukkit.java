// Bukkit stand-in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Bukkit server;
	public final World world = new World("world");
	public final Location spawn = new Location(world, 0, 64, 0);
	public final Player player = new Player();
	final JavaPlugin plugin;
	final List<Listener> listeners = new ArrayList<>();

	public Bukkit(File folder) throws Exception {
		server = this;
		player.location = spawn;
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.file = new File(folder, description.get("name") + "/config.yml");
		if (plugin.file.exists()) plugin.config = new Yaml().load(Files.readString(plugin.file.toPath()));
		plugin.onEnable();
	}

	public static Bukkit getServer() { return server; }
	public static Bukkit getScheduler() { return server; }
	public Bukkit getPluginManager() { return this; }
	public World getWorld(String name) { return world.name().equals(name) ? world : null; }
	/**
	 * The plugin argument is ignored here; Bukkit ties the listener to that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Bukkit runs the task on the main thread after that many ticks; this stub runs it on a
	 * background thread after ticks times 50 ms, so it can race the caller.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) { CompletableFuture.delayedExecutor(ticks * 50, TimeUnit.MILLISECONDS).execute(task); }

	private void call(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}

	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		switch (words[0]) {
			case "join" -> call(new PlayerJoinEvent(player));
			case "op" -> player.op = true;
			case "tp" -> player.location = new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
			case "die" -> {
				call(new PlayerDeathEvent(player));
				player.location = spawn;
			}
			default -> plugin.onCommand(line.startsWith("/") ? player : System.out::println, new Command(words[0].replace("/", "")), words[0].replace("/", ""), Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.run(in.nextLine());
	}
}
