// Stand-in for the game's packet buffer.
package net.minecraft;

public class class_9129 extends io.netty.buffer.UnpooledHeapByteBuf {
	public class_9129() { super(io.netty.buffer.UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
}
