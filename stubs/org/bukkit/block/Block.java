// Bukkit API stand-in.
package org.bukkit.block;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private int index() {
		return ((x & 15) * 16 + (z & 15)) * 128 + y;
	}

	public Material getType() {
		return y < 0 || y > 127 ? Material.AIR : Material.values()[world.getBlocks(x >> 4, z >> 4)[index()]];
	}

	public void setType(Material type) {
		if (y >= 0 && y <= 127) {
			world.getBlocks(x >> 4, z >> 4)[index()] = (byte) type.getId();
			world.states.remove(Arrays.asList(x, y, z));
		}
	}

	public int getY() {
		return y;
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.x, y + face.y, z + face.z);
	}

	/**
	 * Only still water counts here; Bukkit also counts flowing water and lava.
	 */
	public boolean isLiquid() {
		return getType() == Material.STATIONARY_WATER;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Object getState() {
		Material type = getType();
		// Gives null for anything but a chest or spawner, where Bukkit always gives a BlockState.
		return world.states.computeIfAbsent(Arrays.asList(x, y, z), key -> type == Material.CHEST ? new Chest() : type == Material.MOB_SPAWNER ? new CreatureSpawner() : null);
	}
}
