// Stand-in, compile-only: the form before Forestry 4 of IMutation, whose parents were plain alleles.
package forestry.api.genetics;

public interface IMutation {
	IAllele getAllele0();

	IAllele getAllele1();

	IAllele[] getTemplate();

	float getBaseChance();
}
