/*
 * Checks the Genetics analyst pages against Forestry 4 inside the Host runner's game. It covers
 * the products page for Common bees, the chance and partner list on the mutations page for Plum,
 * and the wood page for trees with and without a log. Each page records what it would draw in its
 * shown list, which the tests read by index. assertPercent checks the first entry of a product map
 * for its comb damage and percent.
 */
package chocohead.patcher;

import static chocohead.patcher.BreedingTest.allele;
import static chocohead.patcher.ExtraTreesTest.genome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import binnie.core.BinnieCore;
import binnie.craftgui.core.Widget;
import binnie.extratrees.block.ILogType;
import binnie.extratrees.genetics.ExtraTreeSpecies;
import binnie.genetics.gui.AnalystPageMutations;
import binnie.genetics.gui.AnalystPageProducts;
import binnie.genetics.gui.AnalystPageWood;

import com.mojang.authlib.GameProfile;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IMutation;
import forestry.arboriculture.genetics.Tree;
import forestry.plugins.PluginApiculture;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Host.class)
public class GeneticsTest {
	final IAlleleSpecies plum = allele("forestry.treePlum"), lemon = allele("forestry.treeLemon");
	/**
	 * Built for each test instance, for Plum on the tree breeding system with a fresh player.
	 */
	final AnalystPageMutations mutations = new AnalystPageMutations(BinnieCore.treeBreedingSystem, new EntityPlayer(new WorldClient(), new GameProfile(UUID.randomUUID(), "Analyst")), plum);

	@SuppressWarnings("unchecked")
	static void assertPercent(int damage, int percent, Object shown) {
		// Only the first entry is checked; an empty map throws NoSuchElementException here.
		Map.Entry<ItemStack, Integer> product = ((Map<ItemStack, Integer>) shown).entrySet().iterator().next();
		assertTrue(product.getKey().isItemEqual(new ItemStack(PluginApiculture.beeComb, 1, damage)));
		assertEquals(percent, (int) product.getValue());
	}

	@Test
	public void productsPageReadsForestry4Chances() {
		IBeeGenome common = (IBeeGenome) BeeManager.beeRoot.templateAsGenome(BeeManager.beeRoot.getTemplate("forestry.speciesCommon"));
		AnalystPageProducts page = new AnalystPageProducts(new WorldClient(), common);
		// Entry 0 is 2F; then come two product maps, comb damage 0 at 35 percent and comb damage 2
		// at 5 percent.
		assertEquals(2F, page.shown.get(0));
		assertPercent(0, 35, page.shown.get(1));
		assertPercent(2, 5, page.shown.get(2));
	}

	@Test
	public void specificChanceIsForestry4s() {
		IMutation larch = BinnieCore.treeBreedingSystem.getResultantMutations(allele("forestry.treeLarch")).get(0);
		// The page must report the same 0.1 for the Larch mutation that the breeding system gives
		// for Plum and Lemon.
		assertEquals(0.1F, mutations.getSpecificChance(larch), 0);
	}

	@Test
	public void mutationListShowsPartnersAndParents() {
		Widget list = (Widget) mutations.shown.get(0);
		// The list widget fills shown only after initialise and a background render, in that
		// order.
		list.initialise();
		list.onRenderBackground();
		// The three partner species come first, Lemon twice and Blackthorn, followed by the
		// matching parent labels in the same order.
		assertEquals(Arrays.<Object>asList(lemon, lemon, ExtraTreeSpecies.Blackthorn, "Plum + Lemon", "Plum + Lemon", "Blackthorn + Plum"), list.shown);
	}

	@Test
	public void woodPageShowsTheFakeWorldLog() {
		AnalystPageWood apple = new AnalystPageWood(new Tree(genome(ExtraTreeSpecies.Apple.getUID())));
		assertEquals("Apple", apple.shown.get(0));
		assertTrue(ILogType.ExtraTreeLog.Apple.getItemStack().isItemEqual((ItemStack) apple.shown.get(1)));
		// Hazel has no wood log, so its page shows only the species name.
		assertEquals(Arrays.<Object>asList("Hazel"), new AnalystPageWood(new Tree(genome(ExtraTreeSpecies.Hazel.getUID()))).shown);
		// Any transformation error printed since the host started fails this test.
		assertFalse(Host.printed().contains("Error in transforming"));
	}
}
