package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.CreatureType;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.inventory.ItemStack;

public class DungeonPopulator extends BlockPopulator{
	
	//This is the chance out of 100 that a chunk will have a dungeon.
	private final int DUNGEON_CHANCE = 5;
	
	private final Material DUNGEON_MATERIAL = Material.COBBLESTONE;
	private final Material DUNGEON_MATERIAL_2 = Material.MOSSY_COBBLESTONE;
	private final Material SPAWNER_MATERIAL = Material.MOB_SPAWNER;
	private final Material CHEST_MATERIAL = Material.CHEST;
	
	//We can adjust these arrays to give us more possible items
	private final Material[] GENERIC_TREASURE = { Material.IRON_INGOT, Material.REDSTONE, Material.COAL, Material.WATER_BUCKET, Material.BUCKET, Material.BREAD, Material.WHEAT, Material.TORCH, Material.GLOWSTONE_DUST, Material.COOKED_FISH };
	private final Material[] RARE_TREASURE = { Material.GREEN_RECORD, Material.GOLD_RECORD, Material.DIAMOND, Material.APPLE};
	private final int RARE_TREASURE_CHANCE = 20; 
	
	private final CreatureType[] spawnerTypes = { CreatureType.ZOMBIE, CreatureType.SKELETON, CreatureType.SPIDER, CreatureType.CAVE_SPIDER};

	//Used for setting up a spawner in a dungeon.
	private void createSpawner(Block targetBlock, CreatureType type){
		// The cast only holds if the block is already a spawner; the caller sets the type first.
		CreatureSpawner spawner = (CreatureSpawner) targetBlock.getState();
		spawner.setCreatureType(type);
	}
	
	private void createChest(Block block, Random random){
		block.setType(CHEST_MATERIAL);
		// The type must be set before getState, or the state cannot be cast to Chest.
		Chest chest = (Chest) block.getState();
		//Add 5 to 12 items in each chest.
		for(int count = random.nextInt(8) + 5; count > 0; count--){
			//If the random number generator rolls a rare hit, add a rare item, otherwise, add a common item.
			Material[] list = (random.nextInt(100) < RARE_TREASURE_CHANCE) ? RARE_TREASURE : GENERIC_TREASURE;
			// Slots are drawn at random, so a later item can replace an earlier one and a chest
			// may end with fewer than 5 stacks.
			chest.getInventory().setItem(random.nextInt(chest.getInventory().getSize()), new ItemStack(list[random.nextInt(list.length)]));
		}
		// Writes the changed chest state back to the block.
		chest.update();
	}
	
	@Override
	public void populate(World world, Random random, Chunk chunk) { 
		// nextInt(100) + 1 is 1 to 100, so 5 of every 100 chunks get a dungeon.
		if(random.nextInt(100) + 1 <= DUNGEON_CHANCE){
			// The room's top layer is at y 10 to 39, at the chunk's local corner (0, 0).
			Block source = chunk.getBlock(0, random.nextInt(30) + 10, 0);
			//Creates a dungeon room.
			for(int x = -1; x < 11; x++)//12 blocks long
				for(int y=source.getY() - 1; y > source.getY() - 7;y--)//6 blocks tall
					for(int z = -1; z < 11;z++){//12 blocks wide
						// x and z run from -1, one block outside this chunk, so world coordinates
						// are used instead of chunk.getBlock.
						Block b = world.getBlockAt((chunk.getX() << 4) + x, y, (chunk.getZ() << 4) + z);
						if(random.nextInt(2) == 0){
							b.setType(DUNGEON_MATERIAL);
						} else {
							b.setType(DUNGEON_MATERIAL_2);
						}
					}
			// 0, 1 or 2 chests; the first needs at least 1, the second 2.
			int chests = random.nextInt(3);
			int c1x = 0;//First chest spawn point
			int c1z = random.nextInt(5);
			// c2x is 1 to 5 while c1x is always 0, so the two chests never share a block.
			int c2x = random.nextInt(5) + 1;//Second chest spawn point
			int c2z = 0;
			// The air pass clears source down to source - 4, so this is the lowest open layer,
			// resting on the two shell layers left at source - 5 and source - 6.
			int groundLevel = source.getY() - 4;
			
			for(int x = 0; x < 9; x++)//9 blocks long
				for(int y=source.getY(); y > source.getY() - 5;y--)//5 blocks tall
					for(int z = 0; z < 9;z++){//9 blocks wide
						// Clearing happens before the spawner or chest is placed in the same
						// block, so the air must come first.
						chunk.getBlock(x, y, z).setType(Material.AIR);
						//Sets up a spawner in the center of the room (4, y, 4)
						if(x == 4 && z ==4 && y == groundLevel) {
							Block spawner = chunk.getBlock(x, y, z);
							spawner.setType(SPAWNER_MATERIAL);
							createSpawner(spawner, spawnerTypes[random.nextInt(spawnerTypes.length)]);
						}
						if(x == c1x && z == c1z && y == groundLevel && chests >= 1) {
							createChest(chunk.getBlock(x, y, z), random);
						}
						if(x == c2x && z == c2z && y == groundLevel && chests >= 2) {
							createChest(chunk.getBlock(x, y, z), random);
						}
					}
			
			
		}
	}
	
}
