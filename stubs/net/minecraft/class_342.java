// Stand-in for the game's text field.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 {
	private final int x, y, width, height;
	private String text = "";
	private Consumer<String> listener = text -> {};
	boolean focused;

	public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void method_1863(Consumer<String> listener) { this.listener = listener; }
	public boolean method_25370() { return focused; }
	boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height; }
	/**
	 * No length cap; the game's field stops at 32 characters by default.
	 */
	boolean charTyped(char chr) { return setText(text + chr); }
	boolean keyPressed(int keyCode) { return keyCode == 259 && !text.isEmpty() && setText(text.substring(0, text.length() - 1)); }

	private boolean setText(String text) {
		listener.accept(this.text = text);
		return true;
	}
}
