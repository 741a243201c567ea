/*
 * Plugin entry point that logs its own lifecycle, copies config defaults on enable and saves the
 * config on disable. The "ice" command, sent by a player with no arguments while
 * EternalIce.allowCommand is true, creates the snow world on first use and teleports the player to
 * its spawn. The same snowy generator is also offered as the plugin's default world generator.
 */
package norrezo.EternalIce;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class EternalIce extends JavaPlugin {
	protected static final Logger logger = Logger.getLogger("Minecraft");
	protected String chatPrefix;
	protected final ArrayList<Chunk> processedChunks = new ArrayList<Chunk>();
	protected World snowWorld;
	protected int treeCount = 1;
	
	/**
	 * Level 0 logs as info, 1 as warning and any other value as severe, each prefixed with the
	 * plugin name in brackets.
	 */
	protected void print(String text, int logType){
		PluginDescriptionFile pdf = this.getDescription(); 
		if(logType == 0){
			logger.info("[" + pdf.getName() + "] " + text);
		} else if (logType == 1){
			logger.warning("[" + pdf.getName() + "] " + text);			
		} else {
			logger.severe("[" + pdf.getName() + "] " + text);
		}
	}
	
	public void onDisable() {
		this.saveConfig();
		print("Disabled.", 0);
	}

	/**
	 * Called when enabled.
	 */
	public void onEnable(){
		PluginDescriptionFile pdf = this.getDescription();
		chatPrefix = ChatColor.BLUE + "[" + pdf.getName() + "] " + ChatColor.WHITE;
		this.getConfig().options().copyDefaults(true);
		print("Version " + pdf.getVersion() + " loaded.", 0);
	}
	
	private void createWorld() {
		// The world name comes from EternalIce.worldName, falling back to world_snow when unset.
		WorldCreator wc = new WorldCreator(this.getConfig().getString("EternalIce.worldName", "world_snow"));
		wc.environment(World.Environment.NORMAL);
		wc.generator(new SnowyChunkGenerator());
		snowWorld = this.getServer().createWorld(wc);
	}
	
	private void teleportPlayer(Player player) {
		player.teleport(snowWorld.getSpawnLocation());
	}
	
	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id){
		return new SnowyChunkGenerator();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(label.equalsIgnoreCase("ice")){
			if (args.length == 0 && this.getConfig().getBoolean("EternalIce.allowCommand", false)){
				if (sender instanceof Player){
					Player player = (Player) sender;
					// snowWorld stays null until the first accepted command, so the world is built
					// once and reused for later teleports.
					if (this.snowWorld == null) {
						createWorld();
					}
					teleportPlayer(player);
				}
			}
		}
		// Returning true even when nothing happened keeps Bukkit from printing the command's usage
		// text.
		return true;
	}

}
