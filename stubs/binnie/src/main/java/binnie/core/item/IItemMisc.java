// Stand-in for Binnie's Mods' IItemMisc: one kind of a miscellaneous item.
package binnie.core.item;

import net.minecraft.item.ItemStack;

public interface IItemMisc {
	ItemStack get(int size);
}
