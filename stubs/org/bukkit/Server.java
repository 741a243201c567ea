// Bukkit API and Minecraft server stand-in.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<World> worlds = new ArrayList<>();
	private JavaPlugin plugin;
	private Map<?, ?> commands;

	/**
	 * Unlike Bukkit, this makes a new world even if one with the same name exists. It generates
	 * and populates chunks -8 to 8 at once, and every populator shares one Random seeded from the
	 * world seed.
	 */
	public World createWorld(WorldCreator creator) {
		World world = new World(creator.name, creator.generator);
		Random random = new Random(world.getSeed());
		for (int x = -8; x <= 8; x++)
			for (int z = -8; z <= 8; z++) {
				world.getBlocks(x, z);
				for (BlockPopulator populator : creator.generator.getDefaultPopulators(world))
					populator.populate(world, random, world.getChunkAt(x, z));
			}
		worlds.add(world);
		return world;
	}

	public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this, new PluginDescriptionFile(name, description.get("version").toString()), new File(pluginsFolder, name));
		return plugin;
	}

	/**
	 * Unlike Bukkit, this checks no permissions, ignores onCommand's result and hands every known
	 * command to the one loaded plugin.
	 */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" +");
		if (commands.containsKey(words[0]))
			plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		else
			sender.sendMessage("Unknown command");
	}

	/**
	 * Has no counterpart in Bukkit: a console loop where lines starting with / come from one
	 * Player and other lines from a plain sender. After each line it prints every world's block
	 * counts.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.loadPlugin(new File("plugins"));
		for (String name : args)
			server.createWorld(new WorldCreator(name).generator(plugin.getDefaultWorldGenerator(name, "")));
		plugin.onEnable();
		Player steve = new Player();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			server.dispatch(line.startsWith("/") ? steve : new CommandSender(), line);
			System.out.println("Steve is at " + steve.getLocation());
			for (World world : server.worlds) {
				Map<Material, Integer> counts = new TreeMap<>();
				for (byte[] blocks : world.chunks.values())
					for (byte id : blocks)
						if (id != 0)
							counts.merge(Material.values()[id], 1, Integer::sum);
				System.out.println(world.getName() + ": " + counts);
			}
		}
		plugin.onDisable();
	}
}
