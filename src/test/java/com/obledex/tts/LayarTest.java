/*
 * Opens each menu screen directly in the shared game, taps its buttons and checks which screen
 * follows and what arguments it carries. Each test first uses sisaProgram to check that the screen
 * frees its shader programs once left. It then opens a fresh instance for each button, because a
 * tap leaves the screen it was made on.
 */
package com.obledex.tts;

import static com.obledex.tts.GameUji.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The menus: main menu, sub menu and level screen. */
class LayarTest {

	@BeforeEach
	void mulaiGame() throws Exception {
		mulai();
	}

	@Test
	void mainMenuMembukaSubMenuDanBackKeluar() throws Exception {
		assertEquals(0, sisaProgram(new MainMenu(game, manager)), "a left main menu is released");
		MainMenu menu = buka(new MainMenu(game, manager));
		// One button per category, as many as GameUji.MENU holds.
		assertEquals(8, menu.list.size());
		TextButton pio = null;
		for (TextButton tombol : menu.list)
			if (tombol.getText().toString().equals("PIO")) pio = tombol;
		ketuk(menu.stage, pio);
		assertEquals("PIO", tunggu(SubMenu.class).menu);

		menu = buka(new MainMenu(game, manager));
		ketuk(menu.stage, menu.back);
		// Back on the main menu is expected to end the application, so its loop returns and the
		// thread dies; the next test's mulai then starts a new game.
		thread.join(30000);
		assertFalse(thread.isAlive(), "back on the main menu leaves the game");
	}

	@Test
	void subMenuMenampilkanSubtopikDanKembali() throws Exception {
		assertEquals(0, sisaProgram(new SubMenu(game, manager, "SOSIAL")), "a left sub menu is released");
		SubMenu sub = buka(new SubMenu(game, manager, "SOSIAL"));
		List<String> baris = new ArrayList<String>();
		for (Label label : sub.buttonMenu)
			baris.add(label.getText().toString());
		// The labels must list StringStatik's sub topics for SOSIAL in order; the third, index 2,
		// is AGRESI.
		assertEquals(new StringStatik("SOSIAL").str, baris);
		ketuk(sub.stage, sub.buttonMenu.get(2));
		LevelScreen level = tunggu(LevelScreen.class);
		assertEquals("SOSIAL", level.menu);
		assertEquals("AGRESI", level.subMenu);

		sub = buka(new SubMenu(game, manager, "SOSIAL"));
		ketuk(sub.stage, sub.back);
		tunggu(MainMenu.class);
		sub = buka(new SubMenu(game, manager, "SOSIAL"));
		ketuk(sub.stage, sub.home);
		tunggu(MainMenu.class);
	}

	@Test
	void levelScreenMembukaLevelYangTerbuka() throws Exception {
		// Progress 1 means only LEVEL 1 is open, so the LEVEL 2 tap must leave the level screen
		// showing.
		simpan("PIO", "MOTIVASI", 1);
		assertEquals(0, sisaProgram(new LevelScreen(game, manager, "PIO", "MOTIVASI")), "a left level screen is released");
		LevelScreen layar = buka(new LevelScreen(game, manager, "PIO", "MOTIVASI"));
		ketuk(layar.stage, layar.level2);
		frame();
		assertSame(layar, game.getScreen(), "level 2 is locked");
		ketuk(layar.stage, layar.level1);
		assertEquals("LEVEL 1", tunggu(TheGame.class).level);

		// With progress 3 all three levels are open.
		simpan("PIO", "MOTIVASI", 3);
		layar = buka(new LevelScreen(game, manager, "PIO", "MOTIVASI"));
		ketuk(layar.stage, layar.level3);
		TheGame ronde = tunggu(TheGame.class);
		assertEquals("LEVEL 3", ronde.level);
		assertEquals("MOTIVASI", ronde.subMenu);

		layar = buka(new LevelScreen(game, manager, "PIO", "MOTIVASI"));
		ketuk(layar.stage, layar.back);
		assertEquals("PIO", tunggu(SubMenu.class).menu);
		layar = buka(new LevelScreen(game, manager, "PIO", "MOTIVASI"));
		ketuk(layar.stage, layar.home);
		tunggu(MainMenu.class);
	}
}
