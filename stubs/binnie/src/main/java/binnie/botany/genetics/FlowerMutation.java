// Stand-in for Botany's flower mutations, unpatched: declared against the older Forestry API, whose parents were plain
// alleles. init registers the flower species and their mutations.
package binnie.botany.genetics;

import binnie.botany.Botany;

import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IAllele;
import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IMutation;

public class FlowerMutation implements IMutation {
	private final IAlleleSpecies allele0, allele1, result;
	private final float chance;

	public FlowerMutation(IAlleleSpecies allele0, IAlleleSpecies allele1, IAlleleSpecies result, float chance) {
		this.allele0 = allele0;
		this.allele1 = allele1;
		this.result = result;
		this.chance = chance;
	}

	@Override
	public IAllele getAllele0() {
		return allele0;
	}

	@Override
	public IAllele getAllele1() {
		return allele1;
	}

	@Override
	public IAllele[] getTemplate() {
		return new IAllele[] {result};
	}

	@Override
	public float getBaseChance() {
		return chance;
	}

	public static void init() {
		for (FlowerSpecies species : FlowerSpecies.values()) AlleleManager.registerAllele(species);
		// Only two mutations, each with a fixed chance, unlike Botany, which registers many more.
		Botany.flowerRoot.registerMutation(new FlowerMutation(FlowerSpecies.Dandelion, FlowerSpecies.Poppy, FlowerSpecies.Orchid, 0.1F));
		Botany.flowerRoot.registerMutation(new FlowerMutation(FlowerSpecies.Orchid, FlowerSpecies.Tulip, FlowerSpecies.Dandelion, 0.05F));
	}
}
