// Stand-in for the game's item entity.
package net.minecraft;

public record class_1542(class_1799 stack) {
	public class_1799 method_6983() { return stack; }
	public void onPlayerCollision(class_1657 player) { player.inventory.add(stack); }
}
