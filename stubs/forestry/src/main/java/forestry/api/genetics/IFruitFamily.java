// Stand-in for Forestry 4's IFruitFamily.
package forestry.api.genetics;

public interface IFruitFamily {
	String getUID();
}
