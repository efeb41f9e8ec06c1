// Stand-in for Minecraft's World: the blocks, metadata and tile entities set at each position, from y 0 to 255.
package net.minecraft.world;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.ISaveHandler;

public abstract class World {
	public boolean field_72995_K;//isRemote
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
	private final Map<List<Integer>, TileEntity> tiles = new HashMap<List<Integer>, TileEntity>();

	/**
	 * Ignores every argument, unlike Minecraft's constructor.
	 */
	public World(ISaveHandler saveHandler, String name, WorldProvider provider, WorldSettings settings, Profiler profiler) {}

	private static List<Integer> pos(int x, int y, int z) {
		return Arrays.asList(x, y, z);
	}

	//setBlock
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		// Flags are ignored, so no neighbour, light or client updates happen, unlike Minecraft.
		if (y < 0 || y >= 256) return false;
		List<Integer> pos = pos(x, y, z);
		blocks.put(pos, block);
		metadata.put(pos, meta);
		tiles.remove(pos);
		if (block.hasTileEntity(meta)) tiles.put(pos, block.createTileEntity(this, meta));
		return true;
	}

	//setBlock
	public boolean func_147449_b(int x, int y, int z, Block block) {
		return func_147465_d(x, y, z, block, 0, 3);
	}

	//setBlockToAir
	public boolean func_147468_f(int x, int y, int z) {
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	//getBlock
	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(pos(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	//getBlockMetadata
	public int func_72805_g(int x, int y, int z) {
		Integer meta = metadata.get(pos(x, y, z));
		return meta == null ? 0 : meta;
	}

	//setBlockMetadataWithNotify
	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		// Stores even for y outside 0 to 255 and always returns true; Minecraft returns false
		// there.
		metadata.put(pos(x, y, z), meta);
		return true;
	}

	//getTileEntity
	public TileEntity func_147438_o(int x, int y, int z) {
		return tiles.get(pos(x, y, z));
	}

	//setTileEntity
	public void func_147455_a(int x, int y, int z, TileEntity te) {
		tiles.put(pos(x, y, z), te);
	}

	//markBlockForUpdate: nothing is rendered or sent here
	public void func_147471_g(int x, int y, int z) {}

	//createChunkProvider
	protected abstract IChunkProvider func_72970_h();

	protected abstract int func_152379_p();

	//getEntityByID
	public abstract Entity func_73045_a(int id);
}
