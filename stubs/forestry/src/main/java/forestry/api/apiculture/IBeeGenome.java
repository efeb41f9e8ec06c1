// Stand-in for Forestry 4's IBeeGenome.
package forestry.api.apiculture;

import forestry.api.genetics.IGenome;

public interface IBeeGenome extends IGenome {
	@Override
	IAlleleBeeSpecies getPrimary();
}
