// Stand-in for the Genetics analyst's wood page of a tree, unpatched: the wood is the species' first listed log, as in
// the older Forestry API. The blank lines keep its statements on the lines the coremod looks for.
package binnie.genetics.gui;

import binnie.core.util.UniqueItemStackSet;
import binnie.craftgui.core.Widget;

import forestry.api.arboriculture.ITree;
import forestry.api.arboriculture.ITreeGenome;

import net.minecraft.item.ItemStack;

public class AnalystPageWood extends Widget {





















	public AnalystPageWood(ITree tree) {
		ITreeGenome genome = tree.getGenome();
		String name = genome.getPrimary().getName();
		int width = 128, height = 64;
		UniqueItemStackSet woods = new UniqueItemStackSet();

		ItemStack log = genome.getPrimary().getLogStacks()[0]; if (log != null) woods.add(log);
		shown.add(name);
		shown.addAll(woods);
	}
}
