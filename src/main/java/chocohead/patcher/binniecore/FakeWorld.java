/*
 * Provides a World whose setters only record the last block, metadata and tile entity, so a tree
 * generator's setLogBlock can be run and its log read back as an ItemStack. getWoodLog(genome)
 * runs the generator against the single shared instance, then turns the recorded state into a
 * stack. Coordinates are ignored everywhere, and reads return the recorded values or fixed
 * answers. Each lookup forgets the last one's tile entity, so a generator that places no log
 * gives null.
 */
package chocohead.patcher.binniecore;

import binnie.core.block.TileEntityMetadata;

import forestry.api.arboriculture.EnumWoodType;
import forestry.api.arboriculture.ITreeGenome;
import forestry.arboriculture.tiles.TileWood;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.util.ForgeDirection;

public class FakeWorld extends World {//Stand-in world that records the log block a tree generator places
	public static ItemStack getWoodLog(ITreeGenome genome) {
		FakeWorld world = instance;
		world.te = null;
		// Position and direction are fixed values; the overridden setters ignore coordinates
		// anyway.
		genome.getPrimary().getGenerator().setLogBlock(genome, world, 0, 0, 0, ForgeDirection.UP);
		return world.getWoodLog();
	}

	/**
	 * Shared by every lookup, so its fields hold whatever the last generator wrote.
	 */
	public static FakeWorld instance = new FakeWorld();

	Block block;
	int metadata;
	TileEntity te;

	public ItemStack getWoodLog() {
		if (te instanceof TileWood) {
			// TileWood resolves the pick block itself, reading back the block and tile entity
			// recorded here.
			return TileWood.getPickBlock(block, this, 0, 0, 0);
		} else if (te instanceof TileEntityMetadata) {
			return new ItemStack(block, 1, ((TileEntityMetadata) te).getTileMetadata());
		}
		// Returns null when the recorded tile entity is neither kind, for example when only the
		// four-argument setter has run since construction.
		return null;
	}

	public FakeWorld() {
		// Passes no save handler, provider or profiler. The seed is Long.MAX_VALUE.
		super(null, "", null, new WorldSettings(Long.MAX_VALUE, WorldSettings.GameType.NOT_SET, false, false, WorldType.field_77138_c), null);
	}

	@Override//setBlock
	public boolean func_147449_b(int x, int y, int z, Block block) {
		// Only the block is replaced; metadata and te keep their values from earlier calls.
		this.block = block;
		return true;
	}

	@Override//setBlock(This is USED)
	public boolean func_147465_d(int x, int y, int z, Block block, int metadata, int update) {
		this.block = block;
		this.metadata = metadata;

		// A block without its own tile entity gets a TileWood typed by metadata: metadata 3
		// selects EnumWoodType.VALUES[3], and a value outside the array throws.
		if (block.hasTileEntity(metadata)) {
			te = block.createTileEntity(this, metadata);
		} else {
			TileWood wood = new TileWood();
			wood.setWoodType(EnumWoodType.VALUES[metadata]);
			te = wood;
		}
		return true;
	}

	@Override//setBlockToAir(Less useful)
	public boolean func_147468_f(int x, int y, int z) {
		// Clears nothing; the recorded block, metadata and tile entity stay as they were.
		return true;
	}

	@Override//Nullable getTileEntity
	public TileEntity func_147438_o(int x, int y, int z) {
		return te;
	}
	
	/**
	 * Ignored, so te changes only through the six-argument setBlock.
	 */
	@Override//setTileEntity, ignored
	public void func_147455_a(int x, int y, int z, TileEntity te) {}

	@Override//getBlock
	public Block func_147439_a(int x, int y, int z) {
		// Reports air until a block has been set.
		return block != null ? block : Blocks.field_150350_a;
	}

	@Override//getBlockMetadata
	public int func_72805_g(int x, int y, int z) {
		return metadata;
	}

	@Override//setBlockMetadataWithNotify
	public boolean func_72921_c(int x, int y, int z, int metadata, int flag) {
		this.metadata = metadata;
		return true;
	}

	@Override//createChunkProvider
	protected IChunkProvider func_72970_h() {
		return null;
	}

	@Override
	protected int func_152379_p() {
		return 0;
	}

	@Override//getEntityByID
	public Entity func_73045_a(int id) {
		return null;
	}
}
