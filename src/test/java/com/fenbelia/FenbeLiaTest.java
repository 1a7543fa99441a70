/*
 * Drives the mod through the stub game: startGame registers stone, dirt and 98 test items and runs
 * the entrypoints, and each test feeds text commands to Main.run and checks the printed output,
 * the config file or the server's blacklist map. Each test begins with a deleted config and a
 * fresh join that opens the filter screen.
 */
package com.fenbelia;

import static com.fenbelia.FenbeLia.PLAYER_BLACKLISTS;
import static org.junit.jupiter.api.Assertions.*;

import com.fenbelia.config.FilterConfig;
import com.fenbelia.network.SyncBlacklistPayload;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class FenbeLiaTest {
	static final UUID PLAYER = new UUID(0, 1);
	static final Path CONFIG = Path.of("config/fenbelia.json");
	static final List<class_1792> ITEMS = new ArrayList<>();

	@BeforeAll
	static void startGame() throws Exception {
		String ids = "minecraft:stone minecraft:dirt";
		// Registration order gives ITEMS index 0 to stone, 1 to dirt and i + 2 to test:item i, 100
		// items in all.
		for (int i = 0; i < 98; i++) ids += " test:item" + i;
		Main.start(ids.split(" "));
		class_7923.field_41178.forEach(ITEMS::add);
	}

	@BeforeEach
	void join() throws IOException {
		Files.deleteIfExists(CONFIG);
		FilterConfig.load();
		Main.CLIENT.field_1755 = null;
		run("join", "key 74");
	}

	static String run(String... commands) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		for (String command : commands) Main.run(command);
		System.setOut(out);
		return printed.toString();
	}

	static boolean drawn(String... lines) {
		return List.of(run("render 0 0").split("\n")).containsAll(List.of(lines));
	}

	static void block(int... items) {
		for (int item : items) FilterConfig.toggleItem(ITEMS.get(item));
		FenbeLiaClient.syncBlacklist();
	}

	@Test
	void listIsSavedAndLoaded() throws IOException {
		block(1);
		assertEquals("[\"minecraft:dirt\"]", Files.readString(CONFIG));
		Files.writeString(CONFIG, "[\"minecraft:stone\"]");
		FilterConfig.load();
		assertEquals(List.of("minecraft:stone"), FilterConfig.getBlacklistedItemIds());
	}

	@Test
	void joinSendsTheListOnlyWhenConnectedToAServerThatTakesIt() {
		run("leave");
		block(0);
		// Without the receiver the stub's canSend is false, so this join must send nothing.
		var receiver = ServerPlayNetworking.RECEIVERS.remove(SyncBlacklistPayload.ID);
		run("join");
		assertNull(PLAYER_BLACKLISTS.get(PLAYER));
		ServerPlayNetworking.RECEIVERS.put(SyncBlacklistPayload.ID, receiver);
		run("join");
		assertEquals(List.of("minecraft:stone"), PLAYER_BLACKLISTS.get(PLAYER));
	}

	@Test
	void syncReplacesTheListAndLeavingDropsIt() {
		block(0);
		// Stone is toggled off again and dirt on, so the server's copy becomes just dirt, replaced
		// rather than merged.
		block(0, 1);
		assertEquals(List.of("minecraft:dirt"), PLAYER_BLACKLISTS.get(PLAYER));
		run("leave");
		assertNull(PLAYER_BLACKLISTS.get(PLAYER));
	}

	@Test
	void listedItemsStayOnTheGroundForThatPlayerOnTheServerOnly() {
		block(0);
		assertEquals("left on the ground minecraft:stone\npicked up minecraft:dirt\n", run("pickup minecraft:stone", "pickup minecraft:dirt"));
		// Both another player on the server and the listed player on a client world still pick up
		// stone.
		for (class_1657 player : List.of(new class_1657(new UUID(0, 2), new class_1937(false)), new class_1657(PLAYER, new class_1937(true)))) {
			new class_1542(new class_1799(ITEMS.get(0))).onPlayerCollision(player);
			assertEquals(1, player.inventory.size());
		}
	}

	@Test
	void keyJOpensTheScreenOnlyInAWorld() {
		Main.CLIENT.field_1755 = null;
		run("leave");
		assertEquals("", run("key 74"));
		assertEquals("screen opened: FenbeLia Item Filter\n", run("join", "key 74"));
	}

	@Test
	void gridsScrollARowAtATimeAndClamp() {
		for (int i = 0; i < 30; i++) block(i);
		// One step down moves the first slot from index 0 to index 9, test:item7, so a row is nine
		// items.
		run("scroll 9 9 -1");
		assertTrue(drawn("item test:item7 90 66"));
		for (int i = 0; i < 9; i++) run("scroll 9 9 -1", "scroll 300 9 -1");
		// After ten steps the main grid stops with test:item43 (index 45) first, and the side grid
		// stops with test:item2, the fifth blocked id.
		assertTrue(drawn("item test:item43 90 66", "item test:item2 267 66"));
		for (int i = 0; i < 9; i++) run("scroll 9 9 1", "scroll 300 9 1");
		assertTrue(drawn("item minecraft:stone 90 66", "item minecraft:stone 267 66"));
	}

	@Test
	void searchNarrowsByTranslatedNameAndResetsTheScroll() {
		class_5250.LANGUAGE.put("item.minecraft.dirt", "Coarse Dirt");
		run("scroll 9 9 -1", "type cOARSE");
		// No colon may precede :dirt or sit between it and the title, so dirt, matched by cOARSE
		// ignoring case, is the only item drawn and fills the first slot despite the earlier
		// scroll.
		assertTrue(run("render 0 0").matches("(?s)[^:]*:dirt 90 66[^:]*FenbeLia.*"));
		for (int i = 0; i < 6; i++) run("key 259");
		assertTrue(drawn("item minecraft:stone 90 66"));
	}

	@Test
	void clickOnTheMainGridTogglesSavesAndSyncs() {
		run("click 98 74");
		assertTrue(drawn("fill 89 65 107 83 ffff5555"));
		assertTrue(Files.exists(CONFIG));
		assertEquals(List.of("minecraft:stone"), PLAYER_BLACKLISTS.get(PLAYER));
	}

	@Test
	void sideGridListsBlockedItemsInRegistryOrderAndClickUnblocks() {
		for (int i = 29; i >= 0; i--) block(i);
		assertTrue(drawn("item minecraft:stone 267 66", "item minecraft:dirt 285 66"));
		// The first click unblocks test:item2 and the same slot then holds test:item3, which the
		// second click unblocks; after that the side grid starts at stone again.
		run("scroll 300 9 -1", "click 275 74", "click 275 74");
		assertFalse(FilterConfig.getBlacklistedItemIds().contains("test:item3"));
		assertTrue(drawn("item minecraft:stone 267 66"));
	}

	@Test
	void hoveringASlotShowsTheItemsName() {
		assertTrue(run("render 100 70").endsWith("tooltip \"item.minecraft.stone\" 100 70\n"));
	}

	@Test
	void creditClickOpensTheAuthorsPage() {
		assertEquals("open URL https://modrinth.com/user/SampleAuthor\n", run("click 300 230"));
	}

	@Test
	void keyEClosesTheScreenOnlyWhenSearchIsNotFocused() {
		assertEquals("", run("key 69"));
		// Search holds focus after opening, so the first E prints nothing; clicking at 5,5 misses
		// the field and clears focus, and E then closes the screen.
		assertEquals("screen closed\n", run("click 5 5", "key 69"));
	}
}
