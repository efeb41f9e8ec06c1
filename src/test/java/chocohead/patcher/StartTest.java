/*
 * Checks that the coremod loads and that Extra Trees starts up correctly inside the Host runner's
 * game. PatcherPlugin must come from the launch class loader, with only its transformer listed,
 * and its mod container must be active with its metadata and logger. The rest checks that init
 * fills the ore dictionary and that ModuleItems and ModuleBlocks make their items and blocks.
 * assertStack compares func_77973_b by identity and func_77960_j by value, and other test classes
 * import it. One test runs ModuleItems.preInit a second time and then restores every static it
 * replaced.
 */
package chocohead.patcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import binnie.Binnie;
import binnie.core.BinnieCore;
import binnie.core.item.ItemMisc;
import binnie.extratrees.ExtraTrees;
import binnie.extratrees.block.BlockETLog;
import binnie.extratrees.block.PlankType;
import binnie.extratrees.item.ExtraTreeItems;
import binnie.extratrees.item.ExtraTreeLiquid;
import binnie.extratrees.item.Food;
import binnie.extratrees.item.ItemFood;
import binnie.extratrees.item.ItemHammer;
import binnie.extratrees.item.ItemMothDatabase;
import binnie.extratrees.item.ModuleItems;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModMetadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Host.class)
public class StartTest {
	static void assertStack(Object item, int damage, ItemStack stack) {
		assertSame(item, stack.func_77973_b());
		assertEquals(damage, stack.func_77960_j());
	}

	@Test
	public void coremodIsFoundAndSetUp() {
		// The plugin class must come from Launch.classLoader, not from the class path the runner
		// itself uses.
		assertSame(Launch.classLoader, PatcherPlugin.class.getClassLoader());
		assertFalse(PatcherPlugin.obfuscated);
		List<String> transformers = new ArrayList<String>();
		for (IClassTransformer transformer : Launch.classLoader.getTransformers()) transformers.add(transformer.getClass().getName());
		// getASMTransformerClass gives class names, so the loader must list exactly those
		// transformers in that order, and no others.
		assertEquals(Arrays.asList(new PatcherPlugin().getASMTransformerClass()), transformers);
		assertTrue(Loader.controller().getActiveModList().contains(PatcherPlugin.Patcher.instance));
		// The whole log serves as the failure message, so a failure shows everything printed.
		assertFalse(Host.printed(), Host.printed().contains("Error in transforming"));
	}

	@Test
	public void modContainerIsActiveWithItsMetadata() {
		ModMetadata md = PatcherPlugin.Patcher.instance.getMetadata();
		// The expected line fixes the version 1.1, the author list, the description, the parent
		// and both dependencies in order.
		assertTrue(Host.printed().contains("Activated mod " + md.modId + " (" + md.name + " 1.1) by [PatchAuthor]: Coremod to fix patch Binnie's Mods for Forestry 4; parent BinnieCore, dependencies [Forestry, BinnieCore]"));
		assertEquals(md.modId, PatcherPlugin.Patcher.logger.getName());
	}

