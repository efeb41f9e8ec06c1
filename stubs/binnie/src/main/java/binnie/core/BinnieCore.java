// Stand-in for the BinnieCore mod: runs the startup code of Binnie's Mods at preInit, init and postInit.
package binnie.core;

import binnie.botany.gardening.ModuleGardening;
import binnie.botany.genetics.FlowerMutation;
import binnie.core.genetics.BeeBreedingSystem;
import binnie.core.genetics.TreeBreedingSystem;
import binnie.extratrees.block.ModuleBlocks;
import binnie.extratrees.genetics.ExtraTreeFruitGene;
import binnie.extratrees.genetics.ExtraTreeMutation;
import binnie.extratrees.genetics.ExtraTreeSpecies;
import binnie.extratrees.item.ModuleItems;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.DummyModContainer;
import cpw.mods.fml.common.LoadController;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class BinnieCore extends DummyModContainer {
	//Stands in for Binnie's config: whether Forestry's lepidopterology module is on
	public static boolean lepidopteryActive;
	public static final TreeBreedingSystem treeBreedingSystem = new TreeBreedingSystem();
	public static final BeeBreedingSystem beeBreedingSystem = new BeeBreedingSystem();

	private final ModuleGardening gardening = new ModuleGardening();

	public BinnieCore() {
		super(new ModMetadata());
		getMetadata().modId = getMetadata().name = "BinnieCore";
		getMetadata().version = "2.0";
	}

	public static boolean isLepidopteryActive() {
		return lepidopteryActive;
	}

	@Override
	public boolean registerBus(EventBus bus, LoadController controller) {
		bus.register(this);
		return true;
	}

	@Subscribe
	public void preInit(FMLPreInitializationEvent event) {
		// One container runs the modules of Extra Trees and Botany here, while in Binnie's Mods
		// those mods start their own modules.
		new ModuleBlocks().preInit();
		new ModuleItems().preInit();
		gardening.preInit();
	}

	@Subscribe
	public void init(FMLInitializationEvent event) {
		ExtraTreeSpecies.init();
		ExtraTreeFruitGene.init();
		ExtraTreeMutation.init();
		gardening.init();
		FlowerMutation.init();
	}

	@Subscribe
	public void postInit(FMLPostInitializationEvent event) {
		treeBreedingSystem.calculateArrays();
		beeBreedingSystem.calculateArrays();
	}
}
