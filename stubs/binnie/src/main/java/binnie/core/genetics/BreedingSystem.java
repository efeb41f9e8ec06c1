// Stand-in for Binnie's Mods' BreedingSystem, unpatched: calculateArrays reads mutations' parents as plain alleles,
// as in the older Forestry API.
package binnie.core.genetics;

import com.mojang.authlib.GameProfile;

import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IAllele;
import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IBreedingTracker;
import forestry.api.genetics.IMutation;
import forestry.api.genetics.ISpeciesRoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class BreedingSystem {
	private final List<IAlleleSpecies> allActiveSpecies = new ArrayList<IAlleleSpecies>();
	private final Map<IAllele, List<IMutation>> resultantMutations = new HashMap<IAllele, List<IMutation>>();
	private final Map<IAllele, List<IMutation>> furtherMutations = new HashMap<IAllele, List<IMutation>>();

	public abstract ISpeciesRoot getSpeciesRoot();

	public abstract float getChance(IMutation mutation, EntityPlayer player, IAlleleSpecies species0, IAlleleSpecies species1);

	public Collection<IAlleleSpecies> getAllSpecies() {
		return allActiveSpecies;
	}

	public Collection<IAlleleSpecies> getDiscoveredSpecies(World world, GameProfile player) {
		IBreedingTracker tracker = getSpeciesRoot().getBreedingTracker(world, player);
		List<IAlleleSpecies> discovered = new ArrayList<IAlleleSpecies>();
		for (IAlleleSpecies species : allActiveSpecies) {
			if (tracker.isDiscovered(species)) discovered.add(species);
		}
		return discovered;
	}

	public List<IMutation> getResultantMutations(IAllele species) {
		return get(resultantMutations, species);
	}

	public List<IMutation> getFurtherMutations(IAllele species) {
		return get(furtherMutations, species);
	}

	private static List<IMutation> get(Map<IAllele, List<IMutation>> mutations, IAllele species) {
		if (!mutations.containsKey(species)) mutations.put(species, new ArrayList<IMutation>());
		return mutations.get(species);
	}

	public void calculateArrays() {
		for (IAllele allele : AlleleManager.alleleRegistry.values()) {
			if (allele instanceof IAlleleSpecies && getSpeciesRoot().getTemplate(allele.getUID()) != null) allActiveSpecies.add((IAlleleSpecies) allele);
		}
		for (IMutation mutation : getSpeciesRoot().getMutations(false)) {
			getResultantMutations(mutation.getTemplate()[0]).add(mutation);
			getFurtherMutations(mutation.getAllele0()).add(mutation);
			getFurtherMutations(mutation.getAllele1()).add(mutation);
		}
	}
}
