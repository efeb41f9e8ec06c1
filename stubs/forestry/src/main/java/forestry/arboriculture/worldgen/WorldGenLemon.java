// Stand-in for Forestry 4's Lemon tree generator: built from the tree's data; nothing is generated here.
package forestry.arboriculture.worldgen;

import forestry.api.world.ITreeGenData;

import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenLemon extends WorldGenerator {
	public final ITreeGenData tree;

	public WorldGenLemon(ITreeGenData tree) {
		this.tree = tree;
	}
}
