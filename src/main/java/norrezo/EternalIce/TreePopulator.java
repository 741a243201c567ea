/*
 * With a 3-in-5 chance per chunk, picks one random column and grows a redwood tree there unless
 * the surface block is liquid or ice.
 */
package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.ChunkSnapshot;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;

public class TreePopulator extends BlockPopulator {

	@Override
	public void populate(World world, Random random, Chunk chunk) {
		ChunkSnapshot cs = chunk.getChunkSnapshot();
		if(random.nextInt(5) >= 2){
			int x = random.nextInt(16);
			int z = random.nextInt(16);
			int y = cs.getHighestBlockYAt(x, z);
			if (chunk.getBlock(x, y - 1, z).isLiquid() || chunk.getBlock(x, y - 1, z).getType() == Material.ICE){//Don't generate tree in liquid or on ice
			} else {
				// The block under y is treated as ground: it becomes dirt, and the block at y is
				// cleared before the tree is grown from it.
				chunk.getBlock(x, y - 1, z).setType(Material.DIRT);
				chunk.getBlock(x, y, z).setType(Material.AIR);
				world.generateTree(chunk.getBlock(x, y, z).getLocation(), TreeType.REDWOOD);
			}
		}
	}

}
