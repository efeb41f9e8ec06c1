// Stand-in, compile-only: the form before Forestry 4 of Forestry's item lookup by name, which Forestry 4 dropped.
package forestry.api.core;

import net.minecraft.item.ItemStack;

public abstract class ItemInterface {
	public static ItemStack getItem(String name) {
		return null;
	}
}
