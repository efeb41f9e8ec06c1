// Stand-in for Forestry 4's IAlleleSpecies.
package forestry.api.genetics;

public interface IAlleleSpecies extends IAllele {
	String getName();
}
