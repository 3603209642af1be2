/*
 * Loads every puzzle, each category's sub topics at three levels, through ReadFile and lists each
 * one that periksa rejects, so one failing assertion names all broken puzzles along with the files
 * found at their path.
 */
package com.obledex.tts;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

class SoalTest {

	@Test
	void setiapLevelPunyaSoalYangBisaDimainkan() throws Exception {
		GameUji.mulai();
		final AssetManager manager = GameUji.manager;
		final List<String> salah = new ArrayList<String>();
		for (String menu : GameUji.MENU) {
			for (String sub : new StringStatik(menu).str) {
				for (int level = 1; level <= 3; level++) {
					// the path that TheGame reads on the desktop
					final String path = "./bin/soal/" + menu + "/" + sub + "/LEVEL " + level;
					// ReadFile is built on the game's thread, like every other Gdx use in these
					// tests.
					String aturan = GameUji.jalankan(() -> periksa(new ReadFile(path, manager)));
					if (aturan != null)
						salah.add(path + " " + Arrays.toString(Gdx.files.internal(path).list()) + ": " + aturan);
				}
			}
		}
		assertTrue(salah.isEmpty(), String.join("\n", salah));
	}

	/** The first rule that the puzzle breaks, or null. */
	static String periksa(ReadFile read) {
		if (read.tts.isEmpty()) return "no word";
		boolean adaMenurun = false;
		// Maps "x,y" to the letter placed there, so a crossing cell must get the same letter from
		// both words.
		HashMap<String, Character> kotak = new HashMap<String, Character>();
		for (TtsHandler kata : read.tts) {
			if (!kata.jawaban.matches("[A-Z]+")) return kata.jawaban + " is not A to Z";
			if (kata.logic != 0 && kata.logic != 1) return kata.jawaban + " has direction " + kata.logic;
			adaMenurun |= kata.logic == 1;
			for (int i = 0; i < kata.jawaban.length(); i++) {
				// logic 0 runs across, growing x, and logic 1 runs down, growing y; a down word at
				// 3,2 of length 4 covers 3,2 to 3,5.
				int x = kata.logic == 0 ? kata.x + i : kata.x;
				int y = kata.logic == 0 ? kata.y : kata.y + i;
				// Cells are 1-based, on a board 12 columns wide and 11 rows high.
				if (x < 1 || x > 12 || y < 1 || y > 11) return kata.jawaban + " leaves the board at " + x + "," + y;
				Character lain = kotak.put(x + "," + y, kata.jawaban.charAt(i));
				// lain is unboxed for the comparison, so the same letter placed by two words
				// passes.
				if (lain != null && lain != kata.jawaban.charAt(i))
					return kata.jawaban + " crosses " + lain + " with " + kata.jawaban.charAt(i) + " at " + x + "," + y;
			}
		}
		return adaMenurun ? null : "no down word";
	}
}
