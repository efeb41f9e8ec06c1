// Stand-in for Forestry 4's tree root.
package forestry.arboriculture.genetics;

import forestry.api.genetics.IAllele;
import forestry.api.genetics.IGenome;
import forestry.core.genetics.SpeciesRoot;

public class TreeHelper extends SpeciesRoot {
	@Override
	public IGenome templateAsGenome(IAllele[] template) {
		return new TreeGenome(template);
	}
}
