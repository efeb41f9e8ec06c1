// Stand-in for Extra Trees' tree species, unpatched: its own generator lists generator classes, leaf colour takes a
// tree and it lists its logs, as in the older Forestry API, and the pollen colour is taken but not kept.
package binnie.extratrees.genetics;

import binnie.extratrees.block.ILogType;

import forestry.api.arboriculture.EnumGermlingType;
import forestry.api.arboriculture.IAlleleTreeSpecies;
import forestry.api.arboriculture.ITree;
import forestry.api.arboriculture.ITreeGenerator;
import forestry.api.arboriculture.TreeManager;
import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IAllele;
import forestry.api.genetics.IMutation;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.gen.feature.WorldGenerator;

public enum ExtraTreeSpecies implements IAlleleTreeSpecies, ITreeGenerator {
	/**
	 * Only five species here, unlike Extra Trees, which adds many more trees.
	 */
	Apple("Apple", 0x7fb8b2, ILogType.ExtraTreeLog.Apple, 0xffb8f5, LeafType.Normal, SaplingType.Fruit),
	Blackthorn("Blackthorn", 0x6d8f1e, ILogType.ForestryLog.Plum, 0xf7e4ef, LeafType.Normal, SaplingType.Fruit),
	CherryPlum("Cherry Plum", 0x8ab04a, ILogType.ExtraTreeLog.Cherry, 0xfae0f2, LeafType.Normal, SaplingType.Fruit),
	Citron("Citron", 0x88af54, ILogType.ForestryLog.Citrus, 0xfff8c4, LeafType.Jungle, SaplingType.Fruit),
	Hazel("Hazel", 0x9bb552, null, 0xe8d99a, LeafType.Normal, SaplingType.Shrub);

	public static void init() {
		ITreeGenerator gen = ((IAlleleTreeSpecies) AlleleManager.alleleRegistry.get("forestry.treePlum")).getGenerator();
		Class<? extends WorldGenerator> plum = gen.getGeneratorClasses()[0];
		gen = ((IAlleleTreeSpecies) AlleleManager.alleleRegistry.get("forestry.treeLemon")).getGenerator();
		Class<? extends WorldGenerator> lemon = gen.getGeneratorClasses()[0];
		Blackthorn.gen = plum;
		CherryPlum.gen = plum;
		Citron.gen = lemon;
		for (ExtraTreeSpecies species : values()) {
			AlleleManager.registerAllele(species);
			TreeManager.treeRoot.registerTemplate(new IAllele[] {species});
		}
	}

	private final String name;
	int color;
	private final ILogType log;
	LeafType leafType;
	SaplingType saplingType;
	Class<? extends WorldGenerator> gen;

	ExtraTreeSpecies(String name, int color, ILogType log, int pollenColour, LeafType leafType, SaplingType saplingType) {
		this.name = name;
		this.color = color;
		this.log = log;
		this.leafType = leafType;
		this.saplingType = saplingType;
	}

	public void registerIcons(IIconRegister register) {
		saplingType.icon[0] = register.func_94245_a("extratrees:saplings/" + saplingType + ".trunk");
		saplingType.icon[1] = register.func_94245_a("extratrees:saplings/" + saplingType + ".leaves");
	}

	public ILogType getLog() {
		return log;
	}

	@Override
	public String getUID() {
		return "extratrees.species." + name().toLowerCase(Locale.ENGLISH);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ITreeGenerator getGenerator() {
		return this;
	}

	@Override
	public Class<? extends WorldGenerator>[] getGeneratorClasses() {
		return new Class[] {gen};
	}

	@Override
	public int getLeafColour(ITree tree) {
		return color;
	}

	@Override
	public ItemStack[] getLogStacks() {
		return log == null ? new ItemStack[0] : new ItemStack[] {log.getItemStack()};
	}

	@Override
	public IIcon getGermlingIcon(EnumGermlingType type, int renderPass) {
		return saplingType.icon[renderPass];
	}

	//How many mutations at most lead to the species from species no mutation gives
	public int getGeneticAdvancement(IAllele species, List<IAllele> excluded) {
		int highest = 0;
		excluded.add(species);
		for (IMutation mutation : TreeManager.treeRoot.getMutations(false)) {
			if (mutation.getTemplate()[0] != species) continue;
			IAllele first = mutation.getAllele0(), second = mutation.getAllele1();
			if (!excluded.contains(first)) highest = Math.max(highest, 1 + getGeneticAdvancement(first, excluded));
			if (!excluded.contains(second)) highest = Math.max(highest, 1 + getGeneticAdvancement(second, excluded));
		}
		return highest;
	}

	public enum LeafType {
		Normal, Conifer, Jungle, Willow, Palm
	}

	public enum SaplingType {
		Fruit, Shrub;

		public IIcon[] icon = new IIcon[2];
	}
}
