// Stand-in for the generator of Forestry 4's own tree species: its world generator class, and its log of its wood.
package forestry.arboriculture.genetics;

import com.mojang.authlib.GameProfile;

import forestry.api.arboriculture.EnumWoodType;
import forestry.api.arboriculture.ITreeGenerator;
import forestry.api.arboriculture.ITreeGenome;
import forestry.api.arboriculture.TreeManager;
import forestry.api.world.ITreeGenData;
import forestry.arboriculture.worldgen.BlockTypeLog;

import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.util.ForgeDirection;

public class TreeGenerator implements ITreeGenerator {
	private final EnumWoodType wood;
	private final Class<? extends WorldGenerator> generator;

	public TreeGenerator(EnumWoodType wood, Class<? extends WorldGenerator> generator) {
		this.wood = wood;
		this.generator = generator;
	}

	@Override
	public WorldGenerator getWorldGenerator(ITreeGenData tree) {
		try {
			return generator.getConstructor(ITreeGenData.class).newInstance(tree);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void setLogBlock(ITreeGenome genome, World world, int x, int y, int z, ForgeDirection facing) {
		BlockTypeLog log = new BlockTypeLog(TreeManager.woodItemAccess.getLog(wood, false));
		log.setDirection(facing);
		log.setBlock(world, x, y, z);
	}

	//Leaves of Forestry's own species are not placed here, nor through the older forms below
	@Override
	public void setLeaves(ITreeGenome genome, World world, GameProfile owner, int x, int y, int z, boolean decorative) {}

	@Override
	public void setLogBlock(World world, int x, int y, int z, ForgeDirection facing) {}

	@Override
	public void setLeaves(World world, GameProfile owner, int x, int y, int z, boolean decorative) {}
}
