// Stand-in for Minecraft's WorldGenerator: what a tree generator hands out; nothing is generated here.
package net.minecraft.world.gen.feature;

public abstract class WorldGenerator {}
