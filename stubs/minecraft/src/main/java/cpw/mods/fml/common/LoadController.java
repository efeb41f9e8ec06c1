// Stand-in for FML's LoadController: gives each mod container its event bus, keeps those that answer true as active,
// and sends them the preInit, init and postInit events in turn; an exception in a handler stops the start.
package cpw.mods.fml.common;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.SubscriberExceptionContext;
import com.google.common.eventbus.SubscriberExceptionHandler;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Posts each stage's event to every active container in list order and throws at the first handler
 * exception, while FML gathers errors per mod and reports them after the stage.
 */
public class LoadController implements SubscriberExceptionHandler {
	private static final Logger log = LogManager.getLogger("FML");
	private final Map<DummyModContainer, EventBus> active = new LinkedHashMap<DummyModContainer, EventBus>();
	private Throwable failure;

	public LoadController(List<DummyModContainer> mods) {
		for (DummyModContainer mod : mods) {
			EventBus bus = new EventBus(this);
			if (mod.registerBus(bus, this)) {
				active.put(mod, bus);
				ModMetadata md = mod.getMetadata();
				log.info("Activated mod {} ({} {}) by {}: {}; parent {}, dependencies {}", md.modId, md.name, md.version, md.authorList, md.description, md.parent, md.dependencies);
			}
		}
	}

	public List<DummyModContainer> getActiveModList() {
		return new ArrayList<DummyModContainer>(active.keySet());
	}

	void runLifecycle() {
		for (DummyModContainer mod : active.keySet()) post(mod, new FMLPreInitializationEvent(mod.getMetadata().modId));
		for (DummyModContainer mod : active.keySet()) post(mod, new FMLInitializationEvent());
		for (DummyModContainer mod : active.keySet()) post(mod, new FMLPostInitializationEvent());
	}

	private void post(DummyModContainer mod, Object event) {
		active.get(mod).post(event);
		if (failure != null) throw new IllegalStateException(mod.getMetadata().modId + " failed at " + event.getClass().getSimpleName(), failure);
	}

	@Override
	public void handleException(Throwable exception, SubscriberExceptionContext context) {
		failure = exception;
	}
}
