// Stand-in for authlib's GameProfile: a player's name; the id is not used here.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
	private final String name;

	public GameProfile(UUID id, String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