	@Test
	public void initRegistersOres() {
		// Each Extra Trees plank's slab sits under slabWood at the index of the plank's ordinal,
		// so no other slabWood entry may be registered before them.
		for (PlankType.ExtraTreePlanks plank : PlankType.ExtraTreePlanks.values()) {
			assertStack(Item.func_150898_a(ExtraTrees.blockSlab), plank.ordinal(), OreDictionary.getOres("slabWood").get(plank.ordinal()));
		}
		assertStack(ExtraTrees.itemMisc, ExtraTreeItems.Sawdust.ordinal(), OreDictionary.getOres("pulpWood").get(0));
		assertStack(ExtraTrees.itemFood, Food.Lemon.ordinal(), OreDictionary.getOres("cropLemon").get(0));
		assertStack(Items.field_151034_e, 0, OreDictionary.getOres("cropApple").get(0));
		assertStack(ExtraTrees.itemMisc, ExtraTreeItems.Hops.ordinal(), OreDictionary.getOres("cropHops").get(0));
		// seedWheat holds the Minecraft item first and Extra Trees' wheat grain second.
		assertStack(Items.field_151015_O, 0, OreDictionary.getOres("seedWheat").get(0));
		assertStack(ExtraTrees.itemMisc, ExtraTreeItems.GrainWheat.ordinal(), OreDictionary.getOres("seedWheat").get(1));
		assertStack(ExtraTrees.itemMisc, ExtraTreeItems.GrainBarley.ordinal(), OreDictionary.getOres("seedBarley").get(0));
		assertStack(ExtraTrees.itemMisc, ExtraTreeItems.GrainCorn.ordinal(), OreDictionary.getOres("seedCorn").get(0));
		assertStack(ExtraTrees.itemMisc, ExtraTreeItems.GrainRye.ordinal(), OreDictionary.getOres("seedRye").get(0));
		assertStack(ExtraTrees.itemMisc, ExtraTreeItems.GrainRoasted.ordinal(), OreDictionary.getOres("seedRoasted").get(0));
	}

	@Test
	public void extrabeesLeavesClassesAlone() {
		byte[] bytes = {1, 2, 3};
		// The ExtraBees transformer must return the very array it was given, which shows it leaves
		// this class unchanged.
		assertSame(bytes, new chocohead.patcher.extrabees.Root().transform("binnie.extrabees.ExtraBees", "binnie.extrabees.ExtraBees", bytes));
	}

	@Test
	public void moduleItemsPreInitMakesItems() {
		// preInit already ran at start-up: itemMisc holds every ExtraTreeItems value in order, and
		// without Lepidoptery no moth database is made.
		assertArrayEquals(ExtraTreeItems.values(), ((ItemMisc) ExtraTrees.itemMisc).items);
		assertNull(ExtraTrees.itemDictionaryLepi);
		// Every Extra Trees liquid's identifier must map to 2 in the liquid manager.
		for (ExtraTreeLiquid liquid : ExtraTreeLiquid.values()) assertEquals(2, (int) Binnie.Liquid.liquids.get(liquid.getIdentifier()));
		assertTrue(ExtraTrees.itemFood instanceof ItemFood);
		assertFalse(((ItemHammer) ExtraTrees.itemHammer).durable);
		assertTrue(((ItemHammer) ExtraTrees.itemDurableHammer).durable);
	}

	@Test
	public void moduleItemsMakesTheMothDatabaseWithLepidoptery() {
		// Saved first because preInit replaces these statics; the finally block puts them back so
		// that later tests still see the items made at start-up.
		Item[] made = {ExtraTrees.itemMisc, ExtraTrees.itemDictionary, ExtraTrees.itemFood, ExtraTrees.itemHammer, ExtraTrees.itemDurableHammer};
		// The flag is shared by the whole run, so it is set only for this call and reset in
		// finally.
		BinnieCore.lepidopteryActive = true;
		try {
			new ModuleItems().preInit();
			assertTrue(ExtraTrees.itemDictionaryLepi instanceof ItemMothDatabase);
		} finally {
			BinnieCore.lepidopteryActive = false;
			ExtraTrees.itemDictionaryLepi = null;
			ExtraTrees.itemMisc = made[0];
			ExtraTrees.itemDictionary = made[1];
			ExtraTrees.itemFood = made[2];
			ExtraTrees.itemHammer = made[3];
			ExtraTrees.itemDurableHammer = made[4];
		}
	}

	@Test
	public void moduleBlocksPreInitSkipsForestryOres() {
		assertTrue(ExtraTrees.blockLog instanceof BlockETLog);
		assertTrue(ExtraTrees.blockSlab != null && ExtraTrees.blockPlanks != null && ExtraTrees.blockFence != null);
		// No logWood ore may be registered.
		assertTrue(OreDictionary.getOres("logWood").isEmpty());
		assertTrue(Host.printed().contains("Suceeded in transforming binnie.extratrees.block.ModuleBlocks"));
	}
}
