// Stand-in for Extra Trees' default tree generator: built from the tree; nothing is generated here.
package binnie.extratrees.gen;

import forestry.api.arboriculture.ITree;

import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenDefault extends WorldGenerator {
	public final ITree tree;

	public WorldGenDefault(ITree tree) {
		this.tree = tree;
	}
}
