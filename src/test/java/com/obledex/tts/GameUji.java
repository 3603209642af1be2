/*
 * Runs one real MyMainGame for every test class and lets tests act on it from the test thread.
 * mulai starts the window on a daemon thread and records the game and the AssetManager that
 * reached the main menu. Every other helper posts its work to the game's thread through jalankan
 * and blocks on the result, so scene2d and preferences are only touched there. tunggu and
 * tungguSampai poll until a screen or condition appears, giving up after thirty seconds. frame
 * polls until two more frames are drawn.
 */
package com.obledex.tts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The real MyMainGame in a real Lwjgl3Application, set up as DesktopLauncher does, on a thread of
 * its own. Every test shares it; a test drives it through Gdx.app.postRunnable.
 */
final class GameUji {
	/** The categories, as MyMainGame stores them. */
	static final String[] MENU = { "UMUM", "PIO", "SOSIAL", "DIAGNOSTIK", "KLINIS", "PENDIDIKAN",
			"PERKEMBANGAN", "PSIKOMETRI" };
	/**
	 * Set only by mulai once a first screen appears; after a test closes the game it still refers
	 * to the closed one until mulai runs again.
	 */
	static MyMainGame game;
	/** The AssetManager that SplashScreen loaded and handed on. */
	static AssetManager manager;
	/**
	 * The Lwjgl3Application constructor runs the window's loop on this thread, so the thread is
	 * alive while the game runs; mulai uses that to decide whether to start again.
	 */
	static Thread thread;

	/** Starts the game once, or again after a test has left it, and waits for the main menu. */
	static synchronized MyMainGame mulai() throws Exception {
		// Being synchronized, together with this check, lets every test call mulai while only the
		// first call, or the first after the game was closed, builds a window.
		if (thread == null || !thread.isAlive()) {
			final MyMainGame baru = new MyMainGame();
			thread = new Thread(() -> {
				Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
				config.setWindowedMode(480, 800);
				new Lwjgl3Application(baru, config);
			});
			// A daemon thread does not keep the JVM running after the tests end.
			thread.setDaemon(true);
			thread.start();
			// Waits up to 30 seconds for create to set a first screen; if none comes, the tunggu
			// below times out with its own message.
			long batas = System.currentTimeMillis() + 30000;
			while (baru.getScreen() == null && System.currentTimeMillis() < batas)
				Thread.sleep(50);
			game = baru;
			// Keeps the main menu's manager so tests can build screens with the same loaded
			// assets.
			manager = tunggu(MainMenu.class).manager;
		}
		return game;
	}

	/** Runs the work on the game's thread, between two frames, and returns what it gives. */
	static <T> T jalankan(Callable<T> kerja) throws Exception {
		// FutureTask is both the Runnable that postRunnable takes and the Future the caller waits
		// on.
		FutureTask<T> tugas = new FutureTask<T>(kerja);
		Gdx.app.postRunnable(tugas);
		try {
			// A game thread that has stopped taking tasks makes get throw TimeoutException after
			// 30 seconds.
			return tugas.get(30, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// The cause is rethrown as itself, so an AssertionError raised inside the work fails
			// the test directly.
			if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
			throw (Error) e.getCause();
		}
	}

	/** Stores a value in the game's preferences, as the game itself does. */
	static void simpan(String nama, String kunci, int nilai) throws Exception {
		jalankan(() -> {
			Gdx.app.getPreferences(nama).putInteger(kunci, nilai).flush();
			return null;
		});
	}

	/** Waits until the game shows a screen of that class, and returns it. */
	static <T extends Screen> T tunggu(final Class<T> jenis) throws Exception {
		// The type is checked on the game's thread, then the screen is read again in a new task to
		// be returned.
		tungguSampai(jenis.getSimpleName(), () -> jenis.isInstance(game.getScreen()));
		return jenis.cast(jalankan(() -> game.getScreen()));
	}

	/** Waits, thirty seconds at most, until the check holds on the game's thread. */
	static void tungguSampai(String apa, Callable<Boolean> syarat) throws Exception {
		long batas = System.currentTimeMillis() + 30000;
		// Each check runs as its own task, so the game draws frames between checks and can move
		// on.
		while (!jalankan(syarat)) {
			if (System.currentTimeMillis() > batas)
				throw new AssertionError("no " + apa + "; the screen is " + jalankan(() -> game.getScreen()));
			Thread.sleep(20);
		}
	}

	/** Shows the screen as the game's own screens hand it on, and lets it draw a few frames. */
	static <T extends Screen> T buka(final T layar) throws Exception {
		jalankan(() -> {
			// Game.setScreen hides the old screen and shows the new one, on the game's thread.
			game.setScreen(layar);
			return null;
		});
		frame();
		return layar;
	}

	/**
	 * The GL programs that the screen still holds once it was shown and left for another: every
	 * SpriteBatch, Stage and ShapeRenderer holds one until it is disposed.
	 */
	static int sisaProgram(Screen layar) throws Exception {
		// An empty ScreenAdapter is shown first so the previous screen is already hidden before
		// the baseline count; only the given screen then changes the count, so a result of 3 means
		// three programs outlived its hide.
		buka(new ScreenAdapter());
		int awal = jalankan(() -> ShaderProgram.getNumManagedShaderPrograms());
		buka(layar);
		buka(new ScreenAdapter());
		return jalankan(() -> ShaderProgram.getNumManagedShaderPrograms()) - awal;
	}

	/** Waits until the game has drawn two more frames. */
	static void frame() throws Exception {
		// Frame ids count drawn frames; waiting for two rather than one makes sure at least one
		// whole frame ran after the call.
		long awal = jalankan(() -> Gdx.graphics.getFrameId());
		while (jalankan(() -> Gdx.graphics.getFrameId()) < awal + 2)
			Thread.sleep(10);
	}

	/** A tap as a player makes it: a touch down and up on the middle of the actor, through the stage. */
	static void ketuk(final Stage stage, final Actor aktor) throws Exception {
		jalankan(() -> {
			tekan(stage, aktor);
			return null;
		});
	}

	/** The same tap, on the game's thread already. */
	static void tekan(Stage stage, Actor aktor) {
		// The actor's centre in its own coordinates, for a 100 by 40 actor (50, 20), turned into
		// stage coordinates so the press lands inside it.
		tekan(stage, aktor.localToStageCoordinates(new Vector2(aktor.getWidth() / 2, aktor.getHeight() / 2)));
	}

	/** A tap on a point of the stage, on the game's thread. */
	static void tekan(Stage stage, Vector2 titikStage) {
		// touchDown and touchUp take screen pixels, whose y grows downwards, and turn them back
		// into stage coordinates.
		Vector2 titik = stage.stageToScreenCoordinates(titikStage);
		// Pointer 0 and the left button, down then up at one point, which scene2d treats as a
		// click.
		stage.touchDown((int) titik.x, (int) titik.y, 0, Buttons.LEFT);
		stage.touchUp((int) titik.x, (int) titik.y, 0, Buttons.LEFT);
	}
}
