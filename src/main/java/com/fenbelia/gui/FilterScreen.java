/*
 * Shows a two-panel item picker, both panels 7 rows tall and scrolled by whole rows. On the left,
 * a 9-column grid holds the items from class_7923.field_41178, narrowed by a search field; on the
 * right, a 4-column grid holds the blacklisted ones. Clicking a slot in either grid flips that
 * item through FilterConfig.toggleItem and then resends the list with
 * FenbeLiaClient.syncBlacklist. The layout arithmetic (total width, centred startX, side grid
 * offset by SPACING, top row at y 65) is repeated in the drawing, scrolling and clicking methods,
 * so changing one copy without the others makes clicks miss the drawn slots.
 */
package com.fenbelia.gui;

import com.fenbelia.FenbeLiaClient;
import com.fenbelia.config.FilterConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_156;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

public class FilterScreen extends class_437 {
	private class_342 searchField;
	/**
	 * allItems is filled once in the constructor and never changes afterwards; filteredItems is
	 * replaced wholesale by updateSearch and is the list the left grid indexes into.
	 */
	private List<class_1792> allItems = new ArrayList<>();
	private List<class_1792> filteredItems = new ArrayList<>();
	
	/**
	 * Offsets count rows, not items, so the first visible index is offset times the column count;
	 * for example, mainScrollOffset 2 starts the left grid at item 18.
	 */
	private int mainScrollOffset = 0;
	private int sideScrollOffset = 0;
	
	private static final int MAIN_COLUMNS = 9;
	private static final int SIDE_COLUMNS = 4;
	private static final int ROWS = 7; 
	private static final int SLOT_SIZE = 18;
	private static final int SPACING = 15;

	/**
	 * Copies the contents of class_7923.field_41178 into allItems once, so the screen lists them
	 * as they are when it is created, and the search starts with everything matching.
	 */
	public FilterScreen() {
		super(class_2561.method_43471("gui.fenbelia.title"));
		
		for (class_1792 item : class_7923.field_41178) {
			allItems.add(item);
		}
		filteredItems.addAll(allItems);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		
		// Both grids plus the gap take 9*18 + 15 + 4*18 = 249 pixels; halving what is left of
		// field_22789 centres them, so a value of 427 gives startX 89.
		int totalWidth = (MAIN_COLUMNS * SLOT_SIZE) + SPACING + (SIDE_COLUMNS * SLOT_SIZE);
		int startX = (this.field_22789 - totalWidth) / 2;
		int y = 45;

		// The field spans the main grid.
		this.searchField = new class_342(this.field_22793, startX, y, MAIN_COLUMNS * SLOT_SIZE, 16, class_2561.method_43471("gui.fenbelia.search"));
		// updateSearch is registered as the field's String callback here, before the field is
		// added and given focus.
		this.searchField.method_1863(this::updateSearch);
		this.method_37063(this.searchField);
		this.method_48265(this.searchField);
	}

	private void updateSearch(String query) {
		String lowerQuery = query.toLowerCase();
		// Matching is a case-insensitive substring test on the string built from
		// item.method_7876(), so an empty query keeps every item. Resetting the scroll keeps the
		// offset from pointing past a shorter list.
		this.filteredItems = allItems.stream()
			.filter(item -> class_2561.method_43471(item.method_7876()).getString().toLowerCase().contains(lowerQuery))
			.collect(Collectors.toList());
		this.mainScrollOffset = 0;
	}

