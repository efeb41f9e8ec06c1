// Stand-in for Extra Trees' renderer of its Forestry-style machines, unpatched: it reaches Forestry's render method by
// reflection, as public and taking the tanks' levels as in the older Forestry, and drops what goes wrong.
package binnie.extratrees.machines;

import forestry.core.render.RenderMachine;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.util.ForgeDirection;

public class MachineRendererForestry {
	private static Map<String, Object> instances = new HashMap<String, Object>();
	private static Method renderMethod;

	private void loadMethod(String file) {
		Class<RenderMachine> renderer = RenderMachine.class;
		try {
			Object machine = new RenderMachine(file);
			renderMethod = renderer.getMethod("render", Integer.TYPE, Integer.TYPE, ForgeDirection.class, Double.TYPE, Double.TYPE, Double.TYPE);
			instances.put(file, machine);
		} catch (Exception e) {
		}
	}

	public void renderMachine(String file, double x, double y, double z) {
		if (!instances.containsKey(file)) loadMethod(file);
		try {
			renderMethod.invoke(instances.get(file), new Object[] {Integer.valueOf(0), Integer.valueOf(0), ForgeDirection.UP, x, y, z});
		} catch (Exception e) {
		}
	}
}
