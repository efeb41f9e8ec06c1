// Stand-in for Extra Trees' item of the moth database.
package binnie.extratrees.item;

import net.minecraft.item.Item;

public class ItemMothDatabase extends Item {}
