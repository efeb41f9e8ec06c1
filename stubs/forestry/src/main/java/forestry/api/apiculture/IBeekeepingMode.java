// Stand-in for Forestry 4's IBeekeepingMode: its effects come through a bee modifier.
package forestry.api.apiculture;

public interface IBeekeepingMode {
	IBeeModifier getBeeModifier();
}
