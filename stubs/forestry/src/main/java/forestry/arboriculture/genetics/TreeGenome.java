// Stand-in for Forestry 4's tree genome: a template whose first allele is the species.
package forestry.arboriculture.genetics;

import forestry.api.arboriculture.IAlleleTreeSpecies;
import forestry.api.arboriculture.ITreeGenome;
import forestry.api.genetics.IAllele;

public class TreeGenome implements ITreeGenome {
	private final IAllele[] template;

	public TreeGenome(IAllele[] template) {
		this.template = template;
	}

	@Override
	public IAlleleTreeSpecies getPrimary() {
		return (IAlleleTreeSpecies) template[0];
	}
}
