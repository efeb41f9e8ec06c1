// Stand-in for Minecraft's EntityPlayer: a player's profile in a world.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {
	private final GameProfile profile;

	public EntityPlayer(World world, GameProfile profile) {
		field_70170_p = world;
		this.profile = profile;
	}

	//getGameProfile
	public GameProfile func_146103_bH() {
		return profile;
	}

	public ChunkCoordinates getPlayerCoordinates() {
		return new ChunkCoordinates((int) Math.floor(field_70165_t + 0.5), (int) Math.floor(field_70163_u + 0.5), (int) Math.floor(field_70161_v + 0.5));
	}
}
