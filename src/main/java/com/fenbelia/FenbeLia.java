/*
 * Keeps a server-side map from each player's UUID to the list of item id strings that player's
 * client last sent in a SyncBlacklistPayload. Each message replaces that player's whole list, and
 * the entry is dropped when the player disconnects.
 */
package com.fenbelia;

import com.fenbelia.network.SyncBlacklistPayload;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class FenbeLia implements ModInitializer {
	public static final Map<UUID, List<String>> PLAYER_BLACKLISTS = new HashMap<>();

	@Override
	public void onInitialize() {
		PayloadTypeRegistry.playC2S().register(SyncBlacklistPayload.ID, SyncBlacklistPayload.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(SyncBlacklistPayload.ID, (payload, context) -> {
			// The put is handed to the server's execute rather than done in the receiver callback
			// itself.
			context.server().execute(() -> {
				PLAYER_BLACKLISTS.put(context.player().method_5667(), payload.items());
			});
		});

		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			PLAYER_BLACKLISTS.remove(handler.method_32311().method_5667());
		});
	}
}
