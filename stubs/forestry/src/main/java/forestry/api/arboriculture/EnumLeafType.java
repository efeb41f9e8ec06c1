// Stand-in for Forestry 4's EnumLeafType.
package forestry.api.arboriculture;

public enum EnumLeafType {
	DECIDUOUS, CONIFERS, JUNGLE, WILLOW, MANGROVE, PALM
}
