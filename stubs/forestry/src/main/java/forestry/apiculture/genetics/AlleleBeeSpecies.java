// Stand-in for Forestry 4's bee species: products and specialties with their chances.
package forestry.apiculture.genetics;

import forestry.api.apiculture.IAlleleBeeSpecies;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class AlleleBeeSpecies implements IAlleleBeeSpecies {
	private final String uid, name;
	private final Map<ItemStack, Float> products = new HashMap<ItemStack, Float>(), specialties = new HashMap<ItemStack, Float>();

	/**
	 * Only uid and name; Forestry 4's species also takes dominance, branch, binomial name and
	 * colours.
	 */
	public AlleleBeeSpecies(String uid, String name) {
		this.uid = uid;
		this.name = name;
	}

	public AlleleBeeSpecies addProduct(ItemStack product, float chance) {
		products.put(product, chance);
		return this;
	}

	public AlleleBeeSpecies addSpecialty(ItemStack specialty, float chance) {
		specialties.put(specialty, chance);
		return this;
	}

	@Override
	public String getUID() {
		return uid;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Map<ItemStack, Float> getProductChances() {
		return products;
	}

	@Override
	public Map<ItemStack, Float> getSpecialtyChances() {
		return specialties;
	}
}
