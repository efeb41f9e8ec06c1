// Stand-in for Binnie's Mods' fluid containers: which set of containers a liquid comes in.
package binnie.core.liquid;

public class ItemFluidContainer {
	public static int LiquidExtraTree = 2;
}
