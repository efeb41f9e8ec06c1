// Stand-in for the Minecraft client: holds the client world a player is in, set by the host.
package net.minecraft.client;

import net.minecraft.client.multiplayer.WorldClient;

public class Minecraft {
	private static final Minecraft theMinecraft = new Minecraft();
	public WorldClient field_71441_e;//theWorld

	//getMinecraft
	public static Minecraft func_71410_x() {
		return theMinecraft;
	}
}
