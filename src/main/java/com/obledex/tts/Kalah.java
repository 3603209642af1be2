/*
 * Shows a game-over screen: on show it plays a sound from the asset manager, builds a 480x800
 * stretched stage holding three image buttons, and each frame draws fixed background textures with
 * its own batch before drawing and acting the stage. Each button dims to half alpha on touch down
 * and, on touch up, replaces this screen with the main menu, the level screen for the same menu
 * and subMenu, or TheGame for the same menu, subMenu and level. Because hide calls dispose,
 * leaving the screen frees the stage and batch, while the textures and the sound stay owned by the
 * asset manager.
 */
package com.obledex.tts;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class Kalah implements Screen {
	Game myGame;
	AssetManager manager;
	Stage stage;
	Sound snd;
	Image back, retry, home;
	Batch batch;
	Texture backround, atas, failed, gameOver, pc;
	String menu, subMenu, level;

	public Kalah(Game myGame, AssetManager manager, String menu, String subMenu, String level) {
		this.myGame = myGame;
		this.manager = manager;
		this.menu = menu;
		this.subMenu = subMenu;
		this.level = level;
	}

	@Override
	public void show() {

		// The sound and every texture fetched below must already be loaded in the manager before
		// this screen is shown.
		snd = manager.get("kalah.mp3", Sound.class);

		snd.play();
		stage = new Stage(new StretchViewport(480, 800));
		batch = new SpriteBatch();
		// The batch takes the stage camera's projection, so the textures in render use the same
		// 480x800 world units as the buttons.
		batch.setProjectionMatrix(stage.getCamera().combined);

		back = new Image(manager.get("menangKalah/back.png",Texture.class));
		back.setSize(80, 90);
		back.setPosition(60, 40);

		retry = new Image(manager.get("menangKalah/retry.png",Texture.class));
		retry.setSize(80, 90);
		retry.setPosition(340, 40);
		
		home = new Image(manager.get("lock/home.png",Texture.class));
		home.setSize(80, 80);
		home.setPosition(200, 20);

		failed = manager.get("menangKalah/fail.png",Texture.class);

		gameOver = manager.get("menangKalah/gameOver.png",Texture.class);

		backround =  manager.get("lock/backround.png",Texture.class);

		atas = manager.get("lock/up.png",Texture.class);

		pc = manager.get("lock/pc.png",Texture.class);
		stage.addActor(home);
		stage.addActor(retry);
		stage.addActor(back);
		Gdx.input.setInputProcessor(stage);

		// Fades out in zero time and then fades in over one second, so the buttons appear from
		// fully transparent.
		stage.addAction(Actions.sequence(Actions.fadeOut(0),
				Actions.fadeIn(1f)));

		backClick(back);
		homeClick(home);
		retryClick(retry);

	}

	@Override
	public void render(float delta) {
		// The clear uses the colour set on the previous frame, so the black set on the next line
		// takes effect from the second frame on.
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl20.glClearColor(0f, 0f, 0f, 0);
		batch.begin();
		batch.draw(backround, 0, 0, 480, 800);
		batch.draw(atas, 0, 720, 480, 80);
		batch.draw(pc, 380, 740, 80, 50);
		batch.draw(failed, 40, 300, 400, 200);
		batch.draw(gameOver, 40, 520, 400, 100);
		batch.end();
		// The stage is drawn after the batch ends, so the buttons sit on top of the textures, and
		// actions such as the fade then advance by the frame time.
		stage.draw();
		stage.act();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, false);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on the old screen, so each button tap frees this screen's
		// stage and batch, and a new screen object is built each time.
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
	}

	/**
	 * touchDown returns true so that this listener also receives touchUp, which navigates even
	 * when the finger is released outside the image.
	 */
	public void homeClick(final Image img) {
		img.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img.addAction(Actions.alpha(.5f));
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				myGame.setScreen(new MainMenu(myGame, manager));
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * Returns to the level list, passing menu and subMenu but not level.
	 */
	public void backClick(final Image img) {
		img.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img.addAction(Actions.alpha(.5f));
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				myGame.setScreen(new LevelScreen(myGame, manager, menu, subMenu));
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * Restarts the same level with a fresh TheGame screen.
	 */
	public void retryClick(final Image img) {
		img.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img.addAction(Actions.alpha(.5f));
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				myGame.setScreen(new TheGame(myGame, manager, menu, subMenu, level));
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
}
