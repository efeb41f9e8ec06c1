// Stand-in, compile-only: the form before Forestry 4 of IBeeHousing, without its coordinates and bee modifiers.
package forestry.api.apiculture;

public interface IBeeHousing {}
