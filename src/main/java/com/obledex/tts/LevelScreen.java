/*
 * Shows the three-level picker for one sub menu and gates levels 2 and 3 on saved progress. show
 * builds a 480x800 stage of texture-skinned buttons. It then reads the integer stored under
 * subMenu in the Preferences named by menu, where 1, 2 or 3 is the highest level open. Level
 * buttons open TheGame with the menu, the sub menu and a label such as "LEVEL 2", while back and
 * home go to SubMenu and MainMenu. The stage and batch are created in show and disposed in hide,
 * so show must run before render.
 */
package com.obledex.tts;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class LevelScreen implements Screen {

	Game myGame;
	Texture backround;
	TextButton up,pc,home,back;
	Stage stage;
	AssetManager manager;
	Batch batch;
	/**
	 * Level buttons plus padlock overlays; each padlock is drawn twice, at x 120 and x 320, near
	 * both ends of the 280-wide level buttons that span x 100 to 380.
	 */
	TextButton level1,level2,level2lock,level3,level3lock,level2locks,level3locks;
	/**
	 * Preferences file name and the key inside it that holds this sub menu's progress; both are
	 * passed on to TheGame and SubMenu so later screens reach the same entry.
	 */
	String menu;
	String subMenu;
	
	public LevelScreen(Game myGame, AssetManager manager, String menu, String subMenu)
	{
		this.myGame = myGame;
		this.manager = manager;
		this.menu = menu;
		this.subMenu = subMenu;
				
		
	}
	@Override
	public void show() {
		stage = new Stage(new StretchViewport(480,800));
		batch = new SpriteBatch();
		// The batch draws the background in the stage's 480x800 world units, using the camera
		// matrix as it stands at this point.
		batch.setProjectionMatrix(stage.getCamera().combined);
		backround = manager.get("lock/backround.png",Texture.class);
		System.out.println(subMenu);
		level1 = createButton(manager.get("lock/level1.png",Texture.class),100,450,280,80);
		
		level2 = createButton(manager.get("lock/level2.png",Texture.class),100,360,280,80);
		
		level3 = createButton(manager.get("lock/level3.png",Texture.class),100,270,280,80);
		up = createButton(manager.get("lock/up.png",Texture.class),0,720,480,80);
		stage.addActor(up);
		back = createButton(manager.get("lock/back.png",Texture.class),20,730,60,60);
		backClick(back);
		home = createButton(manager.get("lock/home.png",Texture.class),210,30,60,60);
		homeClick(home);
		pc = createButton(manager.get("lock/pc.png",Texture.class),380,740,80,50);
		
		
		click(level1,"LEVEL 1");
		
		level2lock = createButton(manager.get("lock/level2lock.png",Texture.class),120,370,40,50);
		level3lock = createButton(manager.get("lock/level3lock.png",Texture.class),120,280,40,50);
		level2locks = createButton(manager.get("lock/level2lock.png",Texture.class),320,370,40,50);
		level3locks = createButton(manager.get("lock/level3lock.png",Texture.class),320,280,40,50);
		stage.addActor(level1);
		stage.addActor(level2);
		stage.addActor(level3);
		stage.addActor(home);
		stage.addActor(back);
		stage.addActor(pc);
		Preferences pref = Gdx.app.getPreferences(menu);
		
		
		
		// Stored 1: padlocks cover levels 2 and 3, which are disabled and get no listener. Stored
		// 2: only level 3 is locked and level 2 opens. Stored 3: both open. Any other value adds
		// neither padlocks nor listeners, so those buttons do nothing.
		if(pref.getInteger(subMenu)==1)
		{
			
			// Added after the level buttons, so the padlocks draw over them.
			stage.addActor(level2lock);
			stage.addActor(level3lock);
			
			stage.addActor(level2locks);
			stage.addActor(level3locks);
			level2.setDisabled(true);
			level3.setDisabled(true);
		}
		if(pref.getInteger(subMenu)==2)
		{
				
				stage.addActor(level3lock);
				
				stage.addActor(level3locks);	
			click(level2,"LEVEL 2");
		}
		if(pref.getInteger(subMenu)==3)
		{
			click(level2,"LEVEL 2");
			click(level3,"LEVEL 3");
		}
			
			Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Uses the whole window as the GL viewport before drawing the background, so the 480x800
		// image stretches to fill it.
		Gdx.gl20.glViewport(0,0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.draw(backround,0,0,480,800);
		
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
	public TextButton createButton(Texture t, float x, float y, float w, float h)
	{
		// The same nine-patch serves as up and down, so a press shows no change of skin; the label
		// is empty, so the font is never visibly used.
		NinePatchDrawable myPatch = new NinePatchDrawable(new NinePatch(t));
		TextButton.TextButtonStyle myStyle = new TextButton.TextButtonStyle();
		myStyle.up = myPatch;
		myStyle.down = myPatch;
		myStyle.font = manager.get("size25.ttf",BitmapFont.class);	
		TextButton myButton = new TextButton("",myStyle);
		myButton.setPosition(x, y);
		myButton.setHeight(h);
		myButton.setWidth(w);
		return myButton;
	}
	public void click(final TextButton btn, final String level)
	{
		btn.addListener(new InputListener()
		{

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Dims the pressed button to half opacity at once as touch feedback; returning
					// true makes touchUp arrive for this touch.
					btn.addAction(Actions.alpha(0.5f));
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Switching screens calls hide on this one, which disposes its stage and
					// batch.
					myGame.setScreen(new TheGame(myGame, manager,menu,subMenu,level));
					super.touchUp(event, x, y, pointer, button);
				}
			
			
		});
	}
	public void backClick(final TextButton btn)
	{
		btn.addListener(new InputListener()
		{

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					myGame.setScreen(new SubMenu(myGame,manager,menu));
					super.touchUp(event, x, y, pointer, button);
				}
			
			
		});
	}
	public void homeClick(final TextButton btn)
	{
		btn.addListener(new InputListener()
		{

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					myGame.setScreen(new MainMenu(myGame,manager));
					super.touchUp(event, x, y, pointer, button);
				}
			
			
		});
	}

}
