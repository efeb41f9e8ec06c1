// Stand-in for the Extra Trees mod's blocks and items, made by its modules.
package binnie.extratrees;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class ExtraTrees {
	public static Block blockPlanks, blockLog, blockSlab, blockFence;
	public static Item itemMisc, itemDictionary, itemDictionaryLepi, itemFood, itemHammer, itemDurableHammer;
}
