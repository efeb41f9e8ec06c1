// Stand-in for Minecraft's ISaveHandler.
package net.minecraft.world.storage;

public interface ISaveHandler {}
