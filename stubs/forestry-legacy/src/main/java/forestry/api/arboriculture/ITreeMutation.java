// Stand-in, compile-only: the form before Forestry 4 of ITreeMutation, whose chance took plain alleles and genomes.
package forestry.api.arboriculture;

import forestry.api.genetics.IAllele;
import forestry.api.genetics.IGenome;
import forestry.api.genetics.IMutation;

import net.minecraft.world.World;

public interface ITreeMutation extends IMutation {
	float getChance(World world, int x, int y, int z, IAllele allele0, IAllele allele1, IGenome genome0, IGenome genome1);
}
