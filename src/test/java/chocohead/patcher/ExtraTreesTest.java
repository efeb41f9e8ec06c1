/*
 * Checks Extra Trees' species, logs, planks, mutations and world generation against Forestry 4
 * inside the Host runner's game. genome turns a registered template uid into a tree genome, and
 * forestryLog fetches Forestry's log for a wood type with the flag false; other test classes
 * import both. Most tests compare what Extra Trees hands back with Forestry's own objects. Others
 * pass a hand-built class to the Extra Trees transformer, or drive GeneratorPatcher directly on
 * client worlds, some of whose block or tile lookups are overridden.
 */
package chocohead.patcher;

import static chocohead.patcher.BreedingTest.allele;
import static chocohead.patcher.StartTest.assertStack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import binnie.core.block.TileEntityMetadata;
import binnie.extratrees.ExtraTrees;
import binnie.extratrees.block.ILogType;
import binnie.extratrees.block.PlankType;
import binnie.extratrees.gen.WorldGenDefault;
import binnie.extratrees.genetics.ExtraTreeFruitGene;
import binnie.extratrees.genetics.ExtraTreeMutation;
import binnie.extratrees.genetics.ExtraTreeSpecies;
import binnie.extratrees.machines.Lumbermill;

import chocohead.patcher.binniecore.FakeWorld;
import chocohead.patcher.extratrees.GeneratorPatcher;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import forestry.api.arboriculture.EnumGermlingType;
import forestry.api.arboriculture.EnumLeafType;
import forestry.api.arboriculture.EnumWoodType;
import forestry.api.arboriculture.IAlleleTreeSpecies;
import forestry.api.arboriculture.ITreeGenome;
import forestry.api.arboriculture.ITreeMutation;
import forestry.api.arboriculture.TreeManager;
import forestry.api.genetics.IAllele;
import forestry.api.genetics.IMutation;
import forestry.arboriculture.genetics.Tree;
import forestry.arboriculture.genetics.alleles.AlleleTreeSpecies;
import forestry.arboriculture.tiles.TileLeaves;
import forestry.arboriculture.worldgen.WorldGenLemon;
import forestry.arboriculture.worldgen.WorldGenPlum;
import forestry.plugins.PluginArboriculture;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

@RunWith(Host.class)
public class ExtraTreesTest {
	static ITreeGenome genome(String uid) {
		// The cast assumes the uid names a tree template, as every caller here passes one.
		return (ITreeGenome) TreeManager.treeRoot.templateAsGenome(TreeManager.treeRoot.getTemplate(uid));
	}

	static ItemStack forestryLog(EnumWoodType type) {
		return TreeManager.woodItemAccess.getLog(type, false);
	}

	@Test
	public void woodLogIsTheLogTheGeneratorPlaces() {
		// Plum and Blackthorn both yield Forestry's plum log, Apple yields an Extra Trees log
		// carrying Apple's ordinal as damage, and Hazel yields no log at all.
		assertStack(forestryLog(EnumWoodType.PLUM).func_77973_b(), EnumWoodType.PLUM.ordinal(), FakeWorld.getWoodLog(genome("forestry.treePlum")));
		assertStack(forestryLog(EnumWoodType.PLUM).func_77973_b(), EnumWoodType.PLUM.ordinal(), FakeWorld.getWoodLog(genome(ExtraTreeSpecies.Blackthorn.getUID())));
		assertStack(Item.func_150898_a(ExtraTrees.blockLog), ILogType.ExtraTreeLog.Apple.ordinal(), FakeWorld.getWoodLog(genome(ExtraTreeSpecies.Apple.getUID())));
		assertNull(FakeWorld.getWoodLog(genome(ExtraTreeSpecies.Hazel.getUID())));
	}

	@Test
	public void forestryPlanksAreForestrysItems() {
		// Forestry planks and fences keep the plank's ordinal as damage, but their items come from
		// Forestry's registry.
		assertStack(GameRegistry.findItem("Forestry", "planks"), PlankType.ForestryPlanks.Lime.ordinal(), PlankType.ForestryPlanks.Lime.getStack());
		assertStack(GameRegistry.findItem("Forestry", "fences"), PlankType.ForestryPlanks.Lime.ordinal(), PlankType.ForestryPlanks.Lime.getFence());
	}

	@Test
	public void forestryLogsAreForestry4s() {
		assertTrue(forestryLog(EnumWoodType.CITRUS).isItemEqual(ILogType.ForestryLog.Citrus.getItemStack()));
		World world = new WorldClient();
		// Placing Citrus through the log type puts Forestry's log block at 1, 2, 3 with CITRUS's
		// ordinal as metadata.
		ILogType.ForestryLog.Citrus.placeBlock(world, 1, 2, 3);
		assertSame(PluginArboriculture.blocks.logs, world.func_147439_a(1, 2, 3));
		assertEquals(EnumWoodType.CITRUS.ordinal(), world.func_72805_g(1, 2, 3));
	}

