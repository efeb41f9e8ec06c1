// Stand-in for Forestry 4's ITreeGenome.
package forestry.api.arboriculture;

import forestry.api.genetics.IGenome;

public interface ITreeGenome extends IGenome {
	@Override
	IAlleleTreeSpecies getPrimary();
}
