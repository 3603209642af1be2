/*
 * Shows the main menu: eight category buttons that each open SubMenu for that category, over
 * layered full-screen artwork. show builds everything from textures and fonts already in the
 * AssetManager. render then draws the artwork with its own batch before the stage. Each category
 * gets two stacked buttons: a coloured front one that takes touches, and a slightly larger one
 * behind it tinted with Warna's offset colour. The back image quits the application, and hide
 * disposes the stage and batch made in show.
 */
package com.obledex.tts;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;

public class MainMenu implements Screen {
	
	Game myGame;
	AssetManager manager;
	Texture backround;
	TextButton buttonUmum;
	TextButton buttonPio;
	TextButton buttonSosial;
	TextButton buttonDiagnostik;
	TextButton buttonKlinis;
	TextButton buttonPendidikan;
	TextButton buttonPsikometri;
	TextButton buttonPerkembangan;
	Texture pilih;
	TextButton pc;
	Texture logoTengah;
	Image back;
	Stage stage;
	Texture pattern;
	Batch batch;
	Sound snd;

	/**
	 * Category names in display order from the top; each doubles as the SubMenu key and the base
	 * name of its font asset, so "UMUM" loads "UMUM.ttf".
	 */
	String[] string = new String[8];
	ArrayList<TextButton> list = new ArrayList<TextButton>();
	ArrayList<TextButton> listBack = new ArrayList<TextButton>();
	float deltaTIme =0;
	float time=0;
	public MainMenu(Game myGame, AssetManager manager)
	{
		this.myGame=myGame;
		this.manager=manager;
	
		
	}
	@Override
	public void show() {
		
		string[0]="PERKEMBANGAN";
		string[1]="PENDIDIKAN";
		string[2]="DIAGNOSTIK";
		string[3]="UMUM";
		string[4]="PSIKOMETRI";
		string[5]="PIO";
		string[6]="SOSIAL";
		string[7]="KLINIS";
		backround = manager.get("menu/backround.png",Texture.class);
		pilih =  manager.get("menu/pilih.png",Texture.class);
		logoTengah  = manager.get("logoTengah.png",Texture.class);
			
		stage = new Stage(new StretchViewport(480,800));
		pc = new TextButton("",createStyle(manager.get("PERKEMBANGAN.ttf",BitmapFont.class)));
		// Only the up drawable is swapped for the badge texture, so a press still shows box.png
		// from createStyle.
		pc.getStyle().up = new NinePatchDrawable(new NinePatch(manager.get("lock/pc.png",Texture.class)));
		setButton(pc, 380,740,80,50);
		
		stage.addActor(pc);
		back = new Image(manager.get("lock/back.png",Texture.class));
		back.setPosition(20, 730);
		back.setSize(60, 60);
	
		// Rows step down 60 units from y 480, so index 0 sits at 480 and index 7 at 60.
		float startY=480;
		for(int i=0;i<string.length;i++)
		{	
			TextButton button = new TextButton(string[i],createStyle(manager.get(string[i]+".ttf",BitmapFont.class)));
			setButton(button,40,startY-(i*60), 280,50);
			onClick(button,string[i]);
			button.setColor(Warna.getBackronud(string[i]));
			list.add(button);
			TextButton buttonBack= new TextButton(string[i],createStyle(manager.get(string[i]+".ttf",BitmapFont.class)));
			// The backing button starts 30 units further left and 5 lower and is 30 wider and 5
			// taller, so it shows as a frame along the left and bottom edges of the front button.
			setButton(buttonBack, 10,(startY-5)-(i*60), 310, 55);
			buttonBack.setColor(Warna.getOffsetBackronud(string[i]));
			
			listBack.add(buttonBack);
		}
		
		// Each backing button is added just before its front one, so the front draws on top and,
		// being hit-tested first, receives the touches.
		for(int i=0;i<list.size();i++)
		{
			stage.addActor(listBack.get(i));
			stage.addActor(list.get(i));
		}

		
		
		pattern = manager.get("menu/pattern.png", Texture.class);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(stage.getCamera().combined);
		
		stage.addActor(back);
		backClicked();
		Gdx.input.setInputProcessor(stage);
		// Fades the whole stage in from transparent over one second.
		stage.addAction(Actions.parallel(Actions.fadeOut(0), Actions.fadeIn(1)));
		// The opening sound plays only when that asset was loaded; otherwise the screen stays
		// silent.
		if(manager.isLoaded("opening app.mp3", Sound.class))
		{
		 Sound snd = manager.get("opening app.mp3",Sound.class);
		 snd.play();
		}
		
	}

	@Override
	public void render(float delta) {
		
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl20.glClearColor(0, 0, 0, 0);

		// Background, centre logo and pattern are each stretched over the full 480x800 area in
		// that order, then the banner at 60,550; the stage draws over all of them.
		batch.begin();
		batch.draw(backround, 0, 0,480,800);	
		batch.draw(logoTengah, 0,0,480,800);
		batch.draw( pattern,0,0,480,800);
		batch.draw(pilih, 60,550,320,150);
		batch.end();
		stage.act();
		stage.draw();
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
	public TextButton.TextButtonStyle createStyle(BitmapFont fnt)
	{
		Texture t = manager.get("box.png",Texture.class);
		
		// box.png is one shared texture, so this filter is set again on that same texture for
		// every style made.
		t.setFilter(TextureFilter.MipMapLinearLinear, TextureFilter.Linear);
		NinePatchDrawable patch = new NinePatchDrawable(new NinePatch(t));
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.up = patch;
		style.down=patch;
		style.font = fnt;
		
		return style;
	}
	public void setButton(TextButton button, float x,float y,float w,float h)
	{
		button.setHeight(h);
		button.setWidth(w);
		button.setPosition(x, y);
		
	}
	public void onClick(final TextButton myButton, final String menu)
	{
		
		myButton.addListener(new InputListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Fades the pressed button to half opacity over 0.2 seconds.
				myButton.addAction(Actions.alpha(0.5f,0.2f));
				
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				stage.addAction(Actions.fadeOut(1));
				
					// The category name becomes the SubMenu argument; for example, the PIO button
					// opens SubMenu for "PIO".
					myGame.setScreen(new SubMenu(myGame,manager,menu));
				
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
	}
	public void backClicked()
	{
		back.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Releasing the back image ends the application instead of going to another
				// screen.
				Gdx.app.exit();
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
	}
	
}
