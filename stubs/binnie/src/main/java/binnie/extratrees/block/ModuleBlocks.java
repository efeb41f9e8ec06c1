// Stand-in for Extra Trees' ModuleBlocks, unpatched: lines 99-100 register ores through ItemInterface, which
// Forestry 4 dropped. The blank lines below keep those statements on the lines the coremod looks for.
package binnie.extratrees.block;

import binnie.extratrees.ExtraTrees;

import forestry.api.core.ItemInterface;

import net.minecraft.block.Block;
import net.minecraftforge.oredict.OreDictionary;



















































































public class ModuleBlocks {
	public void preInit() {
		ExtraTrees.blockPlanks = new Block();
		ExtraTrees.blockLog = new BlockETLog();
		ExtraTrees.blockSlab = new Block();
		OreDictionary.registerOre("logWood", ItemInterface.getItem("log1"));
		OreDictionary.registerOre("plankWood", ItemInterface.getItem("planks"));
		ExtraTrees.blockFence = new Block();
	}
}
