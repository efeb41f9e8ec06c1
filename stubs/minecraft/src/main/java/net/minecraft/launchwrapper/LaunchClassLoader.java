// Stand-in for launchwrapper's LaunchClassLoader: defines the game's classes itself from its URLs, passing their bytes
// through each registered transformer, except those under a transformer exclusion; a few prefixes go to the parent.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each transformer gets the class name as both name and transformed name, and classes are defined
 * without a code source or package; launchwrapper passes the remapped name and defines both.
 */
public class LaunchClassLoader extends URLClassLoader {
	private final ClassLoader parent = getClass().getClassLoader();
	private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();
	private final List<String> classLoaderExceptions = new ArrayList<String>(Arrays.asList("java.", "javax.", "sun.", "org.apache.logging.", "net.minecraft.launchwrapper."));
	private final List<String> transformerExceptions = new ArrayList<String>(Arrays.asList("org.objectweb.asm.", "com.google.common."));

	public LaunchClassLoader(URL[] sources) {
		super(sources, null);
	}

	public void registerTransformer(String transformerClassName) {
		try {
			transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Can't register transformer " + transformerClassName, e);
		}
	}

	public List<IClassTransformer> getTransformers() {
		return Collections.unmodifiableList(transformers);
	}

	public void addClassLoaderExclusion(String toExclude) {
		classLoaderExceptions.add(toExclude);
	}

	public void addTransformerExclusion(String toExclude) {
		transformerExceptions.add(toExclude);
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		if (startsWithAny(name, classLoaderExceptions)) return parent.loadClass(name);
		byte[] bytes;
		try {
			bytes = getClassBytes(name);
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
		if (bytes == null) throw new ClassNotFoundException(name);
		if (!startsWithAny(name, transformerExceptions)) {
			for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
		}
		return defineClass(name, bytes, 0, bytes.length);
	}

	private static boolean startsWithAny(String name, List<String> prefixes) {
		for (String prefix : prefixes) {
			if (name.startsWith(prefix)) return true;
		}
		return false;
	}

	public byte[] getClassBytes(String name) throws IOException {
		URL resource = findResource(name.replace('.', '/') + ".class");
		if (resource == null) return null;
		try (InputStream in = resource.openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int read; (read = in.read(buffer)) != -1;) out.write(buffer, 0, read);
			return out.toByteArray();
		}
	}
}
