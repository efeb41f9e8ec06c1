// Stand-in for the Forestry 4 mod: at preInit, its arboriculture and apiculture plugins.
package forestry;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.DummyModContainer;
import cpw.mods.fml.common.LoadController;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import forestry.plugins.PluginApiculture;
import forestry.plugins.PluginArboriculture;

public class Forestry extends DummyModContainer {
	public Forestry() {
		super(new ModMetadata());
		getMetadata().modId = getMetadata().name = "Forestry";
		getMetadata().version = "4.0";
	}

	@Override
	public boolean registerBus(EventBus bus, LoadController controller) {
		bus.register(this);
		return true;
	}

	@Subscribe
	public void preInit(FMLPreInitializationEvent event) {
		PluginArboriculture.preInit();
		PluginApiculture.preInit();
	}
}
