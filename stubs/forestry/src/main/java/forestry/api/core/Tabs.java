// Stand-in for Forestry 4's creative tabs.
package forestry.api.core;

import net.minecraft.creativetab.CreativeTabs;

public class Tabs {
	public static final CreativeTabs tabArboriculture = new CreativeTabs();
}
