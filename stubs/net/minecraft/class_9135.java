// Stand-in for the game's packet codecs.
package net.minecraft;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.ByteBuf;
import java.util.*;
import java.util.function.Function;

public class class_9135 {
	/**
	 * Int length, no cap; the game uses a VarInt and a size limit.
	 */
	public static final class_9139<ByteBuf, String> field_48554 = new class_9139<>(
		(buf, text) -> buf.writeInt(text.getBytes(UTF_8).length).writeBytes(text.getBytes(UTF_8)),
		buf -> buf.readCharSequence(buf.readInt(), UTF_8).toString());

	public static <B extends ByteBuf, V> Function<class_9139<B, V>, class_9139<B, List<V>>> method_56363() {
		return codec -> new class_9139<>((buf, values) -> {
			buf.writeInt(values.size());
			values.forEach(value -> codec.encoder().accept(buf, value));
		}, buf -> {
			List<V> values = new ArrayList<>();
			for (int i = buf.readInt(); i > 0; i--) values.add(codec.decoder().apply(buf));
			return values;
		});
	}
}
