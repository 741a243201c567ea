/*
 * Sometimes fills a roughly spherical gravel pocket underground near the middle of a chunk. The
 * center sits at x and z offsets 4 to 8, and 25 to 54 blocks below the highest block of that
 * column.
 */
package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.util.BlockVector;
import org.bukkit.util.Vector;

public class GravelPopulator extends BlockPopulator {

	private final int GRAVEL_CHANCE = 20;
	private final int BASE_POCKET_SIZE = 3;
	
	@Override
	public void populate(World world, Random random, Chunk chunk) {
		// nextInt(100)+1 yields 1 to 100 and the test is strict, so only 1 to 19 pass, a 19
		// percent chance.
		if(random.nextInt(100) + 1 < GRAVEL_CHANCE) {
			int centerX = random.nextInt(5) + 4;
			int centerZ = random.nextInt(5) + 4;
			int centerY = chunk.getChunkSnapshot().getHighestBlockYAt(centerX, centerZ) - (random.nextInt(30) + 25);
			BlockVector vector = new BlockVector((chunk.getX() << 4) + centerX, centerY, (chunk.getZ() << 4) + centerZ);
			int radius = BASE_POCKET_SIZE + random.nextInt(BASE_POCKET_SIZE);	
		
			for(int x = -radius; x <= radius; x++)  {
				for(int y = -radius; y <= radius; y++) {
					for(int z = -radius; z <= radius; z++) {
						Vector position = vector.clone().add(new Vector(x, y, z));
						// The extra 0.5 rounds the sphere's edge: with radius 3, offset (2,2,2) at
						// distance about 3.46 is filled, while (3,2,0) at about 3.61 is not.
						if(vector.distance(position) <= radius + 0.5) {
							world.getBlockAt(position.toLocation(world)).setType(Material.GRAVEL);
						}
					}
				}
			}
		}

	}

}
