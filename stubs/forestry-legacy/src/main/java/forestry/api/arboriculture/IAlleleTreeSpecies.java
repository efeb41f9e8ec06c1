// Stand-in, compile-only: the form before Forestry 4 of IAlleleTreeSpecies, whose leaf colour needed a tree and which listed its logs.
package forestry.api.arboriculture;

import forestry.api.genetics.IAlleleSpecies;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public interface IAlleleTreeSpecies extends IAlleleSpecies {
	ITreeGenerator getGenerator();

	int getLeafColour(ITree tree);

	ItemStack[] getLogStacks();

	IIcon getGermlingIcon(EnumGermlingType type, int renderPass);
}
