// Stand-in for the database's mutation symbol, unpatched: its tooltip reads the parents as plain alleles, as in the
// older Forestry API.
package binnie.craftgui.mod.database;

import binnie.craftgui.core.Widget;

import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IMutation;

public class ControlMutationSymbol extends Widget {
	private final IMutation mutation;

	public ControlMutationSymbol(IMutation mutation) {
		this.mutation = mutation;
	}

	public String getTooltip() {
		return ((IAlleleSpecies) mutation.getAllele0()).getName() + " + " + ((IAlleleSpecies) mutation.getAllele1()).getName() + ": " + Math.round(mutation.getBaseChance() * 100) + "%";
	}
}
