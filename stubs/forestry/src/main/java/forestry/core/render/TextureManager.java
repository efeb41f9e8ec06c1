// Stand-in for Forestry 4's TextureManager: registers Forestry's textures.
package forestry.core.render;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public class TextureManager {
	public static IIcon registerTex(IIconRegister register, String name) {
		return register.func_94245_a("forestry:" + name);
	}
}
