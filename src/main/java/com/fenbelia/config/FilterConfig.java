/*
 * Holds the blacklisted item ids in one static list that load fills from the JSON file and each
 * toggleItem writes back whole; items are matched by registry id strings such as minecraft:dirt.
 */
package com.fenbelia.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_7923;

// The blacklisted item ids, kept as a JSON list in the config dir.
public class FilterConfig {
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("fenbelia.json");
	private static final List<String> blacklistedItemIds = new ArrayList<>();

	public static void load() {
		// Clearing first makes load replace the list, not append to it.
		blacklistedItemIds.clear();
		try {
			if (Files.exists(FILE)) blacklistedItemIds.addAll(List.of(new Gson().fromJson(Files.readString(FILE), String[].class)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static List<String> getBlacklistedItemIds() {
		// A copy, so callers cannot alter the shared list.
		return new ArrayList<>(blacklistedItemIds);
	}

	public static boolean isBlacklisted(class_1792 item) {
		return blacklistedItemIds.contains(class_7923.field_41178.method_10221(item).toString());
	}

	public static void toggleItem(class_1792 item) {
		String id = class_7923.field_41178.method_10221(item).toString();
		// remove returns false when the id was absent, so one call adds a missing id or removes a
		// present one.
		if (!blacklistedItemIds.remove(id)) blacklistedItemIds.add(id);
		try {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, new Gson().toJson(blacklistedItemIds));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
