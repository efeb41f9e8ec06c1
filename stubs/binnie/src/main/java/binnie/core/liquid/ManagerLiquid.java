// Stand-in for Binnie's Mods' liquid manager: each liquid made, by identifier, with its set of containers.
package binnie.core.liquid;

import java.util.HashMap;
import java.util.Map;

public class ManagerLiquid {
	public final Map<String, Integer> liquids = new HashMap<String, Integer>();

	public void createLiquids(IFluidType[] types, int containers) {
		for (IFluidType type : types) liquids.put(type.getIdentifier(), containers);
	}
}
