// Stand-in for Forestry 4's BreedingTracker: made from its name alone (its save name, unused here), the player set
// afterwards.
package forestry.core.genetics;

import com.mojang.authlib.GameProfile;

import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IBreedingTracker;

import java.util.HashSet;
import java.util.Set;

public class BreedingTracker implements IBreedingTracker {
	private GameProfile username;
	private final Set<String> discovered = new HashSet<String>();

	public BreedingTracker(String name) {}

	public void setUsername(GameProfile username) {
		this.username = username;
	}

	public GameProfile getUsername() {
		return username;
	}

	@Override
	public void registerSpecies(IAlleleSpecies species) {
		discovered.add(species.getUID());
	}

	@Override
	public boolean isDiscovered(IAlleleSpecies species) {
		return discovered.contains(species.getUID());
	}
}
