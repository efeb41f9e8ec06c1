// Stand-in for Extra Trees' log block, whose kind of log is kept in a TileEntityMetadata.
package binnie.extratrees.block;

import binnie.core.block.TileEntityMetadata;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockETLog extends Block {
	@Override
	public boolean hasTileEntity(int metadata) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return new TileEntityMetadata();
	}
}
