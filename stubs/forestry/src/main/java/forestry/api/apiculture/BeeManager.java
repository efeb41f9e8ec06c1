// Stand-in for Forestry 4's BeeManager, filled in by PluginApiculture.
package forestry.api.apiculture;

public class BeeManager {
	public static IBeeRoot beeRoot;
}
