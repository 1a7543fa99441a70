// Stand-in for the game's screen.
package net.minecraft;

import java.util.*;

public class class_437 {
	protected final class_2561 field_22785;
	protected final class_327 field_22793 = new class_327();
	protected int field_22789;
	protected int field_22790;
	private final List<class_342> children = new ArrayList<>();
	protected class_437(class_2561 title) { field_22785 = title; }

	void init(int width, int height) {
		field_22789 = width;
		field_22790 = height;
		method_25426();
	}

	protected void method_25426() {}
	protected void method_37063(class_342 child) { children.add(child); }
	protected void method_48265(class_342 child) { children.forEach(other -> other.focused = other == child); }
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { return false; }

	public boolean method_25402(double mouseX, double mouseY, int button) {
		method_48265(children.stream().filter(child -> child.isMouseOver(mouseX, mouseY)).findFirst().orElse(null));
		return children.stream().anyMatch(child -> child.focused);
	}

	/**
	 * Escape does not close the screen here; the game's screen closes on it by default.
	 */
	public boolean method_25404(int keyCode, int scanCode, int modifiers) { return children.stream().anyMatch(child -> child.focused && child.keyPressed(keyCode)); }
	public boolean method_25400(char chr, int modifiers) { return children.stream().anyMatch(child -> child.focused && child.charTyped(chr)); }
	public void method_25419() { class_310.method_1551().method_1507(null); }
}
