// Stand-in for Minecraft's WorldClient: a world on the client side.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Holds no chunks and finds no entity by id, unlike Minecraft's.
 */
public class WorldClient extends World {
	public WorldClient() {
		super(null, "MpServer", null, null, null);
		field_72995_K = true;
	}

	@Override
	protected IChunkProvider func_72970_h() {
		return null;
	}

	@Override
	protected int func_152379_p() {
		return 0;
	}

	@Override
	public Entity func_73045_a(int id) {
		return null;
	}
}
