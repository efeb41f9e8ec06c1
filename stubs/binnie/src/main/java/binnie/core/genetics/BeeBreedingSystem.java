// Stand-in for Binnie's Mods' bee breeding system, unpatched: a bee mutation's chance is asked in the older Forestry
// API's form, in a virtual housing for the player.
package binnie.core.genetics;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.IBeeMutation;
import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IMutation;
import forestry.api.genetics.ISpeciesRoot;

import net.minecraft.entity.player.EntityPlayer;

public class BeeBreedingSystem extends BreedingSystem {
	@Override
	public float getChance(IMutation mutation, EntityPlayer player, IAlleleSpecies species0, IAlleleSpecies species1) {
		ISpeciesRoot root = getSpeciesRoot();
		return ((IBeeMutation) mutation).getChance(new VirtualHousing(player), species0, species1, root.templateAsGenome(root.getTemplate(species0.getUID())), root.templateAsGenome(root.getTemplate(species1.getUID())));
	}

	@Override
	public ISpeciesRoot getSpeciesRoot() {
		return BeeManager.beeRoot;
	}
}
