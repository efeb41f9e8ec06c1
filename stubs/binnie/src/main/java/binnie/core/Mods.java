// Stand-in for Binnie's Mods' view of other mods: their items by name.
package binnie.core;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class Mods {
	public static final Mod Forestry = new Mod("Forestry");

	public static class Mod {
		private final String id;

		Mod(String id) {
			this.id = id;
		}

		public Item item(String name) {
			return GameRegistry.findItem(id, name);
		}
	}
}
