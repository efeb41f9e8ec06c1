// Stand-in for Extra Trees' hammers, plain or durable.
package binnie.extratrees.item;

import net.minecraft.item.Item;

public class ItemHammer extends Item {
	public final boolean durable;

	public ItemHammer(boolean durable) {
		this.durable = durable;
	}
}
