// Stand-in for the game's client connection.
package net.minecraft;

public record class_634(net.minecraft.server.MinecraftServer server, class_1657 player) {
}
