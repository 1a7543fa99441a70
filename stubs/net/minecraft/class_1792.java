// Stand-in for the game's item.
package net.minecraft;

public class class_1792 {
	public String method_7876() {
		class_2960 id = class_7923.field_41178.method_10221(this);
		return "item." + id.namespace() + "." + id.path();
	}
}
