// Stand-in for Minecraft's Item.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

/**
 * Display names here are name and damage, as "apple.0"; Minecraft translates the name.
 */
public class Item {
	private static final Map<Block, Item> blockItems = new IdentityHashMap<Block, Item>();
	private String unlocalizedName;
	public CreativeTabs field_77701_a;

	//setUnlocalizedName
	public Item func_77655_b(String name) {
		unlocalizedName = name;
		return this;
	}

	//setCreativeTab
	public Item func_77637_a(CreativeTabs tab) {
		field_77701_a = tab;
		return this;
	}

	//getItemStackDisplayName
	public String func_77653_i(ItemStack stack) {
		return unlocalizedName + "." + stack.func_77960_j();
	}

	//getItemFromBlock
	public static Item func_150898_a(Block block) {
		Item item = blockItems.get(block);
		if (item == null) blockItems.put(block, item = new ItemBlock(block));
		return item;
	}
}
