/*
 * Checks BinnieCore's bee and tree breeding systems against Forestry 4's mutation and tracker API,
 * inside the Host runner's game. It tests which mutations count as further or resultant for a
 * species, the chance a mutation gives for a pair of parents, the woods and planks traced back to
 * tree species, and the virtual bee housing made around a player. allele looks species up by uid,
 * and holds matches stacks with isItemEqual, so the checks do not depend on stack identity. Each
 * test instance makes its own client world and player.
 */
package chocohead.patcher;

import static chocohead.patcher.ExtraTreesTest.forestryLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import binnie.core.BinnieCore;
import binnie.core.genetics.TreeBreedingSystem;
import binnie.core.genetics.VirtualHousing;
import binnie.extratrees.ExtraTrees;
import binnie.extratrees.block.ILogType;
import binnie.extratrees.block.PlankType;
import binnie.extratrees.genetics.ExtraTreeSpecies;

import com.mojang.authlib.GameProfile;

import forestry.api.apiculture.IBeeHousing;
import forestry.api.arboriculture.EnumWoodType;
import forestry.api.arboriculture.TreeManager;
import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IAllele;
import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IBreedingTracker;
import forestry.api.genetics.IMutation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Host.class)
public class BreedingTest {
	/**
	 * The result of the registry lookup is cast without a check, so a uid naming an allele that is
	 * not a species throws ClassCastException. Other test classes import this helper statically.
	 */
	static IAlleleSpecies allele(String uid) {
		return (IAlleleSpecies) AlleleManager.alleleRegistry.get(uid);
	}

