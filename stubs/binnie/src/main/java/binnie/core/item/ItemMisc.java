// Stand-in for Binnie's Mods' ItemMisc: one item for several kinds, told apart by damage.
package binnie.core.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class ItemMisc extends Item {
	public final IItemMisc[] items;

	public ItemMisc(CreativeTabs tab, IItemMisc[] items) {
		func_77637_a(tab);
		this.items = items;
	}
}
