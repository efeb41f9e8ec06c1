// Stand-in for Forestry 4's machine renderer, whose render method is private and takes its tanks' render infos: nothing
// is drawn here; each render is kept, with the machine's texture.
package forestry.core.render;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.minecraftforge.common.util.ForgeDirection;

public class RenderMachine {
	public static final List<List<Object>> drawn = new ArrayList<List<Object>>();
	private final String texture;

	public RenderMachine(String baseTexture) {
		texture = baseTexture.toLowerCase(Locale.ENGLISH);
	}

	private void render(TankRenderInfo waterTank, TankRenderInfo productTank, ForgeDirection orientation, double x, double y, double z) {
		drawn.add(Arrays.<Object>asList(texture, waterTank, productTank, orientation, x, y, z));
	}
}
