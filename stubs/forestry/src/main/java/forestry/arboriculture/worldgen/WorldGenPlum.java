// Stand-in for Forestry 4's Plum tree generator: built from the tree's data; nothing is generated here.
package forestry.arboriculture.worldgen;

import forestry.api.world.ITreeGenData;

import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenPlum extends WorldGenerator {
	public final ITreeGenData tree;

	public WorldGenPlum(ITreeGenData tree) {
		this.tree = tree;
	}
}
