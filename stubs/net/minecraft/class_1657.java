// Stand-in for the game's player.
package net.minecraft;

import java.util.*;

public class class_1657 {
	/**
	 * Unlimited list, unlike the game's fixed-slot inventory.
	 */
	public final List<class_1799> inventory = new ArrayList<>();
	private final UUID uuid;
	private final class_1937 world;

	public class_1657(UUID uuid, class_1937 world) {
		this.uuid = uuid;
		this.world = world;
	}

	public UUID method_5667() { return uuid; }
	public class_1937 method_37908() { return world; }
}
