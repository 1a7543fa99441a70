// Stand-in for the Fabric loader: mods, languages, entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.class_5250;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public final List<JsonObject> mods = new ArrayList<>();

	private FabricLoader() {
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				JsonObject mod = read(url, JsonObject.class);
				mods.add(mod);
				URL lang = ClassLoader.getSystemResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
				if (lang != null) class_5250.LANGUAGE.putAll(read(lang, Map.class));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static <T> T read(URL url, Class<T> type) throws IOException {
		try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
			return new Gson().fromJson(reader, type);
		}
	}

	public static FabricLoader getInstance() { return INSTANCE; }
	/**
	 * Fixed path relative to the working directory; Fabric's loader returns the game directory's
	 * config folder.
	 */
	public Path getConfigDir() { return Path.of("config"); }

	public <T> void invokeEntrypoints(String key, Class<T> type, Consumer<T> invoker) throws ReflectiveOperationException {
		for (JsonObject mod : mods) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has(key)) continue;
			for (JsonElement name : entrypoints.getAsJsonArray(key)) invoker.accept(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
		}
	}
}
