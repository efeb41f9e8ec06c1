// Stand-in for Botany's pigment item.
package binnie.botany.items;

import net.minecraft.item.Item;

public class ItemPigment extends Item {}
