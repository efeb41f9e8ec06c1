// Stand-in, compile-only: the form before Forestry 4 of IAlleleBeeSpecies, whose products came as whole percentages.
package forestry.api.apiculture;

import forestry.api.genetics.IAlleleSpecies;

import java.util.Map;

import net.minecraft.item.ItemStack;

public interface IAlleleBeeSpecies extends IAlleleSpecies {
	Map<ItemStack, Integer> getProducts();

	Map<ItemStack, Integer> getSpecialty();
}
