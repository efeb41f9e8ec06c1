// Stand-in for Forestry 4's IGenome.
package forestry.api.genetics;

public interface IGenome {
	IAlleleSpecies getPrimary();
}
