// Stand-in for Binnie's Mods' UniqueItemStackSet: item stacks, no two of the same item and damage.
package binnie.core.util;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.item.ItemStack;

public class UniqueItemStackSet extends AbstractSet<ItemStack> {
	private final List<ItemStack> stacks = new ArrayList<ItemStack>();

	@Override
	public boolean add(ItemStack stack) {
		for (ItemStack held : stacks) {
			if (held.isItemEqual(stack)) return false;
		}
		return stacks.add(stack);
	}

	@Override
	public Iterator<ItemStack> iterator() {
		return stacks.iterator();
	}

	@Override
	public int size() {
		return stacks.size();
	}
}
