// Stand-in for the Botany mod's items and flower root.
package binnie.botany;

import binnie.botany.genetics.FlowerHelper;
import binnie.botany.items.ItemPigment;

public class Botany {
	public static ItemPigment pigment;
	public static final FlowerHelper flowerRoot = new FlowerHelper();
}
