// Stand-in for Binnie's Mods' TileEntityMetadata: a block's metadata kept in its tile entity.
package binnie.core.block;

import net.minecraft.tileentity.TileEntity;

public class TileEntityMetadata extends TileEntity {
	private int metadata;

	public int getTileMetadata() {
		return metadata;
	}

	public void setTileMetadata(int metadata) {
		this.metadata = metadata;
	}
}
