// Stand-in for launchwrapper's Launch, the start: a LaunchClassLoader over the JVM class path, then the FML stand-in
// loaded through it. The arguments name mod container classes, standing in for FML's scan of mods/.
package net.minecraft.launchwrapper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

public class Launch {
	public static LaunchClassLoader classLoader;

	public static void main(String[] args) throws Throwable {
		String[] paths = System.getProperty("java.class.path").split(File.pathSeparator);
		URL[] urls = new URL[paths.length];
		for (int i = 0; i < paths.length; i++) urls[i] = new File(paths[i]).toURI().toURL();
		classLoader = new LaunchClassLoader(urls);
		Thread.currentThread().setContextClassLoader(classLoader);
		try {
			Class.forName("cpw.mods.fml.common.Loader", true, classLoader).getMethod("run", String[].class).invoke(null, (Object) args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
