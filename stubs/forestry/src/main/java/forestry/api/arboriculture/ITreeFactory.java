// Stand-in for Forestry 4's ITreeFactory.
package forestry.api.arboriculture;

import java.awt.Color;

public interface ITreeFactory {
	ILeafIconProvider getLeafIconProvider(EnumLeafType type, Color primary, Color pollinated);
}
