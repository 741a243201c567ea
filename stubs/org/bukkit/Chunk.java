// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Chunk {
	private final World world;
	private final int x, z;

	Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public Block getBlock(int x, int y, int z) {
		return world.getBlockAt(this.x << 4 | x & 15, y, this.z << 4 | z & 15);
	}

	public ChunkSnapshot getChunkSnapshot() {
		return new ChunkSnapshot(world.getBlocks(x, z).clone());
	}
}
