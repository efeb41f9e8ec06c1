// Stand-in for Forge's OreDictionary: the item stacks registered under each ore name.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
	private static final Map<String, ArrayList<ItemStack>> ores = new HashMap<String, ArrayList<ItemStack>>();

	public static void registerOre(String name, Item ore) {
		registerOre(name, new ItemStack(ore));
	}

	public static void registerOre(String name, ItemStack ore) {
		// Adds the given stack itself; Forge stores a copy and posts a registration event.
		getOres(name).add(ore);
	}

	public static ArrayList<ItemStack> getOres(String name) {
		ArrayList<ItemStack> stacks = ores.get(name);
		if (stacks == null) ores.put(name, stacks = new ArrayList<ItemStack>());
		return stacks;
	}
}
