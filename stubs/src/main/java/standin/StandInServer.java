/*
 * Stand-in for a Bukkit server, doing the host's part and no more: it reads plugin.yml from the plug-in's jar
 * (or classes folder), creates the main class it names, routes the commands it declares to onCommand, and runs
 * scheduled tasks as its clock ticks.
 *
 * Start: java standin.StandInServer <plug-in jar> <player name> [permission ...], then type lines:
 * "/<label> [args]" is the player typing a command, "wait <ticks>" advances the clock. After each line it prints
 * the messages the player received and what the player holds.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, BukkitScheduler {

	private final Map<String, Object> commands;
	private final JavaPlugin plugin;
	/** Tasks by the tick they fall due at, each tick's in the order they were scheduled. */
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<Long, List<Runnable>>();
	private long now;
	private int lastTaskId;

	@SuppressWarnings("unchecked")
	public StandInServer(final File pluginFile) throws Exception {
		Bukkit.setServer(this);
		final URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, StandInServer.class.getClassLoader());
		final Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		this.commands = (Map<String, Object>) description.get("commands");
		this.plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public int scheduleSyncDelayedTask(final JavaPlugin owner, final Runnable task, final long delay) {
		final long due = this.now + delay;
		if (!this.tasks.containsKey(due)) {
			this.tasks.put(due, new ArrayList<Runnable>());
		}
		this.tasks.get(due).add(task);
		return ++this.lastTaskId;
	}

	/** Takes one line of input from a player or the console. */
	public void handle(final CommandSender sender, final String line) {
		final String[] words = line.trim().split("\\s+");
		if (words[0].equals("wait")) {
			this.now += Long.parseLong(words[1]);
			while (!this.tasks.isEmpty() && this.tasks.firstKey() <= this.now) {
				for (final Runnable task : this.tasks.pollFirstEntry().getValue()) {
					task.run();
				}
			}
		} else if (words[0].startsWith("/")) {
			final String label = words[0].substring(1);
			// Only command names are read from plugin.yml. Aliases are ignored and no declared
			// permission is checked, unlike Bukkit.
			if (this.commands.containsKey(label.toLowerCase(Locale.ROOT))) {
				// The result is ignored; Bukkit sends the command's usage when onCommand returns
				// false.
				this.plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length));
			} else {
				sender.sendMessage("Unknown command");
			}
		}
	}

	public static void main(final String[] args) throws Exception {
		final StandInServer server = new StandInServer(new File(args[0]));
		final Player player = new Player(args[1], Arrays.asList(args).subList(2, args.length));
		final PrintStream out = new PrintStream(System.out, true, "UTF-8");
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		final String[] armour = { "boots", "leggings", "chestplate", "helmet" };
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(player, line);
			out.println("> " + line);
			for (final String message : player.takeMessages()) {
				out.println(player.getName() + " received: " + message);
			}
			final ItemStack[] storage = player.getInventory().getContents();
			for (int slot = 0; slot < storage.length; slot++) {
				if (storage[slot] != null) {
					out.println("  slot " + slot + ": " + storage[slot]);
				}
			}
			final ItemStack[] worn = player.getInventory().getArmorContents();
			for (int slot = worn.length - 1; slot >= 0; slot--) {
				out.println("  " + armour[slot] + ": " + (worn[slot] == null ? "empty" : worn[slot]));
			}
		}
	}

}
