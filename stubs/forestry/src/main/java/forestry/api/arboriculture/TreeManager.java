// Stand-in for Forestry 4's TreeManager, filled in by PluginArboriculture.
package forestry.api.arboriculture;

import forestry.api.genetics.ISpeciesRoot;

public class TreeManager {
	public static ISpeciesRoot treeRoot;
	public static ITreeFactory treeFactory;
	public static IWoodItemAccess woodItemAccess;
}
