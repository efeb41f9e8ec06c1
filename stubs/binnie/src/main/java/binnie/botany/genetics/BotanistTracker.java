// Stand-in for Botany's breeding tracker, unpatched: made through the older Forestry API's tracker, which took the
// player with the name.
package binnie.botany.genetics;

import com.mojang.authlib.GameProfile;

import forestry.core.genetics.BreedingTracker;

public class BotanistTracker extends BreedingTracker {
	public BotanistTracker(String name) {
		super(name, null);
	}

	public BotanistTracker(String name, GameProfile player) {
		super(name, player);
	}
}
