// Stand-in for Extra Trees' miscellaneous items.
package binnie.extratrees.item;

import binnie.core.item.IItemMisc;
import binnie.extratrees.ExtraTrees;

import net.minecraft.item.ItemStack;

public enum ExtraTreeItems implements IItemMisc {
	Sawdust, Bark, Hops, GrainWheat, GrainBarley, GrainCorn, GrainRye, GrainRoasted;

	@Override
	public ItemStack get(int size) {
		return new ItemStack(ExtraTrees.itemMisc, size, ordinal());
	}
}
