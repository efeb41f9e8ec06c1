// Stand-in for Extra Trees' tree mutations, unpatched: declared against the older Forestry API, whose parents were
// plain alleles. They are registered with Forestry's tree root.
package binnie.extratrees.genetics;

import forestry.api.arboriculture.IAlleleTreeSpecies;
import forestry.api.arboriculture.ITreeMutation;
import forestry.api.arboriculture.TreeManager;
import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IAllele;
import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IGenome;

import net.minecraft.world.World;

public class ExtraTreeMutation implements ITreeMutation {
	private final IAlleleSpecies allele0, allele1;
	private final IAllele[] template;
	private final float chance;

	public ExtraTreeMutation(IAlleleSpecies allele0, IAlleleSpecies allele1, IAlleleTreeSpecies result, float chance) {
		this.allele0 = allele0;
		this.allele1 = allele1;
		template = TreeManager.treeRoot.getTemplate(result.getUID());
		this.chance = chance;
	}

	public static void init() {
		IAlleleSpecies plum = (IAlleleSpecies) AlleleManager.alleleRegistry.get("forestry.treePlum");
		IAlleleSpecies lemon = (IAlleleSpecies) AlleleManager.alleleRegistry.get("forestry.treeLemon");
		// Only two mutations, unlike Extra Trees, which registers many more.
		TreeManager.treeRoot.registerMutation(new ExtraTreeMutation(plum, lemon, ExtraTreeSpecies.Blackthorn, 0.1F));
		TreeManager.treeRoot.registerMutation(new ExtraTreeMutation(ExtraTreeSpecies.Blackthorn, plum, ExtraTreeSpecies.CherryPlum, 0.05F));
	}

	@Override
	public IAllele getAllele0() {
		return allele0;
	}

	@Override
	public IAllele getAllele1() {
		return allele1;
	}

	@Override
	public IAllele[] getTemplate() {
		return template;
	}

	@Override
	public float getBaseChance() {
		return chance;
	}

	@Override
	public float getChance(World world, int x, int y, int z, IAllele allele0, IAllele allele1, IGenome genome0, IGenome genome1) {
		return allele0 == this.allele0 && allele1 == this.allele1 || allele0 == this.allele1 && allele1 == this.allele0 ? chance : 0;
	}
}
