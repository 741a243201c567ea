package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.generator.BlockPopulator;

public class SandPopulator extends BlockPopulator {

	private final int SUGARCANE_CHANCE = 5;
	
	@Override
	public void populate(World world, Random random, Chunk chunk) {
		for(int x = 0; x < 16; x++)
			for(int z = 0; z < 16; z++) {
				// Takes the block one below the reported height; a fresh snapshot per column sees
				// changes made by earlier columns.
				Block highest = chunk.getBlock(x, chunk.getChunkSnapshot().getHighestBlockYAt(x, z), z).getRelative(BlockFace.DOWN);
				if(highest.getType() == Material.ICE || highest.getType() == Material.STATIONARY_WATER) { //Put sand under the water.
					// 1 to 100 below 5 gives 4 in 100; the cane needs grass on its north side.
					if(highest.getRelative(BlockFace.NORTH).getType() == Material.GRASS && random.nextInt(100) + 1 < SUGARCANE_CHANCE) {
						// Ice becomes water so the cane has water next to it.
						highest.setType(Material.STATIONARY_WATER);
						Block cane = highest.getRelative(BlockFace.NORTH).getRelative(BlockFace.UP);
						cane.setType(Material.SUGAR_CANE_BLOCK);
						cane.getRelative(BlockFace.UP).setType(Material.SUGAR_CANE_BLOCK);
						// The cane is always 2 tall; the third block is cane or air, so the height
						// is exactly 2 or 3.
						if(random.nextInt(2) == 0) { //We generate a different amount of canes depending on the random value.
							cane.getRelative(BlockFace.UP).getRelative(BlockFace.UP).setType(Material.SUGAR_CANE_BLOCK);
						} else { //Otherwise clear the block above the cane.
							cane.getRelative(BlockFace.UP).getRelative(BlockFace.UP).setType(Material.AIR);
						}
					}
					boolean cancel = false;
					// The y check follows the step down, so dirt found at y 48 or below still gets
					// no sand.
					while(highest.getType() != Material.DIRT) { //down till you see brown
						highest = highest.getRelative(BlockFace.DOWN);						
						if(highest.getY() <= 48) { //Give up at y 48 or below
							cancel = true;
							break;
						}
					}
					if(!cancel) {
						// Both the dirt and the block beneath it become sand.
						highest.setType(Material.SAND);
						highest.getRelative(BlockFace.DOWN).setType(Material.SAND);
					}
				}
			}
	}

}
