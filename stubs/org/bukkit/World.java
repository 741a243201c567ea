// Bukkit API stand-in.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.generator.ChunkGenerator;

public class World {
	public enum Environment { NORMAL }

	private final String name;
	private final ChunkGenerator generator;
	final Map<Long, byte[]> chunks = new HashMap<>();
	public final Map<List<Integer>, Object> states = new HashMap<>();

	World(String name, ChunkGenerator generator) {
		this.name = name;
		this.generator = generator;
	}

	public String getName() {
		return name;
	}

	/**
	 * The seed is the world name's hash here, not a stored seed.
	 */
	public long getSeed() {
		return name.hashCode();
	}

	public byte[] getBlocks(int chunkX, int chunkZ) {
		return chunks.computeIfAbsent((long) chunkX << 32 | chunkZ & 0xffffffffL, key -> generator.generate(this, new Random(getSeed() ^ key), chunkX, chunkZ));
	}

	public Chunk getChunkAt(int x, int z) {
		return new Chunk(this, x, z);
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt((int) location.x, (int) location.y, (int) location.z);
	}

	public int getHighestBlockYAt(int x, int z) {
		return new ChunkSnapshot(getBlocks(x >> 4, z >> 4)).getHighestBlockYAt(x & 15, z & 15);
	}

	public Location getSpawnLocation() {
		return new Location(this, 0, getHighestBlockYAt(0, 0), 0);
	}

	/**
	 * Unlike Bukkit, this just stacks logs up to six blocks, whatever the tree type or ground, and
	 * reports nothing.
	 */
	public void generateTree(Location location, TreeType type) {
		for (Block block = getBlockAt(location); block.getY() < location.y + 6; block = block.getRelative(BlockFace.UP))
			block.setType(Material.LOG);
	}
}
