/*
 * Sets up the client side. It loads FilterConfig first, registers a J key binding in the FenbeLia
 * category that opens FilterScreen, and sends the saved blacklist once the client joins a server.
 * FilterScreen also calls syncBlacklist after every toggle, so the server receives the full list
 * again after each change.
 */
package com.fenbelia;

import com.fenbelia.config.FilterConfig;
import com.fenbelia.gui.FilterScreen;
import com.fenbelia.network.SyncBlacklistPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class FenbeLiaClient implements ClientModInitializer {
	private static class_304 filterKeyBinding;

	@Override
	public void onInitializeClient() {
		FilterConfig.load();

		filterKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
			"FenbeLia Filter",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_J,
			"FenbeLia"
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Keeps calling method_1436 until it returns false, opening a fresh FilterScreen on
			// each true result, but only while client.field_1724 is non-null.
			while (filterKeyBinding.method_1436()) {
				if (client.field_1724 != null) {
					client.method_1507(new FilterScreen());
				}
			}
		});

		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
			syncBlacklist();
		});
	}

	public static void syncBlacklist() {
		// When the connection cannot carry this payload, nothing is sent and no error is raised,
		// so joining such a server still works.
		if (ClientPlayNetworking.canSend(SyncBlacklistPayload.ID)) {
			ClientPlayNetworking.send(new SyncBlacklistPayload(FilterConfig.getBlacklistedItemIds()));
		}
	}
}
