// Stand-in for Botany's flower species.
package binnie.botany.genetics;

import forestry.api.genetics.IAlleleSpecies;

import java.util.Locale;

public enum FlowerSpecies implements IAlleleSpecies {
	/**
	 * Only four here, unlike Botany's many flowers.
	 */
	Dandelion, Poppy, Orchid, Tulip;

	@Override
	public String getUID() {
		return "botany.flower" + name().toLowerCase(Locale.ENGLISH);
	}

	@Override
	public String getName() {
		return name();
	}
}