	/**
	 * Walks allItems in its fixed order, so the right grid ignores the search. It is rebuilt on
	 * each call, and the drawing, scrolling and clicking methods call it every time instead of
	 * caching it.
	 */
	private List<class_1792> getBlacklistedItems() {
		List<class_1792> blacklisted = new ArrayList<>();
		for (class_1792 item : allItems) {
			if (FilterConfig.isBlacklisted(item)) {
				blacklisted.add(item);
			}
		}
		return blacklisted;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		this.method_25420(context, mouseX, mouseY, delta);
		super.method_25394(context, mouseX, mouseY, delta);

		int totalWidth = (MAIN_COLUMNS * SLOT_SIZE) + SPACING + (SIDE_COLUMNS * SLOT_SIZE);
		int startX = (this.field_22789 - totalWidth) / 2;
		int sideStartX = startX + (MAIN_COLUMNS * SLOT_SIZE) + SPACING;
		int startY = 65; 

		int mainStartIndex = mainScrollOffset * MAIN_COLUMNS;
		int hoveredIndexMain = -1;

		for (int i = 0; i < MAIN_COLUMNS * ROWS; i++) {
			int itemIndex = mainStartIndex + i;
			// Stops at the end of the list. For example, 20 items at offset 0 fill two rows plus
			// two slots of the third.
			if (itemIndex >= filteredItems.size()) break;

			int col = i % MAIN_COLUMNS;
			int row = i / MAIN_COLUMNS;
			int slotX = startX + (col * SLOT_SIZE);
			int slotY = startY + (row * SLOT_SIZE);

			class_1792 item = filteredItems.get(itemIndex);
			boolean isBlacklisted = FilterConfig.isBlacklisted(item);
			
			// For a blocked item, the slot gets a red border and, after the icon is drawn, a
			// translucent red overlay. The white hover fill is drawn last so it covers both.
			int bgColor = isBlacklisted ? 0xFFFF5555 : 0xFF888888;

			context.method_25294(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, bgColor);
			context.method_25294(slotX + 1, slotY + 1, slotX + SLOT_SIZE - 1, slotY + SLOT_SIZE - 1, 0xFF373737);

			context.method_51427(new class_1799(item), slotX + 1, slotY + 1);

			if (isBlacklisted) {
				context.method_25294(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, 0x55FF0000);
			}

			if (mouseX >= slotX && mouseX < slotX + SLOT_SIZE && mouseY >= slotY && mouseY < slotY + SLOT_SIZE) {
				hoveredIndexMain = itemIndex;
				context.method_25294(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, 0x88FFFFFF);
			}
		}

		List<class_1792> blacklisted = getBlacklistedItems();
		int sideStartIndex = sideScrollOffset * SIDE_COLUMNS;
		int hoveredIndexSide = -1;

		for (int i = 0; i < SIDE_COLUMNS * ROWS; i++) {
			int itemIndex = sideStartIndex + i;
			if (itemIndex >= blacklisted.size()) break;

			int col = i % SIDE_COLUMNS;
			int row = i / SIDE_COLUMNS;
			int slotX = sideStartX + (col * SLOT_SIZE);
			int slotY = startY + (row * SLOT_SIZE);

			class_1792 item = blacklisted.get(itemIndex);
			context.method_25294(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, 0xFFFF5555);
			context.method_25294(slotX + 1, slotY + 1, slotX + SLOT_SIZE - 1, slotY + SLOT_SIZE - 1, 0xFF373737);
			context.method_51427(new class_1799(item), slotX + 1, slotY + 1);
			context.method_25294(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, 0x55FF0000);

			if (mouseX >= slotX && mouseX < slotX + SLOT_SIZE && mouseY >= slotY && mouseY < slotY + SLOT_SIZE) {
				hoveredIndexSide = itemIndex;
				context.method_25294(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, 0x88FFFFFF);
			}
		}

		context.method_51448().method_22903();
		// The labels are drawn between the paired method_22903 and method_22909 calls, with
		// method_46416 given 200.0 as its third argument.
		context.method_51448().method_46416(0.0f, 0.0f, 200.0f);

		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 6, 0xFFAA00);
		context.method_27534(this.field_22793, class_2561.method_43471("gui.fenbelia.instruction"), this.field_22789 / 2, 18, 0xAAAAAA);

		context.method_27535(this.field_22793, class_2561.method_43471("gui.fenbelia.all_items"), startX, 32, 0xAAAAAA);
		context.method_27535(this.field_22793, class_2561.method_43471("gui.fenbelia.blocked_items"), sideStartX, 32, 0xFF5555);

		class_5250 devText = class_2561.method_43471("gui.fenbelia.developer").method_10852(class_2561.method_43470(" SampleAuthor").method_54663(0x00FFDD));
		context.method_27535(this.field_22793, devText, this.field_22789 - this.field_22793.method_27525(devText) - 5, this.field_22790 - 15, 0xFFFFFF);

		context.method_51448().method_22909();

		// The tooltip comes after the paired call closes. The two grids do not overlap, so at most
		// one hovered index is set.
		if (hoveredIndexMain != -1) {
			context.method_51438(this.field_22793, new class_1799(filteredItems.get(hoveredIndexMain)).method_7964(), mouseX, mouseY);
		} else if (hoveredIndexSide != -1) {
			context.method_51438(this.field_22793, new class_1799(blacklisted.get(hoveredIndexSide)).method_7964(), mouseX, mouseY);
		}
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		int totalWidth = (MAIN_COLUMNS * SLOT_SIZE) + SPACING + (SIDE_COLUMNS * SLOT_SIZE);
		int startX = (this.field_22789 - totalWidth) / 2;
		int sideStartX = startX + (MAIN_COLUMNS * SLOT_SIZE) + SPACING;