	final World world = new WorldClient();
	/**
	 * A fresh random UUID for each test instance gives each test a player profile of its own.
	 */
	final EntityPlayer player = new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "Breeder"));

	@Test
	public void calculateArraysFindsForestry4Mutations() {
		IAllele forest = allele("forestry.speciesForest"), meadows = allele("forestry.speciesMeadows");
		List<IMutation> further = BinnieCore.beeBreedingSystem.getFurtherMutations(forest);
		// Forest and Meadows are the parents of one bee mutation, so both get the same one-entry
		// list, and Common lists that same mutation as resultant.
		assertEquals(1, further.size());
		assertEquals(further, BinnieCore.beeBreedingSystem.getFurtherMutations(meadows));
		assertEquals(further, BinnieCore.beeBreedingSystem.getResultantMutations(allele("forestry.speciesCommon")));
		// In this game set-up, Plum is a parent of three tree mutations.
		assertEquals(3, BinnieCore.treeBreedingSystem.getFurtherMutations(allele("forestry.treePlum")).size());
	}

	@Test
	public void beeMutationChanceIsForestry4s() {
		IAlleleSpecies forest = allele("forestry.speciesForest"), meadows = allele("forestry.speciesMeadows");
		IMutation mutation = BinnieCore.beeBreedingSystem.getFurtherMutations(forest).get(0);
		// The parents go in as Meadows then Forest and still give exactly 0.15 (the delta is 0);
		// two Forest parents match no pair and give 0.
		assertEquals(0.15F, BinnieCore.beeBreedingSystem.getChance(mutation, player, meadows, forest), 0);
		assertEquals(0, BinnieCore.beeBreedingSystem.getChance(mutation, player, forest, forest), 0);
	}

	@Test
	public void treeMutationChanceIsForestry4s() {
		IAlleleSpecies plum = allele("forestry.treePlum"), lemon = allele("forestry.treeLemon");
		// Takes the first mutation whose result is Larch; bred from Plum and Lemon it gives 0.1.
		IMutation larch = BinnieCore.treeBreedingSystem.getResultantMutations(allele("forestry.treeLarch")).get(0);
		assertEquals(0.1F, BinnieCore.treeBreedingSystem.getChance(larch, player, plum, lemon), 0);
	}

	/**
	 * isItemEqual ignores stack size, so a stack of the same item and damage counts as held; an
	 * empty iterable gives false.
	 */
	static boolean holds(Iterable<ItemStack> stacks, ItemStack stack) {
		for (ItemStack held : stacks) {
			if (held.isItemEqual(stack)) return true;
		}
		return false;
	}

	@Test
	public void woodsAreTheLogsOfTheSpecies() {
		TreeBreedingSystem trees = BinnieCore.treeBreedingSystem;
		// Five woods in all, four of which are checked by name below.
		assertEquals(5, trees.allWoods.size());
		for (EnumWoodType wood : Arrays.asList(EnumWoodType.PLUM, EnumWoodType.CITRUS, EnumWoodType.LARCH)) assertTrue(holds(trees.allWoods, forestryLog(wood)));
		assertTrue(holds(trees.allWoods, ILogType.ExtraTreeLog.Cherry.getItemStack()));
		// A new random profile, so the tracker holds only the two species registered next.
		IBreedingTracker tracker = TreeManager.treeRoot.getBreedingTracker(world, new GameProfile(UUID.randomUUID(), "Syncing"));
		tracker.registerSpecies(ExtraTreeSpecies.Apple);
		tracker.registerSpecies(ExtraTreeSpecies.Hazel);
		// Syncing rebuilds discoveredWoods from the tracker: Apple adds its log and Hazel, which
		// has no wood log, adds none, which leaves one wood.
		trees.onSyncBreedingTracker(tracker);
		assertEquals(1, trees.discoveredWoods.size());
		assertTrue(holds(trees.discoveredWoods, ILogType.ExtraTreeLog.Apple.getItemStack()));
	}

	@Test
	public void treesAreFoundByWoodAndPlanks() {
		TreeBreedingSystem trees = BinnieCore.treeBreedingSystem;
		IAlleleSpecies plum = allele("forestry.treePlum");
		// With true, every tree bearing plum wood is listed, Forestry's Plum before Blackthorn;
		// with false, only discovered species count, so once Blackthorn is registered it alone
		// remains.
		assertEquals(Arrays.asList(plum, ExtraTreeSpecies.Blackthorn), trees.getTreesThatHaveWood(forestryLog(EnumWoodType.PLUM), true, world, player.func_146103_bH()));
		trees.getSpeciesRoot().getBreedingTracker(world, player.func_146103_bH()).registerSpecies(ExtraTreeSpecies.Blackthorn);
		assertEquals(Collections.singletonList(ExtraTreeSpecies.Blackthorn), trees.getTreesThatHaveWood(forestryLog(EnumWoodType.PLUM), false, world, player.func_146103_bH()));
		assertEquals(Arrays.asList(plum, ExtraTreeSpecies.Blackthorn), trees.getTreesThatMakePlanks(PlankType.ForestryPlanks.Plum.getStack(), true, world, player.func_146103_bH()));
		// Extra Trees' Cherry planks are given only by CherryPlum.
		assertEquals(Collections.singletonList(ExtraTreeSpecies.CherryPlum), trees.getTreesThatMakePlanks(new ItemStack(ExtraTrees.blockPlanks, 1, PlankType.ExtraTreePlanks.Cherry.ordinal()), true, world, player.func_146103_bH()));
		// A null stack gives an empty list rather than an exception.
		assertTrue(trees.getTreesThatMakePlanks(null, true, world, player.func_146103_bH()).isEmpty());
	}

	@Test
	public void virtualHousingIsAForestry4Housing() {
		// These three fields come back from getCoordinates floored: 10.2 gives 10, 64 stays 64,
		// and -3.7 gives -4, because flooring rounds down, not towards zero.
		player.field_70165_t = 10.2;
		player.field_70163_u = 64;
		player.field_70161_v = -3.7;
		IBeeHousing housing = new VirtualHousing(player);
		ChunkCoordinates coordinates = housing.getCoordinates();
		assertEquals(Arrays.asList(10, 64, -4), Arrays.asList(coordinates.field_71574_a, coordinates.field_71572_b, coordinates.field_71573_c));
		assertFalse(housing.getBeeModifiers().iterator().hasNext());
		// This checks the whole shared log, so any transformation error reported since the host
		// started fails this test.
		assertFalse(Host.printed().contains("Error in transforming"));
	}
}
