// Stand-in for Extra Trees' fruit genes, unpatched: their fruit families are added to Forestry's tree species at the
// place the older Forestry API kept them.
package binnie.extratrees.genetics;

import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IFruitFamily;
import forestry.arboriculture.genetics.AlleleTreeSpecies;

import java.util.Locale;

public class ExtraTreeFruitGene {
	public static void init() {
		((AlleleTreeSpecies) AlleleManager.alleleRegistry.get("forestry.treePlum")).addFruitFamily(FruitFamily.Prunes);
		((AlleleTreeSpecies) AlleleManager.alleleRegistry.get("forestry.treeLemon")).addFruitFamily(FruitFamily.Citrus);
	}

	public enum FruitFamily implements IFruitFamily {
		Prunes, Citrus;

		@Override
		public String getUID() {
			return "extratrees.fruit." + name().toLowerCase(Locale.ENGLISH);
		}
	}
}
