// Stand-in for Extra Trees' log types: its own logs, kept in a TileEntityMetadata, and Forestry's, which before the
// patch were looked up through ItemInterface, which Forestry 4 dropped. Each gives the planks of its wood.
package binnie.extratrees.block;

import binnie.core.block.TileEntityMetadata;
import binnie.extratrees.ExtraTrees;

import forestry.api.core.ItemInterface;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface ILogType {
	ItemStack getItemStack();

	void placeBlock(World world, int x, int y, int z);

	PlankType getPlank();

	enum ExtraTreeLog implements ILogType {
		Apple, Fig, Butternut, Cherry;

		@Override
		public ItemStack getItemStack() {
			return new ItemStack(ExtraTrees.blockLog, 1, ordinal());
		}

		@Override
		public void placeBlock(World world, int x, int y, int z) {
			world.func_147465_d(x, y, z, ExtraTrees.blockLog, 0, 2);
			((TileEntityMetadata) world.func_147438_o(x, y, z)).setTileMetadata(ordinal());
		}

		@Override
		public PlankType getPlank() {
			return PlankType.ExtraTreePlanks.values()[ordinal()];
		}
	}

	enum ForestryLog implements ILogType {
		Larch, Teak, Acacia, Lime, Chestnut, Plum, Citrus;

		@Override
		public ItemStack getItemStack() {
			return ItemInterface.getItem("log." + name().toLowerCase(Locale.ENGLISH));
		}

		@Override
		public void placeBlock(World world, int x, int y, int z) {
			ItemStack log = getItemStack();
			world.func_147465_d(x, y, z, Block.func_149634_a(log.func_77973_b()), log.func_77960_j(), 2);
		}

		@Override
		public PlankType getPlank() {
			return PlankType.ForestryPlanks.values()[ordinal()];
		}
	}
}
