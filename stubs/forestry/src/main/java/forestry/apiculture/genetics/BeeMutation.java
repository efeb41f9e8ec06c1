// Stand-in for Forestry 4's bee mutations: for the right parents, the base chance through the housing's modifiers.
package forestry.apiculture.genetics;

import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.apiculture.IBeeMutation;
import forestry.api.genetics.IAllele;
import forestry.core.genetics.Mutation;

public class BeeMutation extends Mutation implements IBeeMutation {
	public BeeMutation(IAlleleBeeSpecies allele0, IAlleleBeeSpecies allele1, IAllele[] template, float baseChance) {
		super(allele0, allele1, template, baseChance);
	}

	@Override
	public float getChance(IBeeHousing housing, IAlleleBeeSpecies allele0, IAlleleBeeSpecies allele1, IBeeGenome genome0, IBeeGenome genome1) {
		if (!isParents(allele0, allele1)) return 0;
		float chance = getBaseChance();
		// Only the housing's modifiers apply; Forestry 4 also weighs the mutation's conditions and
		// the beekeeping mode.
		for (IBeeModifier modifier : housing.getBeeModifiers()) chance = modifier.getMutationModifier(genome0, genome1, chance);
		return chance;
	}
}
