// Stand-in for the game's draw context: prints each call.
package net.minecraft;

public class class_332 {
	public void method_25294(int x1, int y1, int x2, int y2, int color) { System.out.printf("fill %d %d %d %d %08x%n", x1, y1, x2, y2, color); }
	public void method_51427(class_1799 stack, int x, int y) { System.out.printf("item %s %d %d%n", class_7923.field_41178.method_10221(stack.item()), x, y); }
	/**
	 * A new stack each call, so transforms are lost; the game returns the context's own stack.
	 */
	public class_4587 method_51448() { return new class_4587(); }
	public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) { method_27535(font, text, centerX - font.method_27525(text) / 2, y, color); }
	public void method_27535(class_327 font, class_2561 text, int x, int y, int color) { System.out.printf("text \"%s\" %d %d %06x%n", text.getString(), x, y, color); }
	public void method_51438(class_327 font, class_2561 text, int x, int y) { System.out.printf("tooltip \"%s\" %d %d%n", text.getString(), x, y); }
}
