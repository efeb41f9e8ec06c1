// Stand-in, compile-only: the form before Forestry 4 of IBeekeepingMode, which modified production itself.
package forestry.api.apiculture;

public interface IBeekeepingMode {
	float getProductionModifier(IBeeGenome genome, float currentModifier);
}
