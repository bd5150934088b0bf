/*
 * Drives the plugin through the Bukkit harness with scripted lines and checks the player's
 * messages and location. Calls to start within one test share a temporary folder, so a saved
 * config carries over.
 */
package ryan;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;
import org.bukkit.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Bukkit start(String... lines) throws Exception {
		Bukkit server = new Bukkit(folder.getRoot());
		for (String line : lines) server.run(line);
		return server;
	}

	@Test
	public void spawnAndJoin() throws Exception {
		// Lines without a slash reach the plugin with a console sender that only prints, so only
		// slash commands and events can add to received.
		Bukkit server = start("spawn", "join", "tp 10.7 70 -5.2", "/setspawn", "/spawn", "op", "/setspawn", "tp 100 64 100", "/spawn");
		// The tp point floored on each axis: 10.7 gives 10 and -5.2 gives -6.
		Location kept = new Location(server.world, 10, 70, -6);
		String prefix = "§a§l[Spawn] §a", invalid = prefix + "Invalid spawn Please set It to another location";
		assertEquals(List.of(invalid, invalid, prefix + "You have set the spawn", prefix + "You have been teleported to the spawn", "MOBSPAWNER_FLAMES at " + kept, "BLOCK_PORTAL_TRAVEL at " + kept), server.player.received);
		Path config = Path.of(folder.getRoot() + "/Spawn/config.yml");
		Files.writeString(config, Files.readString(config).replace("true", "false"));
		server = start("join");
		assertEquals(kept, server.player.location);
		assertEquals(1, server.player.received.size());
	}

	@Test
	public void death() throws Exception {
		Bukkit server = start("tp 5 70 5", "die");
		assertEquals(server.spawn, server.player.location);
		// Waits out the delayed task, which the harness runs on another thread after ticks times
		// 50 ms.
		Thread.sleep(8000);
		assertEquals(new Location(server.world, 5, 70, 5), server.player.location);
	}
}
