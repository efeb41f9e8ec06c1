// Stand-in for Minecraft's WorldSettings.
package net.minecraft.world;

public final class WorldSettings {
	/**
	 * Ignores its arguments, unlike Minecraft's.
	 */
	public WorldSettings(long seed, GameType gameType, boolean structures, boolean hardcore, WorldType type) {}

	public enum GameType {
		NOT_SET
	}
}
