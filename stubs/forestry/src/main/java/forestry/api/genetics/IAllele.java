// Stand-in for Forestry 4's IAllele.
package forestry.api.genetics;

public interface IAllele {
	String getUID();
}
