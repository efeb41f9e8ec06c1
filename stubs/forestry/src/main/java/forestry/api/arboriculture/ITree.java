// Stand-in for Forestry 4's ITree.
package forestry.api.arboriculture;

import forestry.api.world.ITreeGenData;

public interface ITree extends ITreeGenData {}
