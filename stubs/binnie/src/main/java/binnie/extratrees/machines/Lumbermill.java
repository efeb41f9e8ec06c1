// Stand-in for Extra Trees' lumbermill, unpatched: six planks of the log's wood, failing for a log it does not know,
// as Forestry 4's fireproof logs are.
package binnie.extratrees.machines;

import binnie.extratrees.block.ILogType;

import net.minecraft.item.ItemStack;

public class Lumbermill {
	public static ItemStack getPlankProduct(ItemStack log) {
		ItemStack result = null;
		for (ILogType type : ILogType.ForestryLog.values()) {
			if (type.getItemStack().isItemEqual(log)) result = type.getPlank().getStack();
		}
		for (ILogType type : ILogType.ExtraTreeLog.values()) {
			if (type.getItemStack().isItemEqual(log)) result = type.getPlank().getStack();
		}
		result.field_77994_a = 6;
		return result;
	}
}
