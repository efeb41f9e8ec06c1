// Stand-in for the Genetics analyst's mutations page, unpatched: it reads mutations' parents as plain alleles, as in
// the older Forestry API. Its list of the species' further mutations shows each partner, and draws the parents' names.
package binnie.genetics.gui;

import binnie.core.genetics.BreedingSystem;
import binnie.craftgui.core.Widget;

import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IMutation;

import net.minecraft.entity.player.EntityPlayer;

public class AnalystPageMutations extends Widget {
	private final BreedingSystem system;
	private final EntityPlayer player;

	public AnalystPageMutations(final BreedingSystem system, EntityPlayer player, final IAlleleSpecies species) {
		this.system = system;
		this.player = player;
		shown.add(new Widget() {
			@Override
			public void initialise() {
				for (IMutation mutation : system.getFurtherMutations(species)) shown.add(mutation.getAllele0() == species ? mutation.getAllele1() : mutation.getAllele0());
			}

			@Override
			public void onRenderBackground() {
				for (IMutation mutation : system.getFurtherMutations(species)) shown.add(((IAlleleSpecies) mutation.getAllele0()).getName() + " + " + ((IAlleleSpecies) mutation.getAllele1()).getName());
			}
		});
	}

	public float getSpecificChance(IMutation mutation) {
		return system.getChance(mutation, player, (IAlleleSpecies) mutation.getAllele0(), (IAlleleSpecies) mutation.getAllele1());
	}
}
