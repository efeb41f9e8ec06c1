// Stand-in for Forestry 4's IBreedingTracker: the species a player has discovered.
package forestry.api.genetics;

public interface IBreedingTracker {
	void registerSpecies(IAlleleSpecies species);

	boolean isDiscovered(IAlleleSpecies species);
}
