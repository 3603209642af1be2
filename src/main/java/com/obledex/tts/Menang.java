/*
 * Shows the level-complete screen, records progress and offers the next step. show plays the
 * success sound. If the finished level is the highest one open in this sub menu, show also raises
 * the value stored under subMenu in the menu's Preferences, which LevelScreen reads to unlock
 * levels. The three images lead to the next level (or to SubMenu after level 3), to LevelScreen,
 * or to MainMenu, and each stops the sound first.
 */
package com.obledex.tts;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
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

public class Menang implements Screen {

	Game myGame;
	AssetManager manager;
	Stage stage;
	Texture atas;
	Texture backround;
	Image back;
	Image home;
	Texture pc;
	Image next;
	Texture win;
	String menu;
	String subMenu;
	String level;
	Batch batch;
	Sound snd;
	/**
	 * Number parsed from the level label, 1 to 3; a label other than "LEVEL 1" to "LEVEL 3" leaves
	 * it at 0.
	 */
	int levelnya;
	public Menang(Game myGame, AssetManager manager, String menu, String subMenu,String level)
	{
		this.myGame = myGame;
		this.manager = manager;
		this.menu = menu;
		this.subMenu= subMenu;
		this.level = level;
		
	}
	@Override
	public void show() {
		Preferences pref = Gdx.app.getPreferences(menu);
		
		
		snd = manager.get("level sukses.mp3",Sound.class);
		snd.play(1);
		if(level.equals("LEVEL 1")) { levelnya=1;}
		if(level.equals("LEVEL 2")) { levelnya=2;}
		if(level.equals("LEVEL 3")) { levelnya=3;}
		int prefLevel = pref.getInteger(subMenu);
		// Progress rises only when the level just won is the highest one open, and never past 3:
		// with 2 stored, winning LEVEL 2 gives 3, while winning LEVEL 1 leaves 2. flush writes the
		// new value out before the screen is built.
		if(prefLevel==levelnya && prefLevel<3)
		{
			prefLevel++;
			pref.putInteger(subMenu, prefLevel);
			pref.flush();
		}
		
		
		
		stage = new Stage(new StretchViewport(480,800));
		batch = new SpriteBatch();
		batch.setProjectionMatrix(stage.getCamera().combined);
		back = new Image(manager.get("menangKalah/back.png",Texture.class));
		back.setSize(80, 90);
		back.setPosition(60, 40);
		next = new Image(manager.get("menangKalah/next.png",Texture.class));
		next.setSize(80, 90);
		next.setPosition(340, 40);
		home = new Image(manager.get("lock/home.png",Texture.class));
		home.setSize(80, 80);
		home.setPosition(200, 20);
		
		
		 win = manager.get("menangKalah/piala.png", Texture.class);
		backround = manager.get("lock/backround.png",Texture.class);
		atas = manager.get("lock/up.png",Texture.class);
		pc= manager.get("lock/pc.png",Texture.class);
		stage.addActor(home);
		stage.addActor(next);
		stage.addActor(back);
		nextClick(next);
		homeClick(home);
		backClick(back);
		// Starts the stage transparent, then fades it in over one second.
		stage.addAction(Actions.sequence(Actions.fadeOut(0),Actions.fadeIn(1)));
		
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl20.glClearColor(0,0,0,0);
		// Background, top bar, badge and the win image are plain textures drawn under the stage's
		// three touchable images.
		batch.begin();
		batch.draw(backround,0,0,480,800);
		batch.draw(atas,0,720,480,80);
		batch.draw(pc,380,740,80,50);
		batch.draw(win,40,230,400,420);
		batch.end();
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
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
	}
	public void nextClick(final Image img)
	{
		img.addListener(new InputListener()
		{

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Dims the touched image to half opacity at once; returning true makes touchUp
					// arrive for this touch.
					img.addAction(Actions.alpha(0.5f));
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					snd.stop();
					// A level below 3 continues with the next label, so 1 gives "LEVEL 2" and 0
					// gives "LEVEL 1"; after level 3 the player returns to SubMenu.
					if(levelnya<3)
					{
						myGame.setScreen(new TheGame(myGame, manager,menu,subMenu,"LEVEL "+(levelnya+1)));
					}
					if(levelnya==3)
					{
						myGame.setScreen(new SubMenu(myGame,manager, menu));
					}
					super.touchUp(event, x, y, pointer, button);
							}
			
			
		});
	}
	public void homeClick(final Image img)
	{
		img.addListener(new InputListener()
		{

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					img.addAction(Actions.alpha(0.5f));
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					snd.stop();
					myGame.setScreen(new MainMenu(myGame,manager));
					super.touchUp(event, x, y, pointer, button);
				}
			
			
		});
	}
	

	
	public void backClick(final Image img)
	{
		img.addListener(new InputListener()
		{

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					img.addAction(Actions.alpha(0.5f));
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					snd.stop();
					// Returns to the level picker of the same sub menu, which rereads the progress
					// saved in show.
					myGame.setScreen(new LevelScreen(myGame,manager,menu,subMenu));
					super.touchUp(event, x, y, pointer, button);
			
				}
			
			
		});
	}
}
