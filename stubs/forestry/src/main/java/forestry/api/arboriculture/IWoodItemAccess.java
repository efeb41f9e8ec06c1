// Stand-in for Forestry 4's IWoodItemAccess.
package forestry.api.arboriculture;

import net.minecraft.item.ItemStack;

public interface IWoodItemAccess {
	ItemStack getLog(EnumWoodType type, boolean fireproof);
}
