// Stand-in for Extra Trees' item of the tree database.
package binnie.extratrees.item;

import net.minecraft.item.Item;

public class ItemDictionary extends Item {}
