// Stand-in for Forestry 4's IGermlingIconProvider.
package forestry.api.arboriculture;

public interface IGermlingIconProvider {}
