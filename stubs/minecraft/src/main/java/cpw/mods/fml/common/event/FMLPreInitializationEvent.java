// Stand-in for FML's preInit event, carrying the mod's own log.
package cpw.mods.fml.common.event;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
	private final String modId;

	public FMLPreInitializationEvent(String modId) {
		this.modId = modId;
	}

	public Logger getModLog() {
		return LogManager.getLogger(modId);
	}
}
