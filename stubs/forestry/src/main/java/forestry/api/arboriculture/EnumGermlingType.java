// Stand-in for Forestry 4's EnumGermlingType.
package forestry.api.arboriculture;

public enum EnumGermlingType {
	SAPLING, POLLEN
}
