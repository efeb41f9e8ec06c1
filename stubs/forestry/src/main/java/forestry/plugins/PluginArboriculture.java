// Stand-in for Forestry 4's arboriculture plugin: its blocks, the tree root, factory and wood access, the planks and
// fences items, and the Forestry tree species the Binnie stand-ins use.
package forestry.plugins;

import cpw.mods.fml.common.registry.GameRegistry;

import forestry.api.arboriculture.EnumLeafType;
import forestry.api.arboriculture.EnumWoodType;
import forestry.api.arboriculture.IAlleleTreeSpecies;
import forestry.api.arboriculture.ILeafIconProvider;
import forestry.api.arboriculture.ITreeFactory;
import forestry.api.arboriculture.IWoodItemAccess;
import forestry.api.arboriculture.TreeManager;
import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IAllele;
import forestry.arboriculture.blocks.BlockForestryLeaves;
import forestry.arboriculture.genetics.TreeGenerator;
import forestry.arboriculture.genetics.TreeHelper;
import forestry.arboriculture.genetics.TreeMutation;
import forestry.arboriculture.genetics.alleles.AlleleTreeSpecies;
import forestry.arboriculture.render.LeafIcon;
import forestry.arboriculture.worldgen.WorldGenLemon;
import forestry.arboriculture.worldgen.WorldGenPlum;

import java.awt.Color;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * Registers only three tree species, each with a one-allele template, and one mutation, where
 * Forestry registers many and its templates give an allele for every chromosome.
 */
public class PluginArboriculture {
	public static final Blocks blocks = new Blocks();

	public static class Blocks {
		public final BlockForestryLeaves leaves = new BlockForestryLeaves();
		public final Block logs = new Block(), logsFireproof = new Block(), planks = new Block(), fences = new Block();
	}

	public static void preInit() {
		TreeManager.treeRoot = new TreeHelper();
		TreeManager.treeFactory = new ITreeFactory() {
			@Override
			public ILeafIconProvider getLeafIconProvider(final EnumLeafType type, final Color primary, final Color pollinated) {
				return new ILeafIconProvider() {
					@Override
					public LeafIcon getIcon(boolean isPollinated, boolean fancy) {
						return new LeafIcon(type, isPollinated ? pollinated : primary, fancy);
					}
				};
			}
		};
		TreeManager.woodItemAccess = new IWoodItemAccess() {
			@Override
			public ItemStack getLog(EnumWoodType type, boolean fireproof) {
				return new ItemStack(fireproof ? blocks.logsFireproof : blocks.logs, 1, type.ordinal());
			}
		};
		GameRegistry.registerItem(Item.func_150898_a(blocks.planks).func_77655_b("planks"), "planks", "Forestry");
		GameRegistry.registerItem(Item.func_150898_a(blocks.fences), "fences", "Forestry");
		IAlleleTreeSpecies plum = species("forestry.treePlum", "Plum", 0x589246, EnumWoodType.PLUM, WorldGenPlum.class);
		IAlleleTreeSpecies lemon = species("forestry.treeLemon", "Lemon", 0x88af54, EnumWoodType.CITRUS, WorldGenLemon.class);
		IAlleleTreeSpecies larch = species("forestry.treeLarch", "Larch", 0x698f90, EnumWoodType.LARCH, WorldGenPlum.class);
		TreeManager.treeRoot.registerMutation(new TreeMutation(plum, lemon, TreeManager.treeRoot.getTemplate(larch.getUID()), 0.1F));
	}

	private static IAlleleTreeSpecies species(String uid, String name, int colour, EnumWoodType wood, Class<? extends WorldGenerator> generator) {
		IAlleleTreeSpecies species = AlleleManager.registerAllele(new AlleleTreeSpecies(uid, name, colour, new TreeGenerator(wood, generator)));
		TreeManager.treeRoot.registerTemplate(new IAllele[] {species});
		return species;
	}
}
