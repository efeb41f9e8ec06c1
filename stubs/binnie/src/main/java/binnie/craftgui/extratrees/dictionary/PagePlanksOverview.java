// Stand-in for the Extra Trees database's overview page of a plank: the trees whose logs make it.
package binnie.craftgui.extratrees.dictionary;

import binnie.core.BinnieCore;
import binnie.craftgui.core.Widget;

import net.minecraft.item.ItemStack;

public class PagePlanksOverview extends Widget {
	public void onValueChanged(ItemStack value) {
		shown.clear();
		shown.addAll(BinnieCore.treeBreedingSystem.getTreesThatMakePlanks(value, true, null, null));
	}
}
