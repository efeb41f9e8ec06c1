// Stand-in for Minecraft's Entity: a world and a position.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;//worldObj
	public double field_70165_t, field_70163_u, field_70161_v;//posX, posY, posZ
}
