// Stand-in for Binnie's Mods' managers.
package binnie;

import binnie.core.item.ManagerItem;
import binnie.core.liquid.ManagerLiquid;

public class Binnie {
	public static final ManagerItem Item = new ManagerItem();
	public static final ManagerLiquid Liquid = new ManagerLiquid();
}
