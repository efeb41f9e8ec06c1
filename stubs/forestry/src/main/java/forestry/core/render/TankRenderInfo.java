// Stand-in for Forestry 4's TankRenderInfo: what a machine's tank shows.
package forestry.core.render;

public class TankRenderInfo {
	public static final TankRenderInfo EMPTY = new TankRenderInfo();
}
