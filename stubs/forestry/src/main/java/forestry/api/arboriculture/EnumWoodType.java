// Stand-in for Forestry 4's EnumWoodType: named in lower case.
package forestry.api.arboriculture;

import java.util.Locale;

public enum EnumWoodType {
	LARCH, TEAK, ACACIA, LIME, CHESTNUT, PLUM, CITRUS;

	public static final EnumWoodType[] VALUES = values();

	@Override
	public String toString() {
		return name().toLowerCase(Locale.ENGLISH);
	}
}
