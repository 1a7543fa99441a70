// Stand-in for the game's registry: ids in registration order.
package net.minecraft;

import java.util.*;

public class class_2378<T> implements Iterable<T> {
	private final Map<T, class_2960> ids = new LinkedHashMap<>();
	public void register(class_2960 id, T value) { ids.put(value, id); }
	public class_2960 method_10221(T value) { return ids.get(value); }
	public Iterator<T> iterator() { return ids.keySet().iterator(); }
}
