package norrezo.EternalIce;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;

public class SnowyChunkGenerator extends ChunkGenerator {

	private final int SEA_LEVEL = 64;

	//The ground rolls gently around sea level, from world coordinates so that it meets across chunk borders.
	private int getHeight(World world, int x, int z) {
		// Java's % keeps the sign, so a negative seed gives a phase from -999 to 0.
		double phase = world.getSeed() % 1000;
		// The three waves sum to at most 12, so heights run from 52 to 76.
		return SEA_LEVEL + (int) Math.round(6 * Math.sin(x / 29.0 + phase) + 4 * Math.sin(z / 23.0 - phase) + 2 * Math.sin((x + z) / 13.0 + phase / 2));
	}

	@Override
	public byte[] generate(World world, Random random, int chunkX, int chunkZ) {
		byte[] blocks = new byte[16 * 16 * 128];
		for(int x = 0; x < 16; x++)
			for(int z = 0; z < 16; z++) {
				int height = getHeight(world, (chunkX << 4) + x, (chunkZ << 4) + z);
				// y indexes within 128-byte columns: x 1, z 2 starts at (1 * 16 + 2) * 128 = 2304.
				int column = (x * 16 + z) * 128;
				blocks[column] = (byte) Material.BEDROCK.getId();
				// Goes one block above land for the snow, or up to sea level over a lake.
				for(int y = 1; y <= Math.max(height + 1, SEA_LEVEL); y++) {
					Material type = Material.STONE;
					if(y > height) { //Snow over land; over a lake's dirt floor, water up to sea level and ice on it.
						type = (height >= SEA_LEVEL) ? Material.SNOW : (y < SEA_LEVEL) ? Material.STATIONARY_WATER : Material.ICE;
					} else if(y == height && height >= SEA_LEVEL) {
						type = Material.GRASS;
					} else if(y >= height - 3) {
						type = Material.DIRT;
					}
					blocks[column + y] = (byte) type.getId();
				}
			}
		return blocks;
	}

	@Override
	public List<BlockPopulator> getDefaultPopulators(World world) {
		return Arrays.asList(new SandPopulator(), new TreePopulator(), new GravelPopulator(), new VeinPopulator(), new DungeonPopulator());
	}

}