	@Test
	public void extraTreeSpeciesWorksAsForestry4Species() {
		IAlleleTreeSpecies species = ExtraTreeSpecies.Blackthorn;
		// Blackthorn grows with Forestry's plum generator and Citron with its lemon generator.
		assertTrue(species.getGenerator().getWorldGenerator(new Tree(genome(species.getUID()))) instanceof WorldGenPlum);
		assertTrue(ExtraTreeSpecies.Citron.getGenerator().getWorldGenerator(new Tree(genome(ExtraTreeSpecies.Citron.getUID()))) instanceof WorldGenLemon);
		assertEquals(0x6d8f1e, species.getLeafColour(false));
		// The leaf icon must be the one Forestry's deciduous provider gives for the same primary
		// colour, 0x6d8f1e, with 0xf7e4ef as the second colour.
		assertEquals(TreeManager.treeFactory.getLeafIconProvider(EnumLeafType.DECIDUOUS, new Color(0x6d8f1e), new Color(0xf7e4ef)).getIcon(true, false), species.getLeafIcon(true, false));
		final Map<String, IIcon> icons = new HashMap<String, IIcon>();
		// The register stores each icon it makes under its name, so the germling icons can be
		// checked by identity afterwards.
		ExtraTreeSpecies.Blackthorn.registerIcons(new IIconRegister() {
			@Override
			public IIcon func_94245_a(String name) {
				icons.put(name, new IIcon() {});
				return icons.get(name);
			}
		});
		// Pollen icons come from Forestry's texture names and sapling icons from Extra Trees' own,
		// both out of the icons registered above.
		assertSame(icons.get("forestry:germlings/pollen.1"), species.getGermlingIcon(EnumGermlingType.POLLEN, 1));
		assertSame(icons.get("extratrees:saplings/Fruit.trunk"), species.getGermlingIcon(EnumGermlingType.SAPLING, 0));
		// With an empty allele list, the advancement from Apple to CherryPlum is 2.
		assertEquals(2, ExtraTreeSpecies.Apple.getGeneticAdvancement(ExtraTreeSpecies.CherryPlum, new ArrayList<IAllele>()));
	}

