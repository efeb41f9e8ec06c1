// Stand-in for the common part of Forestry 4's species roots: templates by species uid, mutations in order of
// registration, and one breeding tracker per player name.
package forestry.core.genetics;

import com.mojang.authlib.GameProfile;

import forestry.api.genetics.IAllele;
import forestry.api.genetics.IBreedingTracker;
import forestry.api.genetics.IMutation;
import forestry.api.genetics.ISpeciesRoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.World;

/**
 * Breeding trackers live in memory, one per player name, and the world argument is ignored;
 * Forestry keeps them in each world's saved data.
 */
public abstract class SpeciesRoot implements ISpeciesRoot {
	private final Map<String, IAllele[]> templates = new HashMap<String, IAllele[]>();
	private final List<IMutation> mutations = new ArrayList<IMutation>();
	private final Map<String, BreedingTracker> trackers = new HashMap<String, BreedingTracker>();

	@Override
	public void registerTemplate(IAllele[] template) {
		templates.put(template[0].getUID(), template);
	}

	@Override
	public IAllele[] getTemplate(String speciesUid) {
		return templates.get(speciesUid);
	}

	@Override
	public void registerMutation(IMutation mutation) {
		mutations.add(mutation);
	}

	@Override
	public Collection<? extends IMutation> getMutations(boolean shuffle) {
		List<IMutation> list = new ArrayList<IMutation>(mutations);
		if (shuffle) Collections.shuffle(list);
		return list;
	}

	@Override
	public IBreedingTracker getBreedingTracker(World world, GameProfile player) {
		BreedingTracker tracker = trackers.get(player.getName());
		if (tracker == null) {
			trackers.put(player.getName(), tracker = new BreedingTracker(player.getName()));
			tracker.setUsername(player);
		}
		return tracker;
	}
}
