// Stand-in for the game's item stack.
package net.minecraft;

public record class_1799(class_1792 item) {
	public class_1792 method_7909() { return item; }
	public class_2561 method_7964() { return class_2561.method_43471(item.method_7876()); }
}