		// The panel is chosen by x alone: any point left of sideStartX, even above or below the
		// grids, scrolls the left panel.
		if (mouseX < sideStartX) {
			// This is the row count rounded up, minus the visible rows. For example, 70 items give
			// (70+8)/9 = 8 rows, so maxScroll is 1, and 63 or fewer items give 0.
			int maxScroll = Math.max(0, ((filteredItems.size() + MAIN_COLUMNS - 1) / MAIN_COLUMNS) - ROWS);
			// A positive verticalAmount moves up a row. At either limit, the event falls through
			// to super.
			if (verticalAmount > 0 && mainScrollOffset > 0) {
				mainScrollOffset--;
				return true;
			} else if (verticalAmount < 0 && mainScrollOffset < maxScroll) {
				mainScrollOffset++;
				return true;
			}
		} else {
			List<class_1792> blacklisted = getBlacklistedItems();
			int maxScroll = Math.max(0, ((blacklisted.size() + SIDE_COLUMNS - 1) / SIDE_COLUMNS) - ROWS);
			if (verticalAmount > 0 && sideScrollOffset > 0) {
				sideScrollOffset--;
				return true;
			} else if (verticalAmount < 0 && sideScrollOffset < maxScroll) {
				sideScrollOffset++;
				return true;
			}
		}
		return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		int totalWidth = (MAIN_COLUMNS * SLOT_SIZE) + SPACING + (SIDE_COLUMNS * SLOT_SIZE);
		int startX = (this.field_22789 - totalWidth) / 2;
		int sideStartX = startX + (MAIN_COLUMNS * SLOT_SIZE) + SPACING;
		int startY = 65;

		if (mouseX >= startX && mouseX < startX + MAIN_COLUMNS * SLOT_SIZE && mouseY >= startY && mouseY < startY + ROWS * SLOT_SIZE) {
			// The offset is cast to int before dividing, so mouseX 50.7 past startX gives column
			// 50/18 = 2.
			int col = (int)(mouseX - startX) / SLOT_SIZE;
			int row = (int)(mouseY - startY) / SLOT_SIZE;
			int index = mainScrollOffset * MAIN_COLUMNS + row * MAIN_COLUMNS + col;
			// A click on an empty slot past the end of the list is not consumed here; it goes on
			// to the credit check and super.
			if (index < filteredItems.size()) {
				FilterConfig.toggleItem(filteredItems.get(index));
				FenbeLiaClient.syncBlacklist();
				return true;
			}
		} else if (mouseX >= sideStartX && mouseX < sideStartX + SIDE_COLUMNS * SLOT_SIZE && mouseY >= startY && mouseY < startY + ROWS * SLOT_SIZE) {
			int col = (int)(mouseX - sideStartX) / SLOT_SIZE;
			int row = (int)(mouseY - startY) / SLOT_SIZE;
			int index = sideScrollOffset * SIDE_COLUMNS + row * SIDE_COLUMNS + col;
			List<class_1792> blacklisted = getBlacklistedItems();
			if (index < blacklisted.size()) {
				FilterConfig.toggleItem(blacklisted.get(index));
				FenbeLiaClient.syncBlacklist();
				// Un-blocking shrinks the side list, so the offset is clamped. For example, going
				// from 29 items (8 rows, max 1) to 28 (7 rows, max 0) pulls offset 1 back to 0.
				List<class_1792> newBlacklisted = getBlacklistedItems();
				int maxScroll = Math.max(0, ((newBlacklisted.size() + SIDE_COLUMNS - 1) / SIDE_COLUMNS) - ROWS);
				if (sideScrollOffset > maxScroll) sideScrollOffset = maxScroll;
				return true;
			}
		}

		// The credit's hit box is rebuilt from the same text and position used when drawing, with
		// a height of 10. A click inside it passes a fixed URL to method_670.
		class_5250 devText = class_2561.method_43471("gui.fenbelia.developer").method_10852(class_2561.method_43470(" SampleAuthor").method_54663(0x00FFDD));
		int textWidth = this.field_22793.method_27525(devText);
		int textX = this.field_22789 - textWidth - 5;
		int textY = this.field_22790 - 15;

		if (mouseX >= textX && mouseX <= textX + textWidth && mouseY >= textY && mouseY <= textY + 10) {
			class_156.method_668().method_670("https://modrinth.com/user/SampleAuthor");
			return true;
		}
		return super.method_25402(mouseX, mouseY, button);
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// E closes the screen only while the search field is not focused.
		if (keyCode == GLFW.GLFW_KEY_E && !this.searchField.method_25370()) {
			this.method_25419();
			return true;
		}
		return super.method_25404(keyCode, scanCode, modifiers);
	}
}
