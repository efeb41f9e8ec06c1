// Stand-in for Forestry 4's ITreeGenData: what a tree generator is built from.
package forestry.api.world;

import forestry.api.arboriculture.ITreeGenome;

public interface ITreeGenData {
	ITreeGenome getGenome();
}
