// Stand-in for Forestry 4's BlockTypeLog: places the block of a log item, with the item's damage as metadata.
package forestry.arboriculture.worldgen;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockTypeLog {
	private final ItemStack log;

	public BlockTypeLog(ItemStack log) {
		this.log = log;
	}

	//Logs here have no orientation
	public void setDirection(ForgeDirection facing) {}

	public void setBlock(World world, int x, int y, int z) {
		world.func_147465_d(x, y, z, Block.func_149634_a(log.func_77973_b()), log.func_77960_j(), 2);
	}
}
