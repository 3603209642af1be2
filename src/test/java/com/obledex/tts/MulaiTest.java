/*
 * Checks a first start on empty preferences: create shows SplashScreen, then the main menu, and
 * every category's sub topics end up stored at level 1, while a second create keeps values already
 * stored.
 */
package com.obledex.tts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;

import org.junit.jupiter.api.Test;

class MulaiTest {
	@Test
	void mulaiMenyimpanLevelSatuLaluMembukaMainMenu() throws Exception {
		final MyMainGame game = GameUji.mulai();
		// a first start: nothing stored yet
		Screen layar = GameUji.jalankan(() -> {
			for (String menu : GameUji.MENU) {
				Gdx.app.getPreferences(menu).clear();
				Gdx.app.getPreferences(menu).flush();
			}
			// create runs again on the running game's thread, restarting from the splash screen
			// without a new window.
			game.create();
			return game.getScreen();
		});
		assertInstanceOf(SplashScreen.class, layar);
		GameUji.tunggu(MainMenu.class);
		for (String menu : GameUji.MENU) {
			Preferences pref = Gdx.app.getPreferences(menu);
			for (String sub : new StringStatik(menu).str)
				assertEquals(1, pref.getInteger(sub, 0), menu + " / " + sub);
		}
		// a later start keeps what was stored
		GameUji.jalankan(() -> {
			// 3 is stored first, so the second create can be seen to keep it.
			Gdx.app.getPreferences("UMUM").putInteger("INGATAN", 3).flush();
			game.create();
			return null;
		});
		GameUji.tunggu(MainMenu.class);
		assertEquals(3, Gdx.app.getPreferences("UMUM").getInteger("INGATAN"));
		assertEquals(1, Gdx.app.getPreferences("UMUM").getInteger("KESADARAN"));
	}
}
