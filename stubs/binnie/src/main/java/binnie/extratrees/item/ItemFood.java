// Stand-in for Extra Trees' item of the food item.
package binnie.extratrees.item;

import net.minecraft.item.Item;

public class ItemFood extends Item {}
