// Stand-in for the database's mutation row, unpatched: it reads the parents as plain alleles, as in the older Forestry
// API, and shows them and the result.
package binnie.craftgui.mod.database;

import binnie.craftgui.core.Widget;

import forestry.api.genetics.IMutation;

public class ControlMutationItem extends Widget {
	public ControlMutationItem(IMutation mutation) {
		shown.add(mutation.getAllele0());
		shown.add(mutation.getAllele1());
		shown.add(mutation.getTemplate()[0]);
	}
}
