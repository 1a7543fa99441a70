// Stand-in for the game's client, its window 427 x 240.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_1657 field_1724;
	public class_634 connection;
	public class_437 field_1755;
	public static class_310 method_1551() { return INSTANCE; }

	/**
	 * Null closes; the game shows the title screen without a world.
	 */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) screen.init(427, 240);
		System.out.println(screen == null ? "screen closed" : "screen opened: " + screen.field_22785.getString());
	}
}
