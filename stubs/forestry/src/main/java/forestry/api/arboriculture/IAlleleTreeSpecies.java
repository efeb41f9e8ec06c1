// Stand-in for Forestry 4's IAlleleTreeSpecies: leaf colour and icons no longer need a tree, and the logs come from
// the generator.
package forestry.api.arboriculture;

import forestry.api.genetics.IAlleleSpecies;

import net.minecraft.util.IIcon;

public interface IAlleleTreeSpecies extends IAlleleSpecies {
	ITreeGenerator getGenerator();

	int getLeafColour(boolean pollinated);

	IIcon getLeafIcon(boolean pollinated, boolean fancy);

	IIcon getGermlingIcon(EnumGermlingType type, int renderPass);
}
