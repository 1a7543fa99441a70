// Stand-in for Fabric API's payload registry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;

public class PayloadTypeRegistry {
	public static final Map<Object, class_9139<? super class_9129, ?>> CODECS = new HashMap<>();

	public static PayloadTypeRegistry playC2S() { return new PayloadTypeRegistry(); }
	/**
	 * Duplicates overwrite; Fabric API throws on them.
	 */
	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) { CODECS.put(id, codec); }
}
