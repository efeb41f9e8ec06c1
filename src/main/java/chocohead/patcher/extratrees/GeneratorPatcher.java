/*
 * Adapts a WorldGenerator class to Forestry's ITreeGenerator so a tree species can grow through
 * it. getWorldGenerator builds a fresh generator on each call by reflection, choosing the
 * constructor by the class's package. setLogBlock and setLeaves then place the blocks that
 * generator asks for. Logs come from the ExtraTreeSpecies log, and leaves get a Forestry leaf tile
 * carrying the owner, the decorative flag and the tree genome.
 */
package chocohead.patcher.extratrees;

import binnie.extratrees.gen.WorldGenDefault;
import binnie.extratrees.genetics.ExtraTreeSpecies;

import chocohead.patcher.PatcherPlugin;

import com.mojang.authlib.GameProfile;

import forestry.api.arboriculture.ITree;
import forestry.api.arboriculture.ITreeGenerator;
import forestry.api.arboriculture.ITreeGenome;
import forestry.api.world.ITreeGenData;
import forestry.arboriculture.blocks.BlockForestryLeaves;
import forestry.arboriculture.genetics.Tree;
import forestry.arboriculture.tiles.TileLeaves;
import forestry.plugins.PluginArboriculture;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.util.ForgeDirection;

public class GeneratorPatcher implements ITreeGenerator {

	/**
	 * Set once in the constructor and never null, since WorldGenDefault is used when null is
	 * passed.
	 */
	private final Class<? extends WorldGenerator> generator;
	
	public GeneratorPatcher(Class<? extends WorldGenerator> gen) {
		if (gen == null) {
			generator = WorldGenDefault.class;
		}else {
			generator = gen;
		}
	}

	@Override
	public WorldGenerator getWorldGenerator(ITreeGenData tree) {
		// Any reflection failure is logged and yields null for the caller. That includes a missing
		// constructor, an argument that is not an ITree, or the constructor itself throwing.
		try {
			if (generator.getName().startsWith("forestry.arboriculture")) {//Default and most Forestry gens are extended with a different constructor to the others, lets fix that
				return generator.getConstructor(ITreeGenData.class).newInstance(tree);
			}else {
				return generator.getConstructor(ITree.class).newInstance(tree);
			}
		}catch (Exception e) {
			PatcherPlugin.Patcher.logger.warn("Error getting tree generator, it is a danger to have saplings of "+tree.getGenome().getPrimary().getName()+" placed in your world!");
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void setLogBlock(ITreeGenome genome, World world, int x, int y, int z, ForgeDirection facing) {
		// Expects the primary allele to be an ExtraTreeSpecies; a missing primary or log leaves
		// the position untouched.
		if (genome.getPrimary() == null || ((ExtraTreeSpecies) genome.getPrimary()).getLog() == null) return;
		((ExtraTreeSpecies) genome.getPrimary()).getLog().placeBlock(world, x, y, z);
	}

	@Override
	public void setLeaves(ITreeGenome genome, World world, GameProfile owner, int x, int y, int z, boolean decorative) {
		boolean placed = world.func_147465_d(x, y, z, PluginArboriculture.blocks.leaves, 0, 3);
		// Only continue when placement reports success. The block read back must then be
		// Forestry's leaves with a leaf tile; otherwise func_147468_f is called on the position
		// and nothing more is set.
		if (!placed) return;
		Block block = world.func_147439_a(x, y, z);

		if (PluginArboriculture.blocks.leaves != block) {
			world.func_147468_f(x, y, z);
			return;
		}

		TileLeaves tileLeaves = BlockForestryLeaves.getLeafTile(world, x, y, z);

		if (tileLeaves == null) {
			world.func_147468_f(x, y, z);
			return;
		}

		tileLeaves.setOwner(owner);
		if (decorative) {
			tileLeaves.setDecorative();
		}
		tileLeaves.setTree(new Tree(genome));
		world.func_147471_g(x, y, z);
	}

	/**
	 * The world-only overloads are empty; only the genome versions place anything.
	 */
	@Override
	@Deprecated
	public void setLogBlock(World world, int x, int y, int z, ForgeDirection facing) {}

	@Override
	@Deprecated
	public void setLeaves(World world, GameProfile owner, int x, int y, int z, boolean decorative) {}

}
