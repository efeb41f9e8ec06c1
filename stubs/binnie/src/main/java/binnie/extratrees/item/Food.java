// Stand-in for Extra Trees' foods, each with the Ore Dictionary name it is registered under.
package binnie.extratrees.item;

import binnie.extratrees.ExtraTrees;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public enum Food {
	Crabapple("cropCrabapple"), Orange("cropOrange"), Lemon("cropLemon"), Cherry("cropCherry");

	private final String oreName;

	Food(String oreName) {
		this.oreName = oreName;
	}

	public ItemStack get(int size) {
		return new ItemStack(ExtraTrees.itemFood, size, ordinal());
	}

	public static void registerOreDictionary() {
		for (Food food : values()) OreDictionary.registerOre(food.oreName, food.get(1));
	}
}
