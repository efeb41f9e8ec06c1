// Stand-in for Forestry 4's IBeeHousing: where it is and what modifies the bees in it.
package forestry.api.apiculture;

import net.minecraft.util.ChunkCoordinates;

public interface IBeeHousing {
	ChunkCoordinates getCoordinates();

	Iterable<IBeeModifier> getBeeModifiers();
}
