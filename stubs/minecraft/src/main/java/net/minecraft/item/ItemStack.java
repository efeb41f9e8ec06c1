// Stand-in for Minecraft's ItemStack: an item, a size and a damage value.
package net.minecraft.item;

import net.minecraft.block.Block;

/**
 * No NBT tag here, so no custom name overrides the display name, unlike Minecraft.
 */
public final class ItemStack {
	public int field_77994_a;//stackSize
	private final Item item;
	private final int damage;

	public ItemStack(Item item) {
		this(item, 1, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		field_77994_a = size;
		this.damage = damage;
	}

	public ItemStack(Block block, int size, int damage) {
		this(Item.func_150898_a(block), size, damage);
	}

	//getItem
	public Item func_77973_b() {
		return item;
	}

	//getItemDamage
	public int func_77960_j() {
		return damage;
	}

	public boolean isItemEqual(ItemStack other) {
		return other != null && item == other.item && damage == other.damage;
	}

	public String getDisplayName() {
		return item.func_77653_i(this);
	}
}
