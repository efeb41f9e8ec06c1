// Stand-in, compile-only: the form before Forestry 4 of BreedingTracker, made from its name and player together.
package forestry.core.genetics;

import com.mojang.authlib.GameProfile;

import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IBreedingTracker;

public abstract class BreedingTracker implements IBreedingTracker {
	public BreedingTracker(String name, GameProfile player) {}

	@Override
	public void registerSpecies(IAlleleSpecies species) {}

	@Override
	public boolean isDiscovered(IAlleleSpecies species) {
		return false;
	}
}
