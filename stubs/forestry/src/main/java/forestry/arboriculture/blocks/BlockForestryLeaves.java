// Stand-in for Forestry 4's leaves block, whose tile entity is a TileLeaves.
package forestry.arboriculture.blocks;

import forestry.arboriculture.tiles.TileLeaves;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockForestryLeaves extends Block {
	@Override
	public boolean hasTileEntity(int metadata) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return new TileLeaves();
	}

	public static TileLeaves getLeafTile(World world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		return tile instanceof TileLeaves ? (TileLeaves) tile : null;
	}
}
