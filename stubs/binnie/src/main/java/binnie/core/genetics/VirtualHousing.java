// Stand-in for Binnie's Mods' VirtualHousing, unpatched: a bee housing for a player, in the older Forestry API's form.
package binnie.core.genetics;

import forestry.api.apiculture.IBeeHousing;

import net.minecraft.entity.player.EntityPlayer;

public class VirtualHousing implements IBeeHousing {
	private final EntityPlayer player;

	public VirtualHousing(EntityPlayer player) {
		this.player = player;
	}
}
