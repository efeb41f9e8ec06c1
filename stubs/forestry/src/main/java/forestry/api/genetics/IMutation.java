// Stand-in for Forestry 4's IMutation: its parents are species alleles.
package forestry.api.genetics;

public interface IMutation {
	IAlleleSpecies getAllele0();

	IAlleleSpecies getAllele1();

	IAllele[] getTemplate();

	float getBaseChance();
}
