/*
 * Places several small ore clusters in each chunk, all in one depth band picked once per chunk:
 * near the surface, between y 20 and 39, or between y 6 and 15. Each cluster draws its ore from
 * that band's list and fills a cube growing from the center toward positive x, y and z, setting
 * each block on a coin flip. A cluster is placed only when its center block is stone.
 */
package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;

public class VeinPopulator extends BlockPopulator {

	/**
	 * Repeated entries weight the draw, so surface veins are coal two times in three.
	 */
	private static final Material[] surfaceVeins = { Material.COAL_ORE, Material.COAL_ORE, Material.IRON_ORE };
	private static final Material[] middleVeins = { Material.COAL_ORE, Material.COAL_ORE, Material.IRON_ORE, Material.IRON_ORE, Material.GOLD_ORE, Material.GOLD_ORE, Material.REDSTONE_ORE, Material.LAPIS_ORE};
	private static final Material[] deepVeins = { Material.GOLD_ORE, Material.DIAMOND_ORE, Material.REDSTONE_ORE, Material.REDSTONE_ORE, Material.LAPIS_ORE };

	@Override
	public void populate(World world, Random random, Chunk chunk) {
		int depth = random.nextInt(3);
		Material veinType = Material.STONE;
		// The bound is redrawn on every test, each time between 3 and 5, so the vein count is not
		// one fixed draw.
		for(int i = 0; i < random.nextInt(3) + 3; i++) {
			final int centerX = (chunk.getX() << 4) + random.nextInt(15);
			final int centerZ = (chunk.getZ() << 4) + random.nextInt(15);
			//Height is determined by whether this vein will appear on the surface, in caves or deep underground, and the type of vein.
			int centerY;
			if(depth == 0) { 
				veinType = surfaceVeins[random.nextInt(surfaceVeins.length)];
				// Surface veins sit 10 to 14 blocks below the world's highest block at the center
				// column.
				centerY = world.getHighestBlockYAt(centerX, centerZ) - (random.nextInt(5) + 10); 
			} else if(depth == 1) {
				veinType = middleVeins[random.nextInt(middleVeins.length)];
				centerY = random.nextInt(20) + 20;
			} else {
				veinType = deepVeins[random.nextInt(deepVeins.length)];
				centerY = random.nextInt(10) + 6;
			}
			int clusterSize = 3;
			// Coal spans up to a 4x4x4 cube, 64 blocks with about half set, and other ores a 3x3x3
			// cube.
			if(veinType == Material.COAL_ORE) clusterSize = 4;
			if(world.getBlockAt(centerX, centerY, centerZ).getType() == Material.STONE) {
				for(int x = centerX; x < centerX+clusterSize; x++)
					for(int y = centerY; y < centerY+clusterSize; y++)
						for(int z = centerZ; z < centerZ+clusterSize; z++)
							if(random.nextInt(2) == 0)
								world.getBlockAt(x, y, z).setType(veinType);
			}
		}
	}

}
