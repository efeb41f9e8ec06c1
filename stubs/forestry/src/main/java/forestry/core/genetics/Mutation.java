// Stand-in for the common part of Forestry 4's mutations: two parent species, the template it gives, a base chance.
package forestry.core.genetics;

import forestry.api.genetics.IAllele;
import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IMutation;

/**
 * Keeps no conditions on the mutation, unlike Forestry's, which can also restrict it by
 * temperature, humidity or biome.
 */
public abstract class Mutation implements IMutation {
	private final IAlleleSpecies allele0, allele1;
	private final IAllele[] template;
	private final float baseChance;

	protected Mutation(IAlleleSpecies allele0, IAlleleSpecies allele1, IAllele[] template, float baseChance) {
		this.allele0 = allele0;
		this.allele1 = allele1;
		this.template = template;
		this.baseChance = baseChance;
	}

	@Override
	public IAlleleSpecies getAllele0() {
		return allele0;
	}

	@Override
	public IAlleleSpecies getAllele1() {
		return allele1;
	}

	@Override
	public IAllele[] getTemplate() {
		return template;
	}

	@Override
	public float getBaseChance() {
		return baseChance;
	}

	protected boolean isParents(IAllele first, IAllele second) {
		return first == allele0 && second == allele1 || first == allele1 && second == allele0;
	}
}
