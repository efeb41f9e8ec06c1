// Stand-in for Botany's flower root, unpatched: registering a mutation reads its parents as plain alleles, as in the
// older Forestry API, and skips it unless both are registered.
package binnie.botany.genetics;

import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IMutation;

import java.util.ArrayList;
import java.util.List;

public class FlowerHelper {
	public final List<IMutation> mutations = new ArrayList<IMutation>();

	public void registerMutation(IMutation mutation) {
		if (!AlleleManager.alleleRegistry.containsKey(mutation.getAllele0().getUID()) || !AlleleManager.alleleRegistry.containsKey(mutation.getAllele1().getUID())) return;
		mutations.add(mutation);
	}
}
