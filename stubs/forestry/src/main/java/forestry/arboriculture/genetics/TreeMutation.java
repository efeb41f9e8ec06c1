// Stand-in for Forestry 4's tree mutations: the base chance for the right parents, else none.
package forestry.arboriculture.genetics;

import forestry.api.arboriculture.IAlleleTreeSpecies;
import forestry.api.arboriculture.ITreeGenome;
import forestry.api.arboriculture.ITreeMutation;
import forestry.api.genetics.IAllele;
import forestry.core.genetics.Mutation;

import net.minecraft.world.World;

public class TreeMutation extends Mutation implements ITreeMutation {
	public TreeMutation(IAlleleTreeSpecies allele0, IAlleleTreeSpecies allele1, IAllele[] template, float baseChance) {
		super(allele0, allele1, template, baseChance);
	}

	@Override
	public float getChance(World world, int x, int y, int z, IAlleleTreeSpecies allele0, IAlleleTreeSpecies allele1, ITreeGenome genome0, ITreeGenome genome1) {
		// Only base chance; Forestry 4 also weighs mutation conditions and the treekeeping mode.
		return isParents(allele0, allele1) ? getBaseChance() : 0;
	}
}
