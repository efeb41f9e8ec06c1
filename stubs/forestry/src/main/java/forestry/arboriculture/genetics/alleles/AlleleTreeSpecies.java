// Stand-in for Forestry 4's tree species, which moved to this package; fruit families are added to it.
package forestry.arboriculture.genetics.alleles;

import forestry.api.arboriculture.EnumGermlingType;
import forestry.api.arboriculture.EnumLeafType;
import forestry.api.arboriculture.IAlleleTreeSpecies;
import forestry.api.arboriculture.ITreeGenerator;
import forestry.api.arboriculture.TreeManager;
import forestry.api.genetics.IFruitFamily;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.IIcon;

public class AlleleTreeSpecies implements IAlleleTreeSpecies {
	private final String uid, name;
	private final int colour;
	private final ITreeGenerator generator;
	private final List<IFruitFamily> fruits = new ArrayList<IFruitFamily>();

	public AlleleTreeSpecies(String uid, String name, int colour, ITreeGenerator generator) {
		this.uid = uid;
		this.name = name;
		this.colour = colour;
		this.generator = generator;
	}

	public AlleleTreeSpecies addFruitFamily(IFruitFamily family) {
		fruits.add(family);
		return this;
	}

	public List<IFruitFamily> getSuitableFruit() {
		return fruits;
	}

	@Override
	public String getUID() {
		return uid;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ITreeGenerator getGenerator() {
		return generator;
	}

	@Override
	public int getLeafColour(boolean pollinated) {
		// The pollinated flag is ignored; Forestry 4 gives pollinated leaves their own colour.
		return colour;
	}

	@Override
	public IIcon getLeafIcon(boolean pollinated, boolean fancy) {
		// Always deciduous, with the plain colour twice; Forestry 4 uses the species' own leaf
		// icon provider.
		return TreeManager.treeFactory.getLeafIconProvider(EnumLeafType.DECIDUOUS, new Color(colour), new Color(colour)).getIcon(pollinated, fancy);
	}

	//Forestry's germling icons are not registered here
	@Override
	public IIcon getGermlingIcon(EnumGermlingType type, int renderPass) {
		return null;
	}
}
