/*
 * Checks, inside the game started by the Host runner, that Botany's classes work against Forestry
 * 4's genetics API. It covers the flower root's registered mutations, a breeding tracker built
 * with and without a player, the database widgets that show a mutation's parents, and when the
 * pigment item reaches the ore dictionary. Several tests share the orchid mutation held in a
 * field.
 */
package chocohead.patcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import binnie.botany.Botany;
import binnie.botany.gardening.ModuleGardening;
import binnie.botany.genetics.BotanistTracker;
import binnie.botany.genetics.FlowerSpecies;
import binnie.craftgui.mod.database.ControlMutationItem;
import binnie.craftgui.mod.database.ControlMutationSymbol;

import com.mojang.authlib.GameProfile;

import forestry.api.genetics.IMutation;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Host.class)
public class BotanyTest {
	/**
	 * Read each time a test instance is built, so every test sees the flower root's first
	 * mutation; the tests below expect it to be Dandelion plus Poppy giving Orchid.
	 */
	final IMutation orchid = Botany.flowerRoot.mutations.get(0);

	@Test
	public void flowerMutationsAreRegistered() {
		assertEquals(2, Botany.flowerRoot.mutations.size());
	}

	@Test
	public void flowerMutationAnswersAsForestry4Mutation() {
		assertSame(FlowerSpecies.Dandelion, orchid.getAllele0());
		assertSame(FlowerSpecies.Poppy, orchid.getAllele1());
	}

	@Test
	public void botanistTrackerIsMadeOnForestry4sTracker() {
		// A tracker made with only its name has no player, so getUsername gives null; the
		// two-argument constructor keeps the very profile it is given.
		assertNull(new BotanistTracker("flowers").getUsername());
		GameProfile player = new GameProfile(UUID.randomUUID(), "Botanist");
		BotanistTracker tracker = new BotanistTracker("flowers", player);
		assertSame(player, tracker.getUsername());
		tracker.registerSpecies(FlowerSpecies.Tulip);
		assertTrue(tracker.isDiscovered(FlowerSpecies.Tulip));
		// The printed log is shared by every test class in the run, so this only shows that
		// success for BotanistTracker was reported at some point since the host started.
		assertTrue(Host.printed().contains("Suceeded in transforming binnie.botany.genetics.BotanistTracker"));
	}

	@Test
	public void mutationItemShowsTheParents() {
		// The item widget records both parents and then the result, in that order, in its shown
		// list.
		assertEquals(Arrays.<Object>asList(FlowerSpecies.Dandelion, FlowerSpecies.Poppy, FlowerSpecies.Orchid), new ControlMutationItem(orchid).shown);
	}

	@Test
	public void mutationSymbolNamesTheParents() {
		// The tooltip joins the parent names with " + " and then gives the chance as a percentage.
		assertEquals("Dandelion + Poppy: 10%", new ControlMutationSymbol(orchid).getTooltip());
	}

	@Test
	public void pigmentOreIsRegisteredAtInit() {
		// The test keeps this list and reads it again after preInit and init, so it relies on the
		// list reflecting later registrations.
		List<ItemStack> pigments = OreDictionary.getOres("pigment");
		int registered = pigments.size();
		ModuleGardening gardening = new ModuleGardening();
		gardening.preInit();
		// preInit must not register pigment yet; init appends it at index registered. For example,
		// with 3 pigment ores before, it lands at index 3.
		assertEquals(registered, pigments.size());
		gardening.init();
		assertSame(Botany.pigment, pigments.get(registered).func_77973_b());
	}
}
