// Stand-in for Binnie's Mods' tree breeding system, unpatched: a tree mutation's chance is asked in the older Forestry
// API's form, and the woods of the species are their listed logs. The blank lines keep onSyncBreedingTracker's lines
// 124-126 and calculateArrays' lines 151-153 where the coremod looks for them.
package binnie.core.genetics;

import binnie.core.util.UniqueItemStackSet;
import binnie.extratrees.machines.Lumbermill;

import com.mojang.authlib.GameProfile;

import forestry.api.arboriculture.IAlleleTreeSpecies;
import forestry.api.arboriculture.ITreeGenome;
import forestry.api.arboriculture.ITreeMutation;
import forestry.api.arboriculture.TreeManager;
import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IBreedingTracker;
import forestry.api.genetics.IMutation;
import forestry.api.genetics.ISpeciesRoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class TreeBreedingSystem extends BreedingSystem {
	public final UniqueItemStackSet allWoods = new UniqueItemStackSet(), discoveredWoods = new UniqueItemStackSet();

	@Override
	public ISpeciesRoot getSpeciesRoot() {
		return TreeManager.treeRoot;
	}

	@Override
	public float getChance(IMutation mutation, EntityPlayer player, IAlleleSpecies species0, IAlleleSpecies species1) {
		ISpeciesRoot root = getSpeciesRoot();
		return ((ITreeMutation) mutation).getChance(player.field_70170_p, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, species0, species1, root.templateAsGenome(root.getTemplate(species0.getUID())), root.templateAsGenome(root.getTemplate(species1.getUID())));
	}















































































	public void onSyncBreedingTracker(IBreedingTracker tracker) {
		ISpeciesRoot root = getSpeciesRoot();
		for (IAlleleSpecies species : getAllSpecies()) { if (!tracker.isDiscovered(species)) continue;
			ITreeGenome genome = (ITreeGenome) root.templateAsGenome(root.getTemplate(species.getUID()));
			ItemStack wood = genome.getPrimary().getLogStacks()[0];
			if (wood != null) discoveredWoods.add(wood);
		}
	}


















	@Override
	public void calculateArrays() {
		super.calculateArrays();
		ISpeciesRoot root = getSpeciesRoot();
		for (IAlleleSpecies species : getAllSpecies()) { ITreeGenome genome = (ITreeGenome) root.templateAsGenome(root.getTemplate(species.getUID()));
			ItemStack wood = genome.getPrimary().getLogStacks()[0];
			if (wood != null) allWoods.add(wood);
		}
	}

	public Collection<IAlleleSpecies> getTreesThatHaveWood(ItemStack fruit, boolean nei, World world, GameProfile player) {
		List<IAlleleSpecies> found = new ArrayList<IAlleleSpecies>();
		for (IAlleleSpecies species : nei ? getAllSpecies() : getDiscoveredSpecies(world, player)) {
			if (((IAlleleTreeSpecies) species).getLogStacks()[0].isItemEqual(fruit)) found.add(species);
		}
		return found;
	}

	public Collection<IAlleleSpecies> getTreesThatMakePlanks(ItemStack fruit, boolean nei, World world, GameProfile player) {
		List<IAlleleSpecies> found = new ArrayList<IAlleleSpecies>();
		for (IAlleleSpecies species : nei ? getAllSpecies() : getDiscoveredSpecies(world, player)) {
			if (fruit.isItemEqual(Lumbermill.getPlankProduct(((IAlleleTreeSpecies) species).getLogStacks()[0]))) found.add(species);
		}
		return found;
	}
}
