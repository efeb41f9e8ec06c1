// Stand-in for Forestry 4's TileWood: the wood type of a log; picking the block gives that log.
package forestry.arboriculture.tiles;

import forestry.api.arboriculture.EnumWoodType;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileWood extends TileEntity {
	private EnumWoodType woodType;

	public void setWoodType(EnumWoodType woodType) {
		this.woodType = woodType;
	}

	public static ItemStack getPickBlock(Block block, World world, int x, int y, int z) {
		TileWood wood = (TileWood) world.func_147438_o(x, y, z);
		return new ItemStack(block, 1, wood.woodType.ordinal());
	}
}
