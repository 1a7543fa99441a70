// Stand-in for the game's server, single-threaded.
package net.minecraft.server;

public class MinecraftServer {
	public void execute(Runnable task) { task.run(); }
}
