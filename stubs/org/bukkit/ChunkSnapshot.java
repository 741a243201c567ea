// Bukkit API stand-in.
package org.bukkit;

public class ChunkSnapshot {
	private final byte[] blocks;

	ChunkSnapshot(byte[] blocks) {
		this.blocks = blocks;
	}

	public int getHighestBlockYAt(int x, int z) {
		int y = 127;
		while (y >= 0 && blocks[(x * 16 + z) * 128 + y] == 0)
			y--;
		return y + 1;
	}
}
