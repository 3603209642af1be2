/*
 * Plays rounds of the UMUM / INGATAN crossword in the shared running game and checks how the
 * board, clock, hints, sound and end screens react. Each test opens a TheGame screen with ronde.
 * It then drives the screen with taps on its stage and with direct writes to its fields, all run
 * on the game's thread through jalankan. The helpers below read board cells by word and letter
 * index, type on the on-screen keyboard and total the clock in seconds. frame and tunggu give the
 * game time to draw or switch screens before each check.
 */
package com.obledex.tts;

import static com.obledex.tts.GameUji.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A round of UMUM / INGATAN: level 1 is AMNESIA across, MEMORI down from its M, RETENSI across
 * from MEMORI's R and INGAT down from RETENSI's I.
 */
class BermainTest {

	/**
	 * mulai starts the game only if its thread is gone, so these tests share one window unless an
	 * earlier test closed it.
	 */
	@BeforeEach
	void mulaiGame() throws Exception {
		mulai();
	}

	/**
	 * Opens the level, for example "LEVEL 1", as the current screen and waits two frames, so its
	 * board and keyboard exist before the test touches them.
	 */
	static TheGame ronde(String level) throws Exception {
		return buka(new TheGame(game, manager, "UMUM", "INGATAN", level));
	}

	/**
	 * A word's group holds one TextField per answer letter, in answer order, so sel(g, 1, 0) is
	 * MEMORI's first cell.
	 */
	static TextField sel(TheGame g, int kata, int huruf) {
		return (TextField) g.tts.get(kata).group.getChildren().get(huruf);
	}

	/** Taps the on-screen keys; '-' is DEL. */
	static void ketik(TheGame g, String huruf) throws Exception {
		// The rows of g.myKeyboard in order; a character's index in its row is its key's index in
		// that row's Table, so 'M' taps row 2, child 6.
		String[] baris = { "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM-" };
		for (char c : huruf.toCharArray()) {
			for (int i = 0; i < baris.length; i++) {
				// A character found in no row is skipped without a tap; no frame is awaited
				// between keys.
				int j = baris[i].indexOf(c);
				if (j >= 0) ketuk(g.stage, ((Table) g.myKeyboard.getChildren().get(i)).getChildren().get(j));
			}
		}
	}

	/**
	 * Focus is read on the game's thread, where the stage is changed.
	 */
	static Actor fokus(TheGame g) throws Exception {
		return jalankan(() -> g.stage.getKeyboardFocus());
	}

	/**
	 * The clock as one total, so 4 minutes 55 seconds gives 295; tests compare totals rather than
	 * the two fields.
	 */
	static int detik(TheGame g) {
		return g.menit * 60 + g.detik;
	}

	/**
	 * getInteger gives 0 when nothing is stored for the key.
	 */
	static int tersimpan() throws Exception {
		return jalankan(() -> Gdx.app.getPreferences("UMUM").getInteger("INGATAN"));
	}

	/** Writes every answer into its cells, and waits for the round to end in Menang. */
	static Menang menangkan(TheGame g) throws Exception {
		// Cells are set directly with setText rather than typed, so no key handling runs; the win
		// is expected to be noticed on a later frame, which tunggu waits for.
		jalankan(() -> {
			for (TtsHandler kata : g.tts)
				for (int i = 0; i < kata.jawaban.length(); i++)
					((TextField) kata.group.getChildren().get(i)).setText(kata.jawaban.substring(i, i + 1));
			return null;
		});
		return tunggu(Menang.class);
	}

	@Test
	void kotakDiisiLewatKeyboard() throws Exception {
		TheGame g = ronde("LEVEL 1");
		// Each word must have exactly one cell per answer letter.
		for (TtsHandler kata : g.tts)
			assertEquals(kata.jawaban.length(), kata.group.getChildren().size);
		// The bottom clue starts as the first word's clue, and focus starts on that word's first
		// cell.
		assertEquals(g.tts.get(0).pertanyaan, g.soalBawah.getString());
		assertSame(sel(g, 0, 0), fokus(g));
		// the clock's top edge is the timer field, which takes no focus from the board
		jalankan(() -> {
			tekan(g.stage, new Vector2(240, 795));
			return null;
		});
		// The two frames let any focus change caused by the press take effect before focus is read
		// again.
		frame();
		assertSame(sel(g, 0, 0), fokus(g));
		// Each typed letter is expected to move focus one cell on, so after A and M it sits on
		// cell 2.
		ketik(g, "AM");
		assertEquals("A", sel(g, 0, 0).getText());
		assertEquals("M", sel(g, 0, 1).getText());
		assertSame(sel(g, 0, 2), fokus(g));
		// Two DELs from cell 2 are expected to clear only the M and bring focus back to the first
		// cell, which keeps its A.
		ketik(g, "--");
		assertEquals("", sel(g, 0, 1).getText());
		assertEquals("A", sel(g, 0, 0).getText());
		assertSame(sel(g, 0, 0), fokus(g));
		// Typing the whole word from cell 0 rewrites the A and fills all seven cells; frame lets
		// the game check the word before the locks are read.
		ketik(g, "AMNESIA");
		frame();
		for (int i = 0; i < 7; i++)
			assertTrue(sel(g, 0, i).isDisabled(), "a solved word locks");
		// MEMORI starts on AMNESIA's M
		ketuk(g.stage, sel(g, 1, 2));
		frame();
		assertEquals("M", sel(g, 1, 0).getText());
		assertEquals(g.tts.get(1).pertanyaan, g.soalBawah.getString());
	}

