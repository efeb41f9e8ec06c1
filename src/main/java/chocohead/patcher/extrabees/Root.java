/*
 * Class transformer that hands back the bytes of every class it is given without change.
 */
package chocohead.patcher.extrabees;

import net.minecraft.launchwrapper.IClassTransformer;

public final class Root implements IClassTransformer {

	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {
		return basicClass;
	}

}
