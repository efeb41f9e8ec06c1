// Stand-in, compile-only: the form before Forestry 4 of Forestry's tree species, before it moved to the alleles package.
package forestry.arboriculture.genetics;

import forestry.api.genetics.IFruitFamily;

public abstract class AlleleTreeSpecies {
	public abstract AlleleTreeSpecies addFruitFamily(IFruitFamily family);
}
