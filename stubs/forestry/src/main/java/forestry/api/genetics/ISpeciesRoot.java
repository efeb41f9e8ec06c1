// Stand-in for Forestry 4's ISpeciesRoot: a kind of organism's templates, mutations and breeding trackers.
package forestry.api.genetics;

import com.mojang.authlib.GameProfile;

import java.util.Collection;

import net.minecraft.world.World;

public interface ISpeciesRoot {
	void registerTemplate(IAllele[] template);

	IAllele[] getTemplate(String speciesUid);

	IGenome templateAsGenome(IAllele[] template);

	void registerMutation(IMutation mutation);

	Collection<? extends IMutation> getMutations(boolean shuffle);

	IBreedingTracker getBreedingTracker(World world, GameProfile player);
}
