// Stand-in for Minecraft's Block, with Forge's tile entity hooks.
package net.minecraft.block;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Block {
	/**
	 * Always false here, whereas Forge returns true for BlockContainer subclasses.
	 */
	public boolean hasTileEntity(int metadata) {
		return false;
	}

	public TileEntity createTileEntity(World world, int metadata) {
		return null;
	}

	//getBlockFromItem
	public static Block func_149634_a(Item item) {
		return item instanceof ItemBlock ? ((ItemBlock) item).field_150939_a : Blocks.field_150350_a;
	}
}
