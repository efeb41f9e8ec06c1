// Stand-in for Binnie's Mods' IFluidType.
package binnie.core.liquid;

public interface IFluidType {
	String getIdentifier();
}
