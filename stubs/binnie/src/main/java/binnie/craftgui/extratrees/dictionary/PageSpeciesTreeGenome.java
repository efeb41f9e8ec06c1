// Stand-in for the Extra Trees database's genome page of a tree species, unpatched: it reads the leaf colour from a
// tree and the wood from the species' listed logs, as in the older Forestry API. The blank lines keep its statements on
// the lines the coremod looks for.
package binnie.craftgui.extratrees.dictionary;

import binnie.craftgui.core.Widget;

import forestry.api.arboriculture.EnumGermlingType;
import forestry.api.arboriculture.IAlleleTreeSpecies;
import forestry.api.arboriculture.ITree;
import forestry.api.arboriculture.ITreeGenome;
import forestry.api.arboriculture.TreeManager;
import forestry.api.genetics.IAllele;
import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.ISpeciesRoot;
import forestry.arboriculture.genetics.Tree;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class PageSpeciesTreeGenome extends Widget {










































	public void onValueChanged(IAlleleSpecies value) {
		shown.clear();
		ISpeciesRoot root = TreeManager.treeRoot;
		IAllele[] template = root.getTemplate(value.getUID());
		ITreeGenome genome = (ITreeGenome) root.templateAsGenome(template);
		IAlleleTreeSpecies species = genome.getPrimary();
		ITree tree = new Tree(genome);
		int x = 8, y = 8, width = 128, height = 12;
		String name = species.getName(), uid = species.getUID();
		int column = x + width / 2, row = y + height, rows = 3;
		boolean wide = width > 100;

		IIcon leaf = species.getGermlingIcon(EnumGermlingType.SAPLING, 0);

		int colour = species.getLeafColour(tree);

		shown.add(wide ? name : uid);
		shown.add(column * rows + row);

















		ItemStack wood = species.getLogStacks().length > 0 ? species.getLogStacks()[0] : null;
		shown.add(leaf);
		shown.add(colour);
		shown.add(wood);
	}
}
