// Stand-in for the game's mutable text.
package net.minecraft;

import java.util.*;

public class class_5250 implements class_2561 {
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String content;
	private final boolean translatable;
	private final List<class_2561> siblings = new ArrayList<>();

	class_5250(String content, boolean translatable) {
		this.content = content;
		this.translatable = translatable;
	}

	public class_5250 method_10852(class_2561 sibling) {
		siblings.add(sibling);
		return this;
	}

	/**
	 * Ignores the color; the game keeps it in the text's style.
	 */
	public class_5250 method_54663(int color) { return this; }

	public String getString() {
		StringBuilder text = new StringBuilder(translatable ? LANGUAGE.getOrDefault(content, content) : content);
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}
}