	@Test
	void jamMenghitungMundurSampaiKalah() throws Exception {
		// Starting clock per level: 390 seconds for LEVEL 1, 270 for LEVEL 2 and 180 for LEVEL 3.
		int[] awal = { 6 * 60 + 30, 4 * 60 + 30, 3 * 60 };
		TheGame g = null;
		for (int n = 1; n <= 3; n++) {
			final TheGame baru = new TheGame(game, manager, "UMUM", "INGATAN", "LEVEL " + n);
			// The screen is set and the clock read in one task, so no tick can fall in between.
			assertEquals(awal[n - 1], (int) jalankan(() -> {
				game.setScreen(baru);
				return detik(baru);
			}), "LEVEL " + n);
			g = baru;
		}
		final TheGame ronde = g;
		// Setting 0:10 puts the round ten seconds from its end without waiting out the whole
		// countdown.
		jalankan(() -> {
			ronde.menit = 0;
			return ronde.detik = 10;
		});
		tungguSampai("a tick", () -> ronde.detik != 10);
		assertEquals("0 : 09", ronde.textTime.getText());
		assertTrue(ronde.alarmState, "the alarm starts in the last ten seconds");
		// With the clock at zero, the round is expected to end on a Kalah screen that carries the
		// same level.
		jalankan(() -> ronde.detik = 0);
		Kalah kalah = tunggu(Kalah.class);
		assertEquals("LEVEL 3", kalah.level);
	}

	@Test
	void bintangMembukaHurufEmpatKali() throws Exception {
		final TheGame g = ronde("LEVEL 1");
		// A round starts with four hints; each pass taps the open AMNESIA cell with the lowest
		// index, then presses the star.
		for (int n = 0; n < 4; n++) {
			TextField terbuka = null;
			for (int i = 6; i >= 0; i--)
				if (!sel(g, 0, i).isDisabled()) terbuka = sel(g, 0, i);
			ketuk(g.stage, terbuka);
			final boolean pertama = n == 0;
			// The clock is read before and after the press in one task, so a tick cannot fall
			// between them; the first pass sets 5:05 so the cost crosses a minute: 305 - 10 = 295,
			// shown as 4:55.
			int[] jam = jalankan(() -> {
				if (pertama) {
					g.menit = 5;
					g.detik = 5;
				}
				int sebelum = detik(g);
				tekan(g.stage, g.star);
				return new int[] { sebelum - detik(g), g.menit, g.detik };
			});
			assertEquals(10, jam[0], "a hint costs ten seconds");
			if (pertama) assertEquals(4 * 60 + 55, jam[1] * 60 + jam[2]);
			frame();
		}
		// After four hints the whole of AMNESIA is expected to be filled and locked.
		assertEquals(0, g.bantuan);
		for (int i = 0; i < 7; i++) {
			assertEquals(g.tts.get(0).jawaban.substring(i, i + 1), sel(g, 0, i).getText());
			assertTrue(sel(g, 0, i).isDisabled());
		}
		assertEquals("M", sel(g, 1, 0).getText(), "the hint fills the crossing cell too");
		assertTrue(sel(g, 1, 0).isDisabled());
		// none left: a tap changes nothing
		ketuk(g.stage, sel(g, 1, 3));
		int[] sisa = jalankan(() -> {
			int sebelum = detik(g);
			tekan(g.stage, g.star);
			return new int[] { sebelum - detik(g), g.bantuan };
		});
		assertEquals(0, sisa[0]);
		assertEquals(0, sisa[1]);
		assertEquals("", sel(g, 1, 3).getText());
	}

	@Test
	void suaraDisimpan() throws Exception {
		// SOUND under "setting" starts at 0; the off button is expected to store 1, and a round
		// opened with 1 stored plays at volume 0.5.
		simpan("setting", "SOUND", 0);
		TheGame g = ronde("LEVEL 1");
		ketuk(g.stage, g.off);
		frame();
		assertEquals(1, (int) jalankan(() -> Gdx.app.getPreferences("setting").getInteger("SOUND")));
		g = ronde("LEVEL 1");
		assertEquals(0.5f, g.volume, "a new round keeps the sound on");
		// The on button is expected to store 0 and drop the volume to 0 at once.
		ketuk(g.stage, g.on);
		frame();
		assertEquals(0, (int) jalankan(() -> Gdx.app.getPreferences("setting").getInteger("SOUND")));
		assertEquals(0f, g.volume);
	}