	@Test
	public void treeSpeciesIsNotShownAsTransformedWhenItsGeneratorLookupsDiffer() {
		// Builds a bare ExtraTreeSpecies class whose static init calls getGeneratorClasses on a
		// null ITreeGenerator; it is only transformed, never loaded or run.
		ClassWriter species = new ClassWriter(0);
		species.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, "binnie/extratrees/genetics/ExtraTreeSpecies", null, "java/lang/Object", null);
		MethodVisitor init = species.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, "init", "()V", null, null);
		init.visitCode();
		init.visitInsn(Opcodes.ACONST_NULL);
		init.visitMethodInsn(Opcodes.INVOKEINTERFACE, "forestry/api/arboriculture/ITreeGenerator", "getGeneratorClasses", "()[Ljava/lang/Class;", true);
		init.visitInsn(Opcodes.POP);
		init.visitInsn(Opcodes.RETURN);
		// One stack slot holds the null and there are no locals, as the method is static and takes
		// no arguments; ClassWriter(0) computes neither, so they are given here.
		init.visitMaxs(1, 0);
		// Only output after this offset is checked, so messages already in the shared log do not
		// count.
		int from = Host.printed().length();
		new chocohead.patcher.extratrees.Root().transform("binnie.extratrees.genetics.ExtraTreeSpecies", "binnie.extratrees.genetics.ExtraTreeSpecies", species.toByteArray());
		// The transformer must print something containing "Drat" for this class, and no success
		// line.
		assertTrue(Host.printed().substring(from).contains("Drat"));
		assertFalse(Host.printed().substring(from).contains("Suceeded in transforming"));
	}

	@Test
	public void fruitFamiliesAreAddedToForestry4Species() {
		// Lemon's suitable fruit must now include Extra Trees' Citrus family.
		assertTrue(((AlleleTreeSpecies) allele("forestry.treeLemon")).getSuitableFruit().contains(ExtraTreeFruitGene.FruitFamily.Citrus));
	}

	@Test
	public void extraTreeMutationAnswersAsForestry4Mutation() {
		IAlleleTreeSpecies plum = (IAlleleTreeSpecies) allele("forestry.treePlum");
		IAlleleTreeSpecies lemon = (IAlleleTreeSpecies) allele("forestry.treeLemon");
		ITreeMutation mutation = null;
		// Keeps the last Extra Trees mutation whose first template allele is Blackthorn; if none
		// matches, the next line throws NullPointerException.
		for (IMutation each : TreeManager.treeRoot.getMutations(false)) {
			if (each instanceof ExtraTreeMutation && each.getTemplate()[0] == ExtraTreeSpecies.Blackthorn) mutation = (ITreeMutation) each;
		}
		assertSame(plum, mutation.getAllele0());
		assertSame(lemon, mutation.getAllele1());
		World world = new WorldClient();
		// The parents given in the reverse of Plum then Lemon still give 0.1, and two Plum parents
		// give 0; the world position does not matter here.
		assertEquals(0.1F, mutation.getChance(world, 0, 0, 0, lemon, plum, genome(lemon.getUID()), genome(plum.getUID())), 0);
		assertEquals(0, mutation.getChance(world, 0, 0, 0, plum, plum, genome(plum.getUID()), genome(plum.getUID())), 0);
	}

	/**
	 * Has only the implicit no-argument constructor, so GeneratorPatcher cannot hand it a tree.
	 */
	public static class NoTreeConstructor extends WorldGenerator {}

	@Test
	public void generatorPatcherBuildsWorldGenerators() {
		Tree tree = new Tree(genome(ExtraTreeSpecies.Apple.getUID()));
		// Given a class, the generator is built holding the tree; given null, it is a
		// WorldGenDefault; given a class with no tree constructor, it is null and a warning naming
		// the species is printed.
		assertSame(tree, ((WorldGenPlum) new GeneratorPatcher(WorldGenPlum.class).getWorldGenerator(tree)).tree);
		assertSame(tree, ((WorldGenDefault) new GeneratorPatcher(null).getWorldGenerator(tree)).tree);
		assertNull(new GeneratorPatcher(NoTreeConstructor.class).getWorldGenerator(tree));
		assertTrue(Host.printed().contains("it is a danger to have saplings of Apple placed in your world!"));
	}

	@Test
	public void generatorPatcherPlacesLogsAndLeaves() {
		GeneratorPatcher generator = new GeneratorPatcher(null);
		World world = new WorldClient();
		// CherryPlum places an Extra Trees log tile whose metadata is Cherry's ordinal; Hazel,
		// which has no wood log, leaves its spot as Blocks.field_150350_a.
		generator.setLogBlock(genome(ExtraTreeSpecies.CherryPlum.getUID()), world, 0, 1, 0, ForgeDirection.UP);
		assertEquals(ILogType.ExtraTreeLog.Cherry.ordinal(), ((TileEntityMetadata) world.func_147438_o(0, 1, 0)).getTileMetadata());
		generator.setLogBlock(genome(ExtraTreeSpecies.Hazel.getUID()), world, 0, 2, 0, ForgeDirection.UP);
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 2, 0));
		GameProfile owner = new GameProfile(UUID.randomUUID(), "Owner");
		ITreeGenome genome = genome(ExtraTreeSpecies.Apple.getUID());
		// The leaves keep the very owner and genome passed in, and the decorative flag as given,
		// true here and false below.
		generator.setLeaves(genome, world, owner, 0, 3, 0, true);
		TileLeaves leaves = (TileLeaves) world.func_147438_o(0, 3, 0);
		assertSame(owner, leaves.getOwner());
		assertSame(genome, leaves.getTree().getGenome());
		assertTrue(leaves.isDecorative());
		generator.setLeaves(genome, world, owner, 0, 4, 0, false);
		assertEquals(false, ((TileLeaves) world.func_147438_o(0, 4, 0)).isDecorative());
	}

	@Test
	public void generatorPatcherClearsLeavesItCannotSetUp() {
		// Every block lookup on this world answers Blocks.field_150350_a, whatever was placed, and
		// setLeaves must then leave no tile at the spot.
		World replacing = new WorldClient() {
			@Override
			public Block func_147439_a(int x, int y, int z) {
				return Blocks.field_150350_a;
			}
		};
		new GeneratorPatcher(null).setLeaves(genome(ExtraTreeSpecies.Apple.getUID()), replacing, null, 0, 1, 0, false);
		assertNull(replacing.func_147438_o(0, 1, 0));
		// Here every tile lookup gives null, and setLeaves must then set the spot to
		// Blocks.field_150350_a.
		World tileless = new WorldClient() {
			@Override
			public TileEntity func_147438_o(int x, int y, int z) {
				return null;
			}
		};
		new GeneratorPatcher(null).setLeaves(genome(ExtraTreeSpecies.Apple.getUID()), tileless, null, 0, 1, 0, false);
		assertSame(Blocks.field_150350_a, tileless.func_147439_a(0, 1, 0));
	}

	@Test
	public void lumbermillSkipsLogsWithoutPlanks() {
		// A plum log gives six of Forestry's plum planks and a Fig log gives Extra Trees' Fig
		// planks, while the log getLog returns for true gives null.
		ItemStack planks = Lumbermill.getPlankProduct(forestryLog(EnumWoodType.PLUM));
		assertStack(GameRegistry.findItem("Forestry", "planks"), PlankType.ForestryPlanks.Plum.ordinal(), planks);
		assertEquals(6, planks.field_77994_a);
		assertStack(Item.func_150898_a(ExtraTrees.blockPlanks), PlankType.ExtraTreePlanks.Fig.ordinal(), Lumbermill.getPlankProduct(ILogType.ExtraTreeLog.Fig.getItemStack()));
		assertNull(Lumbermill.getPlankProduct(TreeManager.woodItemAccess.getLog(EnumWoodType.PLUM, true)));
		assertTrue(Host.printed().contains("Suceeded in transforming binnie.extratrees.machines.Lumbermill"));
	}
}
