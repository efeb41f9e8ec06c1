package chocohead.patcher;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Collections;

import net.minecraft.launchwrapper.Launch;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

/**
 * Starts the host stand-in once, as its start command does, recording what it prints; then runs each test class as
 * loaded through its LaunchClassLoader, so that the tests see the game's classes as the transformers left them.
 */
public class Host extends BlockJUnit4ClassRunner {
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	public Host(Class<?> test) throws InitializationError {
		super(boot(test.getName()));
	}

	private static synchronized Class<?> boot(String test) throws InitializationError {
		try {
			if (Launch.classLoader == null) {
				System.setOut(tee(System.out));
				System.setErr(tee(System.err));
				Launch.main(new String[] {"forestry.Forestry", "binnie.core.BinnieCore"});
				Launch.classLoader.addClassLoaderExclusion("org.junit.");
				Launch.classLoader.addClassLoaderExclusion(Host.class.getName());
			}
			return Launch.classLoader.loadClass(test);
		} catch (Throwable e) {
			throw new InitializationError(Collections.singletonList(e));
		}
	}

	private static PrintStream tee(final PrintStream stream) {
		return new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				stream.write(b);
				printed.write(b);
			}
		}, true);
	}

	/** What the host has printed so far, on either stream. */
	public static String printed() {
		return printed.toString();
	}
}