	@Test
	void pauseMenghentikanSoalJamDanBintang() throws Exception {
		TheGame g = ronde("LEVEL 1");
		String soal = g.soalBawah.getString();
		// Pausing is expected to blank the clue, freeze the clock and make the star do nothing.
		ketuk(g.stage, g.pause);
		frame();
		assertEquals("", g.soalBawah.getString());
		int jam = jalankan(() -> detik(g));
		ketuk(g.stage, g.star);
		// Long enough for a running clock to have moved, so an unchanged total shows it stopped.
		Thread.sleep(2500);
		assertEquals(jam, (int) jalankan(() -> detik(g)), "the clock stops");
		assertEquals(4, g.bantuan, "the star does nothing");
		ketuk(g.stage, g.play);
		frame();
		assertEquals(soal, g.soalBawah.getString());
		// After play the star works again: one hint is used and 10 seconds taken, so the clock
		// later leaving jam - 10 shows it runs.
		ketuk(g.stage, g.star);
		assertEquals(3, g.bantuan);
		tungguSampai("the clock running again", () -> detik(g) != jam - 10);
	}

	@Test
	void menangMembukaLevelBerikutnya() throws Exception {
		// Progress 1 means only LEVEL 1 is reached, so winning it should store 2.
		simpan("UMUM", "INGATAN", 1);
		// won in the last ten seconds, with the alarm looping
		final TheGame g = ronde("LEVEL 1");
		final List<String> alarm = new ArrayList<String>();
		jalankan(() -> {
			// Every call on g.alarm is recorded by method name; methods returning long answer 0
			// and all others null.
			g.alarm = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
					(p, m, a) -> {
						alarm.add(m.getName());
						return m.getReturnType() == long.class ? 0L : null;
					});
			g.menit = 0;
			return g.detik = 10;
		});
		tungguSampai("the alarm", () -> g.alarmState);
		Menang menang = menangkan(g);
		// Exactly two calls are allowed: the loop started in the last ten seconds, then one stop
		// on the win.
		assertEquals(Arrays.asList("loop", "stop"), alarm, "the alarm stops when the round is won");
		assertEquals(2, tersimpan());
		// Next after a LEVEL 1 win opens LEVEL 2 of the same sub topic.
		ketuk(menang.stage, menang.next);
		assertEquals("LEVEL 2", tunggu(TheGame.class).level);
		// a replayed lower level leaves the progress
		menang = menangkan(ronde("LEVEL 1"));
		assertEquals(2, tersimpan());
		ketuk(menang.stage, menang.back);
		assertEquals("INGATAN", tunggu(LevelScreen.class).subMenu);

		// From LEVEL 3, next is expected to lead to the category's sub menu, and the stored
		// progress stays 3.
		simpan("UMUM", "INGATAN", 3);
		menang = menangkan(ronde("LEVEL 3"));
		assertEquals(3, tersimpan());
		ketuk(menang.stage, menang.next);
		assertEquals("UMUM", tunggu(SubMenu.class).menu);
		// A Menang screen opened directly, not through a round, must still lead home to the main
		// menu.
		menang = buka(new Menang(game, manager, "UMUM", "INGATAN", "LEVEL 3"));
		ketuk(menang.stage, menang.home);
		tunggu(MainMenu.class);
		assertEquals(0, sisaProgram(new Menang(game, manager, "UMUM", "INGATAN", "LEVEL 3")), "a left win screen is released");
	}

	@Test
	void kalahMengulangAtauKembali() throws Exception {
		// sisaProgram is 0 only if leaving the Kalah screen disposed of every shader program it
		// made.
		assertEquals(0, sisaProgram(new Kalah(game, manager, "UMUM", "INGATAN", "LEVEL 2")), "a left lost screen is released");
		// Each button gets a fresh Kalah screen, since a tap leaves the one it was on.
		Kalah kalah = buka(new Kalah(game, manager, "UMUM", "INGATAN", "LEVEL 2"));
		ketuk(kalah.stage, kalah.retry);
		TheGame ulang = tunggu(TheGame.class);
		assertEquals("LEVEL 2", ulang.level);
		assertEquals("INGATAN", ulang.subMenu);
		kalah = buka(new Kalah(game, manager, "UMUM", "INGATAN", "LEVEL 2"));
		ketuk(kalah.stage, kalah.back);
		assertEquals("INGATAN", tunggu(LevelScreen.class).subMenu);
		kalah = buka(new Kalah(game, manager, "UMUM", "INGATAN", "LEVEL 2"));
		ketuk(kalah.stage, kalah.home);
		tunggu(MainMenu.class);
	}

	@Test
	void backDariRondeKeSubMenu() throws Exception {
		TheGame g = ronde("LEVEL 1");
		// Back from a running round is expected to skip the level screen and land on the
		// category's sub menu.
		ketuk(g.stage, g.back);
		assertEquals("UMUM", tunggu(SubMenu.class).menu);
	}
}
