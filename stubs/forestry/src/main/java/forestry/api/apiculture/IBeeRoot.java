// Stand-in for Forestry 4's IBeeRoot.
package forestry.api.apiculture;

import forestry.api.genetics.ISpeciesRoot;

import net.minecraft.world.World;

public interface IBeeRoot extends ISpeciesRoot {
	IBeekeepingMode getBeekeepingMode(World world);
}
