// Stand-in for Forestry 4's apiculture plugin: the bee root, combs, and the Forestry bee species the Binnie stand-ins use.
package forestry.plugins;

import forestry.api.apiculture.BeeManager;
import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IAllele;
import forestry.apiculture.genetics.AlleleBeeSpecies;
import forestry.apiculture.genetics.BeeHelper;
import forestry.apiculture.genetics.BeeMutation;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Registers only three bee species, each with a one-allele template, and one mutation; Forestry's
 * templates give an allele for every chromosome.
 */
public class PluginApiculture {
	public static final Item beeComb = new Item().func_77655_b("beeComb");

	public static void preInit() {
		BeeManager.beeRoot = new BeeHelper();
		AlleleBeeSpecies forest = species("forestry.speciesForest", "Forest").addProduct(new ItemStack(beeComb, 1, 0), 0.3F);
		AlleleBeeSpecies meadows = species("forestry.speciesMeadows", "Meadows").addProduct(new ItemStack(beeComb, 1, 1), 0.3F);
		AlleleBeeSpecies common = species("forestry.speciesCommon", "Common").addProduct(new ItemStack(beeComb, 1, 0), 0.35F).addSpecialty(new ItemStack(beeComb, 1, 2), 0.05F);
		BeeManager.beeRoot.registerMutation(new BeeMutation(forest, meadows, BeeManager.beeRoot.getTemplate(common.getUID()), 0.15F));
	}

	private static AlleleBeeSpecies species(String uid, String name) {
		AlleleBeeSpecies species = AlleleManager.registerAllele(new AlleleBeeSpecies(uid, name));
		BeeManager.beeRoot.registerTemplate(new IAllele[] {species});
		return species;
	}
}
