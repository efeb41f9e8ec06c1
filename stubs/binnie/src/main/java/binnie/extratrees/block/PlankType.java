// Stand-in for Extra Trees' plank types: its own planks, and Forestry's, which before the patch were looked up through
// ItemInterface, which Forestry 4 dropped.
package binnie.extratrees.block;

import binnie.extratrees.ExtraTrees;

import forestry.api.core.ItemInterface;

import java.util.Locale;

import net.minecraft.item.ItemStack;

public interface PlankType {
	ItemStack getStack();

	ItemStack getFence();

	enum ExtraTreePlanks implements PlankType {
		Apple, Fig, Butternut, Cherry;

		@Override
		public ItemStack getStack() {
			return new ItemStack(ExtraTrees.blockPlanks, 1, ordinal());
		}

		@Override
		public ItemStack getFence() {
			return new ItemStack(ExtraTrees.blockFence, 1, ordinal());
		}
	}

	enum ForestryPlanks implements PlankType {
		Larch, Teak, Acacia, Lime, Chestnut, Plum, Citrus;

		@Override
		public ItemStack getStack() {
			return ItemInterface.getItem("planks." + name().toLowerCase(Locale.ENGLISH));
		}

		@Override
		public ItemStack getFence() {
			return ItemInterface.getItem("fences." + name().toLowerCase(Locale.ENGLISH));
		}
	}
}
