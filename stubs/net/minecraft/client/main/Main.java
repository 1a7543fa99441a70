// Stand-in for the game's main: starts the game with the given item ids, then runs one input command a line.
package net.minecraft.client.main;

import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
	public static final MinecraftServer SERVER = new MinecraftServer();
	public static final class_310 CLIENT = class_310.method_1551();
	private static final UUID PLAYER = new UUID(0, 1);
	private static final Map<String, class_1792> ITEMS = new HashMap<>();
	private static class_1657 player;

	public static void main(String[] args) throws Exception {
		start(args);
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Main::run);
	}

	public static void start(String... itemIds) throws ReflectiveOperationException {
		for (String id : itemIds) {
			ITEMS.put(id, new class_1792());
			class_7923.field_41178.register(class_2960.method_60655(id.split(":")[0], id.split(":")[1]), ITEMS.get(id));
		}
		FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
		FabricLoader.getInstance().invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
	}

	private static int number(String word) { return Integer.parseInt(word); }

	public static void run(String command) {
		String[] words = command.split(" ");
		class_437 screen = CLIENT.field_1755;
		switch (words[0]) {
			case "join" -> {
				player = new class_1657(PLAYER, new class_1937(false));
				CLIENT.field_1724 = new class_1657(PLAYER, new class_1937(true));
				CLIENT.connection = new class_634(SERVER, player);
				ClientPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(CLIENT.connection, null, CLIENT));
			}
			case "leave" -> {
				ServerPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.onPlayDisconnect(new class_3244(player), SERVER));
				CLIENT.field_1724 = null;
				CLIENT.connection = null;
			}
			case "key" -> {
				if (screen != null) screen.method_25404(number(words[1]), 0, 0);
				else KeyBindingHelper.BINDINGS.forEach(binding -> binding.press(number(words[1])));
				// One client tick per key command; the game ticks twenty times a second regardless
				// of input.
				ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(CLIENT));
			}
			case "type" -> command.substring(5).chars().forEach(chr -> screen.method_25400((char) chr, 0));
			case "click" -> screen.method_25402(number(words[1]), number(words[2]), 0);
			case "scroll" -> screen.method_25401(number(words[1]), number(words[2]), 0, number(words[3]));
			case "render" -> screen.method_25394(new class_332(), number(words[1]), number(words[2]), 0);
			case "pickup" -> {
				int held = player.inventory.size();
				new class_1542(new class_1799(ITEMS.get(words[1]))).onPlayerCollision(player);
				System.out.println((player.inventory.size() > held ? "picked up " : "left on the ground ") + words[1]);
			}
		}
	}
}
