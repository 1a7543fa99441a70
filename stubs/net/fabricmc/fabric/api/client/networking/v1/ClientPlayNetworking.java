// Stand-in for Fabric API's client networking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;

public class ClientPlayNetworking {
	public static boolean canSend(class_8710.class_9154<?> id) { return class_310.method_1551().connection != null && ServerPlayNetworking.RECEIVERS.containsKey(id); }

	/**
	 * Calls the server receiver directly; Fabric API sends packets over the connection.
	 */
	public static void send(class_8710 payload) {
		class_634 connection = class_310.method_1551().connection;
		class_9139 codec = PayloadTypeRegistry.CODECS.get(payload.method_56479());
		class_9129 buf = new class_9129();
		codec.encoder().accept(buf, payload);
		((ServerPlayNetworking.PlayPayloadHandler) ServerPlayNetworking.RECEIVERS.get(payload.method_56479())).receive((class_8710) codec.decoder().apply(buf), new ServerPlayNetworking.Context(connection.server(), connection.player()));
	}
}
