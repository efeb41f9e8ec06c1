// Stand-in for the leaf icons Forestry 4's leaf icon providers hand out: the leaf type, tint and fanciness drawn.
package forestry.arboriculture.render;

import forestry.api.arboriculture.EnumLeafType;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import net.minecraft.util.IIcon;

public final class LeafIcon implements IIcon {
	private final List<Object> drawn;

	public LeafIcon(EnumLeafType type, Color tint, boolean fancy) {
		drawn = Arrays.<Object>asList(type, tint, fancy);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof LeafIcon && drawn.equals(((LeafIcon) other).drawn);
	}

	@Override
	public int hashCode() {
		return drawn.hashCode();
	}
}
