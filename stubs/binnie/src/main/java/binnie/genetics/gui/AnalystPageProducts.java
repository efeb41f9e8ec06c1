// Stand-in for the Genetics analyst's products page of a bee, unpatched: production speed straight from the
// beekeeping mode, and products as whole percentages, as in the older Forestry API.
package binnie.genetics.gui;

import binnie.craftgui.core.Widget;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.apiculture.IBeeGenome;

import net.minecraft.world.World;

public class AnalystPageProducts extends Widget {
	public AnalystPageProducts(World world, IBeeGenome genome) {
		IAlleleBeeSpecies species = genome.getPrimary();
		float speed = BeeManager.beeRoot.getBeekeepingMode(world).getProductionModifier(genome, 1.0F);
		shown.add(speed);
		shown.add(species.getProducts());
		shown.add(species.getSpecialty());
	}
}
