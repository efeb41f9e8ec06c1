// Stand-in, compile-only: the form before Forestry 4 of ITreeGenerator, which listed its world generator classes.
package forestry.api.arboriculture;

import net.minecraft.world.gen.feature.WorldGenerator;

public interface ITreeGenerator {
	Class<? extends WorldGenerator>[] getGeneratorClasses();
}
