// Stand-in for Extra Trees' ModuleItems, unpatched: its preInit also registers an ore through ItemInterface, which
// Forestry 4 dropped.
package binnie.extratrees.item;

import binnie.Binnie;
import binnie.core.BinnieCore;
import binnie.core.liquid.ItemFluidContainer;
import binnie.extratrees.ExtraTrees;

import forestry.api.core.ItemInterface;
import forestry.api.core.Tabs;

import net.minecraftforge.oredict.OreDictionary;

public class ModuleItems {
	public void preInit() {
		ExtraTrees.itemMisc = Binnie.Item.registerMiscItems(ExtraTreeItems.values(), Tabs.tabArboriculture);
		ExtraTrees.itemDictionary = new ItemDictionary();
		if (BinnieCore.isLepidopteryActive()) ExtraTrees.itemDictionaryLepi = new ItemMothDatabase();
		Binnie.Liquid.createLiquids(ExtraTreeLiquid.values(), ItemFluidContainer.LiquidExtraTree);
		ExtraTrees.itemFood = new ItemFood();
		ExtraTrees.itemHammer = new ItemHammer(false);
		ExtraTrees.itemDurableHammer = new ItemHammer(true);
		OreDictionary.registerOre("stickWood", ItemInterface.getItem("oakStick"));
	}
}
