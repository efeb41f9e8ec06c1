// Stand-in for Forestry 4's IBeeMutation: its chance takes bee species and genomes.
package forestry.api.apiculture;

import forestry.api.genetics.IMutation;

public interface IBeeMutation extends IMutation {
	float getChance(IBeeHousing housing, IAlleleBeeSpecies allele0, IAlleleBeeSpecies allele1, IBeeGenome genome0, IBeeGenome genome1);
}
