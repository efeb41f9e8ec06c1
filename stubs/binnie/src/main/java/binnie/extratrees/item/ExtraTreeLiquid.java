// Stand-in for Extra Trees' liquids.
package binnie.extratrees.item;

import binnie.core.liquid.IFluidType;

import java.util.Locale;

public enum ExtraTreeLiquid implements IFluidType {
	Sap, Resin, Latex, Turpentine;

	@Override
	public String getIdentifier() {
		return "binnie." + name().toLowerCase(Locale.ENGLISH);
	}
}
