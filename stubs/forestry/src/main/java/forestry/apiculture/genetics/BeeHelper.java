// Stand-in for Forestry 4's bee root, whose beekeeping mode is Forestry's easy mode: twice the production.
package forestry.apiculture.genetics;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.apiculture.IBeeRoot;
import forestry.api.apiculture.IBeekeepingMode;
import forestry.api.genetics.IAllele;
import forestry.api.genetics.IGenome;
import forestry.core.genetics.SpeciesRoot;

import net.minecraft.world.World;

public class BeeHelper extends SpeciesRoot implements IBeeRoot, IBeekeepingMode, IBeeModifier {
	@Override
	public IGenome templateAsGenome(IAllele[] template) {
		return new BeeGenome(template);
	}

	@Override
	public IBeekeepingMode getBeekeepingMode(World world) {
		// Every world gets this one fixed mode; Forestry 4 returns the mode chosen for that world.
		return this;
	}

	@Override
	public IBeeModifier getBeeModifier() {
		return this;
	}

	@Override
	public float getProductionModifier(IBeeGenome genome, float currentModifier) {
		return currentModifier * 2;
	}

	@Override
	public float getMutationModifier(IBeeGenome genome, IBeeGenome mate, float currentModifier) {
		return currentModifier;
	}
}
