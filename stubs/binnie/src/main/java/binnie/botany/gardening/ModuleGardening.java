// Stand-in for Botany's ModuleGardening, unpatched: the pigment ore is registered in preInit, as Forge warns against.
package binnie.botany.gardening;

import binnie.botany.Botany;
import binnie.botany.items.ItemPigment;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class ModuleGardening {
	public void preInit() {
		Botany.pigment = new ItemPigment();
		OreDictionary.registerOre("pigment", Botany.pigment);
	}

	public void init() {
		OreDictionary.registerOre("dyeWhite", new ItemStack(Botany.pigment, 1, 0));
	}
}
