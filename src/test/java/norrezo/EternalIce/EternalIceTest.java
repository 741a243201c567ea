/*
 * Loads the EternalIce plugin into the stub Server with a temporary plugins folder, sends /ice
 * from players and plain senders, and checks where the player lands, which world name is used and
 * what the saved config holds. Two tests work on worlds alone: one scans a fully populated snow
 * world for every populator's mark, and the other builds a stone-only world and runs each
 * populator with a Random whose nextInt always returns one chosen value, so each placement lands
 * on a known block. The TemporaryFolder rule gives each test a fresh folder, and each test calls
 * enable or createWorld itself, so tests share no state.
 */
package norrezo.EternalIce;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.Random;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Chest;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.generator.ChunkGenerator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EternalIceTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * A null config leaves no EternalIce folder, so the plugin starts from its bundled defaults.
	 * Otherwise the text is written to EternalIce/config.yml first, because the stub loader names
	 * the data folder after plugin.yml's name. The stub Server never calls onEnable, so this
	 * method calls it.
	 */
	private EternalIce enable(String config) throws Exception {
		if(config != null) {
			new File(plugins.getRoot(), "EternalIce").mkdir();
			Files.writeString(new File(plugins.getRoot(), "EternalIce/config.yml").toPath(), config);
		}
		EternalIce plugin = (EternalIce) new Server().loadPlugin(plugins.getRoot());
		plugin.onEnable();
		return plugin;
	}

	@Test
	public void iceSendsThePlayerToTheSnowWorld() throws Exception {
		EternalIce plugin = enable(null);
		Player steve = new Player();
		plugin.getServer().dispatch(steve, "/ice");
		World world = plugin.snowWorld;
		// Location defines no equals, so the two positions are compared by their text.
		assertEquals(world.getSpawnLocation().toString(), steve.getLocation().toString());
		assertEquals("world_snow", world.getName());
		assertEquals(BEDROCK, world.getBlockAt(0, 0, 0).getType());
		// A second /ice must reuse the same world rather than make a new one.
		plugin.getServer().dispatch(steve, "/ice");
		assertSame(world, plugin.snowWorld);
	}

	@Test
	public void disableSavesTheConfig() throws Exception {
		enable(null).onDisable();
		String config = Files.readString(new File(plugins.getRoot(), "EternalIce/config.yml").toPath());
		assertTrue(config.contains("worldName: world_snow") && config.contains("allowCommand: true"));
	}

	@Test
	public void iceOnlyForAPlayerWithoutArgumentsWhenAllowed() throws Exception {
		// With allowCommand false, /ice must create no world.
		EternalIce plugin = enable("EternalIce:\n  allowCommand: false\n");
		Player steve = new Player();
		plugin.getServer().dispatch(steve, "/ice");
		assertNull(plugin.snowWorld);
		// Loading again in the same folder overwrites the config. A plain sender's command and an
		// /ice with an argument must both leave snowWorld null. Only a player's bare /ice then
		// makes the world named icy.
		plugin = enable("EternalIce:\n  worldName: icy\n");
		plugin.getServer().dispatch(new CommandSender(), "ice");
		plugin.getServer().dispatch(steve, "/ice now");
		assertNull(plugin.snowWorld);
		plugin.getServer().dispatch(steve, "/ice");
		assertEquals("icy", plugin.snowWorld.getName());
	}

	@Test
	public void snowyWorldHoldsEachPopulatorsMark() {
		// The stub createWorld generates and populates chunks -8 to 8 on both axes, so every
		// populator has run over these 289 chunks before the scan.
		World world = new Server().createWorld(new WorldCreator("world_snow").generator(new SnowyChunkGenerator()));
		Set<Material> found = EnumSet.noneOf(Material.class);
		for(int x = -8; x <= 8; x++)
			for(int z = -8; z <= 8; z++)
				for(byte id : world.getBlocks(x, z))
					found.add(Material.values()[id]);
		// Block states here hold only chests and spawners, so anything that is not a Chest is cast
		// to CreatureSpawner.
		for(Object state : world.states.values()) {
			if(state instanceof Chest) {
				int items = 0;
				for(int slot = 0; slot < ((Chest) state).getInventory().getSize(); slot++)
					items += (((Chest) state).getInventory().getItem(slot) == null) ? 0 : 1;
				// Each chest must have between 1 and 12 filled slots.
				assertTrue(items > 0 && items <= 12);
			} else {
				assertNotNull(((CreatureSpawner) state).getCreatureType());
			}
		}
		assertTrue(found.containsAll(EnumSet.of(BEDROCK, STONE, GRASS, SNOW, ICE, MOB_SPAWNER,
				CHEST, GRAVEL, SAND, SUGAR_CANE_BLOCK, LOG, COAL_ORE, DIAMOND_ORE)));
	}

	//Each populator's random rolls the same number every time.
	private Random rolling(int value) {
		// nextInt(bound) gives min(value, bound - 1). So rolling(99) picks the top of any smaller
		// range, for example 15 for nextInt(16), and rolling(0) always picks 0. Other Random
		// methods keep their normal behaviour.
		return new Random() {
			public int nextInt(int bound) {
				return Math.min(value, bound - 1);
			}
		};
	}

	@Test
	public void populatorsKeepToTheirChunkAndGround() {
		//Stone up to y 59.
		World world = new Server().createWorld(new WorldCreator("flat").generator(new ChunkGenerator() {
			// In the stub layout i % 128 is the height, so every column is stone from y 0 to 59
			// and air above.
			public byte[] generate(World world, Random random, int chunkX, int chunkZ) {
				byte[] blocks = new byte[16 * 16 * 128];
				for(int i = 0; i < blocks.length; i++)
					if(i % 128 < 60) blocks[i] = (byte) STONE.getId();
				return blocks;
			}
		}));
		// Chunk (5, 5) starts at block 80, so with every roll 0 gravel is expected at offset 4 in
		// x and z, at height 35.
		new GravelPopulator().populate(world, rolling(0), world.getChunkAt(5, 5));
		assertEquals(GRAVEL, world.getBlockAt(84, 35, 84).getType());
		// Ice tops column (15, 15) in chunk (0, 0), and water tops column (31, 15) in chunk (1,
		// 0). The test expects rolls of 99 to leave air above both blocks.
		world.getBlockAt(15, 59, 15).setType(ICE);
		world.getBlockAt(31, 59, 15).setType(STATIONARY_WATER);
		new TreePopulator().populate(world, rolling(99), world.getChunkAt(0, 0));
		new TreePopulator().populate(world, rolling(99), world.getChunkAt(1, 0));
		assertEquals(AIR, world.getBlockAt(15, 60, 15).getType());
		assertEquals(AIR, world.getBlockAt(31, 60, 15).getType());
		// Dirt is placed at chunk (2, 2)'s corner, (32, 50, 32). With every roll 0, the vein must
		// leave the stone at (33, 51, 33) unchanged.
		world.getBlockAt(32, 50, 32).setType(DIRT);
		new VeinPopulator().populate(world, rolling(0), world.getChunkAt(2, 2));
		assertEquals(STONE, world.getBlockAt(33, 51, 33).getType());
		//Sand goes only on dirt above y 48.
		world.getBlockAt(48, 59, 48).setType(ICE);
		world.getBlockAt(48, 48, 48).setType(DIRT);
		new SandPopulator().populate(world, rolling(99), world.getChunkAt(3, 3));
		assertEquals(DIRT, world.getBlockAt(48, 48, 48).getType());
		// Chunk (6, 6) spans x 96 to 111. Cobblestone at x 95 therefore means the test expects the
		// dungeon's wall one block west of the chunk when every roll is 0.
		new DungeonPopulator().populate(world, rolling(0), world.getChunkAt(6, 6));
		assertEquals(COBBLESTONE, world.getBlockAt(95, 9, 96).getType());
	}
}
