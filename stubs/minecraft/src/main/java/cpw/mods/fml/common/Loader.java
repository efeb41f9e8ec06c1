// Stand-in for FML's loader: finds coremods by the FMLCorePlugin attribute of the manifests on the class path, sets
// each up, then hands the mod containers (the coremods' and those named at the start) to a LoadController.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.jar.Manifest;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Loader {
	private static final Logger log = LogManager.getLogger("FML");
	private static LoadController controller;

	public static void run(String[] modClasses) throws Exception {
		LaunchClassLoader loader = Launch.classLoader;
		List<DummyModContainer> mods = new ArrayList<DummyModContainer>();
		for (URL manifest : Collections.list(loader.findResources("META-INF/MANIFEST.MF"))) {
			String pluginClass;
			try (InputStream in = manifest.openStream()) {
				pluginClass = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
			}
			if (pluginClass == null) continue;
			Class<?> plugin = Class.forName(pluginClass, true, loader);
			IFMLLoadingPlugin.MCVersion version = plugin.getAnnotation(IFMLLoadingPlugin.MCVersion.class);
			if (version != null && !version.value().equals("1.7.10")) {
				log.warn("The coremod {} is for Minecraft {}, skipping it", pluginClass, version.value());
				continue;
			}
			IFMLLoadingPlugin.TransformerExclusions exclusions = plugin.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
			if (exclusions != null) {
				for (String exclusion : exclusions.value()) loader.addTransformerExclusion(exclusion);
			}
			IFMLLoadingPlugin instance = (IFMLLoadingPlugin) plugin.newInstance();
			instance.injectData(new HashMap<String, Object>());
			log.info("Loaded coremod {} from {}", pluginClass, manifest);
			// FML also registers the plugin's access transformer and runs its setup class; neither
			// getter is called here.
			for (String transformer : instance.getASMTransformerClass()) loader.registerTransformer(transformer);
			if (instance.getModContainerClass() != null) mods.add(container(instance.getModContainerClass()));
		}
		for (String mod : modClasses) mods.add(container(mod));
		controller = new LoadController(mods);
		controller.runLifecycle();
	}

	private static DummyModContainer container(String name) throws Exception {
		return (DummyModContainer) Class.forName(name, true, Launch.classLoader).newInstance();
	}

	public static LoadController controller() {
		return controller;
	}
}
