// Stand-in for Forestry 4's ILeafIconProvider.
package forestry.api.arboriculture;

import net.minecraft.util.IIcon;

public interface ILeafIconProvider {
	IIcon getIcon(boolean pollinated, boolean fancy);
}
