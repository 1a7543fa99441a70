// Stand-in for the game's server connection.
package net.minecraft;

public record class_3244(class_1657 player) {
	public class_1657 method_32311() { return player; }
}
