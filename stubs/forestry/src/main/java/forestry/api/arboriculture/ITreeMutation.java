// Stand-in for Forestry 4's ITreeMutation: its chance takes tree species and genomes.
package forestry.api.arboriculture;

import forestry.api.genetics.IMutation;

import net.minecraft.world.World;

public interface ITreeMutation extends IMutation {
	float getChance(World world, int x, int y, int z, IAlleleTreeSpecies allele0, IAlleleTreeSpecies allele1, ITreeGenome genome0, ITreeGenome genome1);
}
