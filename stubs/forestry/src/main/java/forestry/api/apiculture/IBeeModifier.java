// Stand-in for Forestry 4's IBeeModifier.
package forestry.api.apiculture;

public interface IBeeModifier {
	float getProductionModifier(IBeeGenome genome, float currentModifier);

	float getMutationModifier(IBeeGenome genome, IBeeGenome mate, float currentModifier);
}
