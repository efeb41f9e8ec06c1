/*
 * Checks client-side parts of Extra Trees inside the Host runner's game. It covers the last three
 * values the species genome page shows, the machine renderer's hand-off to Forestry's
 * RenderMachine and what it does with a null machine name, and the planks overview page. Each test
 * reads the widget's shown list, the renderer's drawn record, or what the host printed.
 */
package chocohead.patcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import binnie.craftgui.extratrees.dictionary.PagePlanksOverview;
import binnie.craftgui.extratrees.dictionary.PageSpeciesTreeGenome;
import binnie.extratrees.block.PlankType;
import binnie.extratrees.genetics.ExtraTreeSpecies;
import binnie.extratrees.machines.MachineRendererForestry;

import chocohead.patcher.binniecore.FakeWorld;

import forestry.api.genetics.AlleleManager;
import forestry.core.render.RenderMachine;
import forestry.core.render.TankRenderInfo;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Host.class)
public class ClientTest {
	@Test
	public void speciesPageShowsForestry4LeavesAndWood() {
		Minecraft.func_71410_x().field_71441_e = new WorldClient();
		PageSpeciesTreeGenome page = new PageSpeciesTreeGenome();
		ExtraTreeSpecies species = ExtraTreeSpecies.Citron;
		page.onValueChanged(species);
		// The last three shown entries are, in order, the leaf icon, the leaf colour and the wood
		// log; counting from the end keeps the test independent of what the page shows first.
		int shown = page.shown.size();
		assertEquals(species.getLeafIcon(false, false), page.shown.get(shown - 3));
		assertEquals(species.getLeafColour(false), page.shown.get(shown - 2));
		// The page's log must match the one FakeWorld computes for Citron's own genome.
		assertTrue(FakeWorld.getWoodLog(ExtraTreesTest.genome(species.getUID())).isItemEqual((ItemStack) page.shown.get(shown - 1)));
		assertTrue(Host.printed().contains("Suceeded in transforming binnie.craftgui.extratrees.dictionary.PageSpeciesTreeGenome"));
	}

	@Test
	public void machineRendererDrawsThroughForestry4sRenderer() {
		new MachineRendererForestry().renderMachine("Still", 1, 2, 3);
		// The name arrives lower-cased, both tanks are TankRenderInfo.EMPTY, the facing is UP, and
		// the int coordinates arrive as doubles.
		assertEquals(Arrays.<Object>asList("still", TankRenderInfo.EMPTY, TankRenderInfo.EMPTY, ForgeDirection.UP, 1.0, 2.0, 3.0), RenderMachine.drawn.get(RenderMachine.drawn.size() - 1));
		// split with limit -1 keeps trailing empty pieces, so the count is occurrences plus one; a
		// null name must add exactly two NullPointerException mentions to the log.
		int printed = Host.printed().split("java.lang.NullPointerException", -1).length;
		new MachineRendererForestry().renderMachine(null, 1, 2, 3);
		assertEquals(printed + 2, Host.printed().split("java.lang.NullPointerException", -1).length);
	}

	@Test
	public void planksPageTracesTheChosenPlank() {
		PagePlanksOverview page = new PagePlanksOverview();
		page.onValueChanged(PlankType.ForestryPlanks.Plum.getStack());
		// Choosing a plank prints "planks." with its ordinal, then a Throwable trace starting on
		// the next line.
		assertTrue(Host.printed().contains("planks." + PlankType.ForestryPlanks.Plum.ordinal() + System.lineSeparator() + "java.lang.Throwable"));
		assertEquals(Arrays.asList(AlleleManager.alleleRegistry.get("forestry.treePlum"), ExtraTreeSpecies.Blackthorn), page.shown);
	}
}
