// Stand-in for Forestry 4's bee genome: a template whose first allele is the species.
package forestry.apiculture.genetics;

import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.genetics.IAllele;

public class BeeGenome implements IBeeGenome {
	private final IAllele[] template;

	public BeeGenome(IAllele[] template) {
		this.template = template;
	}

	@Override
	public IAlleleBeeSpecies getPrimary() {
		return (IAlleleBeeSpecies) template[0];
	}
}
