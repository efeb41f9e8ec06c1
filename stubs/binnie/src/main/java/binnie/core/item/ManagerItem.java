// Stand-in for Binnie's Mods' item manager.
package binnie.core.item;

import net.minecraft.creativetab.CreativeTabs;

public class ManagerItem {
	public ItemMisc registerMiscItems(IItemMisc[] items, CreativeTabs tab) {
		return new ItemMisc(tab, items);
	}
}
