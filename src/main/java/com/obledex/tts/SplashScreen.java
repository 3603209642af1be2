/*
 * First screen of the game: it shows a splash image while an AssetManager loads the textures,
 * fonts and sounds queued in manageAsset, then hands that manager to MainMenu. show builds the
 * textures and batch and calls manageAsset, which only queues loads. render then advances loading
 * one step per frame, draws three progress squares as thresholds pass, and switches screens once
 * progress reaches 1. hide defers dispose to the next frame, and dispose frees only what this
 * screen created, leaving the manager to MainMenu.
 */
package com.obledex.tts;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader.FreeTypeFontLoaderParameter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class SplashScreen implements Screen{

	Game myGame;
	Camera camera;
	Stage stage;
	Table t;
	
	SpriteBatch batch;
	Texture mySplash, merah, kuning, hijau;
	Sound snd;
	
	AssetManager manager;
	/**
	 * width, space, tengah and tinggi place the progress squares in screen pixels and are set once
	 * in show.
	 */
	float time, space, width, tengah, tinggi;
	
	StretchViewport viewport;
	
	Texture unLoad;
	
	public SplashScreen(Game myGame) {
		this.myGame = myGame;
	}
	
	@Override
	public void show() {
		
		// The stage is only resized and disposed here; all drawing goes through batch.
		this.stage = new Stage(new StretchViewport(480, 800));
		
		mySplash = new Texture(Gdx.files.internal("splash/splashscreen.png"));
		merah = new Texture(Gdx.files.internal("splash/merah.png"));
		kuning = new Texture(Gdx.files.internal("splash/kuning.png"));
		hijau = new Texture(Gdx.files.internal("splash/hijau.png"));
		
		batch = new SpriteBatch();
		// Must run before the first render, which calls update on the manager this creates.
		manageAsset();
		
		time = 0;
		// These divide the screen size as integers. At 480x800, width is 32, space about 42.7,
		// tengah 224 and tinggi 100, so the squares start at x about 181.3, 224 and 266.7; at 500
		// px wide, width is 33 because the fraction is dropped.
		width = Gdx.graphics.getWidth()/15;
		space = (width + width/3);
		tengah = Gdx.graphics.getWidth()/2 - width/2;
		tinggi = Gdx.graphics.getHeight()/8;
	}

	@Override
	public void render(float delta) {
		Gdx.gl20.glClearColor(0, 0, 0, 1);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
        batch.begin();
        	// The batch keeps its default projection, so drawing is in screen pixels and the
        	// splash is stretched to the full window.
        	batch.draw(mySplash, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        	
        	// Each update call loads part of the queue, so loading moves forward only while this
        	// screen renders. Progress is read after the call, so this frame's squares reflect it.
        	manager.update();
        	
        	// MainMenu receives this same manager, so everything loaded here stays available to
        	// it.
        	if(manager.getProgress()>=1)
        		myGame.setScreen(new MainMenu(myGame, manager));
        	
        	// progress indicators
        	if(manager.getProgress()>(1/4f)) batch.draw(merah, tengah - space, tinggi, width, width);
        	// Thresholds such as 2/4f are divided in float; integer 1/4 would be zero. Once its
        	// threshold is passed, each square is drawn every frame, left of centre, on it and
        	// right of it.
        	if(manager.getProgress()>(2/4f)) batch.draw(kuning, tengah, tinggi, width, width);
        	if(manager.getProgress()>(3/4f)) batch.draw(hijau, tengah + space, tinggi, width, width);
        	
        	time+=delta;
        batch.end();
		
	}

	@Override
	public void resize(int width, int height) {
		// Only the stage viewport follows the window; the square positions computed in show keep
		// their old pixel values.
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
		// render goes on to the end of its frame after it switches the screen, so the release waits
		// for the next frame
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				dispose();
			}
		});
	}

	@Override
	public void dispose() {
		// manager is not disposed here, because MainMenu now holds it.
		stage.dispose();
		batch.dispose();
		mySplash.dispose();
		merah.dispose();
		kuning.dispose();
		hijau.dispose();
	}

	/**
	 * Only queues loads; nothing is loaded until render calls update, and every later lookup must
	 * use the exact name queued here.
	 */
	public void manageAsset(){
		manager = new AssetManager();
		// One parameter object is shared by most textures: mipmaps are generated and a linear
		// minifying filter is used.
		TextureParameter param = new TextureParameter();
		param.genMipMaps = true;
		param.minFilter = TextureFilter.Linear;
		
		manager.load("transparant.png", Texture.class, param);
		manager.load("bantuan.png", Texture.class, param);
		manager.load("menu/backround.png", Texture.class, param);
		manager.load("menu/pattern.png", Texture.class, param);
		manager.load("menu/pilih.png", Texture.class, param);
		manager.load("textfield/focus.png", Texture.class, param);
		manager.load("textfield/biasa.png", Texture.class, param);
		manager.load("textfield/unfocus.png", Texture.class, param);
		manager.load("logoTengah.png", Texture.class, param);
		manager.load("lock/pc.png", Texture.class, param);	
		manager.load("play.png", Texture.class, param);	
		manager.load("pause.png", Texture.class, param);	
		manager.load("on.png", Texture.class, param);	
		manager.load("off.png", Texture.class, param);	
		// Queued without param, and separate from mySplash, which dispose releases; this copy
		// stays with the manager.
		manager.load("splash/splashscreen.png", Texture.class);	

		
		//lock screen
		manager.load("lock/backround.png", Texture.class, param);
		manager.load("lock/home.png", Texture.class, param);
		manager.load("lock/level1.png", Texture.class, param);
		manager.load("lock/level2.png", Texture.class, param);
		manager.load("lock/level3.png", Texture.class, param);
		manager.load("lock/level2lock.png", Texture.class, param);
		manager.load("lock/level3lock.png", Texture.class, param);
		manager.load("lock/back.png", Texture.class, param);
		manager.load("lock/up.png", Texture.class, param);
		
		manager.load("inGame/clock.png", Texture.class, param);
		manager.load("inGame/light.png", Texture.class, param);
		manager.load("inGame/backround.png", Texture.class, param);
		manager.load("inGame/theBack.png", Texture.class, param);
		
		//menang kalah
		manager.load("menangKalah/back.png", Texture.class, param);
		manager.load("menangKalah/fail.png", Texture.class, param);
		manager.load("menangKalah/gameOver.png", Texture.class, param);
		manager.load("menangKalah/next.png", Texture.class, param);
		manager.load("menangKalah/piala.png", Texture.class, param);
		manager.load("menangKalah/retry.png", Texture.class, param);
		
		// keys A..Z
		for(int i=65; i<=90; i++){
			String s = Character.toString((char)i);
			s = "keyboard2/"+s+".png";
			manager.load(s, Texture.class, param);
		}
		
		// Queued without param, so it takes the texture loader's default settings.
		manager.load("keyboard2/DEL.png", Texture.class);
		manager.load("box.png", Texture.class, param);

		FileHandleResolver resolver = new InternalFileHandleResolver();
		// These loaders must be registered before the .ttf loads below. With the "ttf" suffix,
		// every BitmapFont whose name ends in .ttf goes through FreetypeFontLoader, which renders
		// the file named by fontFileName. So names such as UMUM.ttf are only lookup keys, and all
		// these fonts come from arial.ttf.
		manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
		manager.setLoader(BitmapFont.class, "ttf", new FreetypeFontLoader(resolver));
		
		// The eight topic fonts follow one pattern: size 26, mipmaps, a linear magnifying filter,
		// and fill and 1-pixel border coloured by Warna.getOffsetBackronud for the topic name. The
		// names match the topics StringStatik accepts.
		FreeTypeFontLoaderParameter DIAGNOSTIK = new FreeTypeFontLoaderParameter();
		DIAGNOSTIK.fontFileName = "arial.ttf";
		DIAGNOSTIK.fontParameters.size = 26;
		DIAGNOSTIK.fontParameters.genMipMaps = true;
		DIAGNOSTIK.fontParameters.magFilter=TextureFilter.Linear;
		DIAGNOSTIK.fontParameters.color = Warna.getOffsetBackronud("DIAGNOSTIK");
		DIAGNOSTIK.fontParameters.borderWidth=1;
		DIAGNOSTIK.fontParameters.borderColor=Warna.getOffsetBackronud("DIAGNOSTIK");
		manager.load("DIAGNOSTIK.ttf", BitmapFont.class, DIAGNOSTIK);
		
		FreeTypeFontLoaderParameter KLINIS = new FreeTypeFontLoaderParameter();
		KLINIS.fontFileName = "arial.ttf";
		KLINIS.fontParameters.size = 26;
		KLINIS.fontParameters.genMipMaps = true;
		KLINIS.fontParameters.magFilter=TextureFilter.Linear;
		KLINIS.fontParameters.color = Warna.getOffsetBackronud("KLINIS");
		KLINIS.fontParameters.borderWidth=1;
		KLINIS.fontParameters.borderColor=Warna.getOffsetBackronud("KLINIS");
		manager.load("KLINIS.ttf", BitmapFont.class, KLINIS);
		
		FreeTypeFontLoaderParameter PENDIDIKAN = new FreeTypeFontLoaderParameter();
		PENDIDIKAN.fontFileName = "arial.ttf";
		PENDIDIKAN.fontParameters.size = 26;
		PENDIDIKAN.fontParameters.genMipMaps = true;
		PENDIDIKAN.fontParameters.magFilter=TextureFilter.Linear;
		PENDIDIKAN.fontParameters.color = Warna.getOffsetBackronud("PENDIDIKAN");
		PENDIDIKAN.fontParameters.borderWidth=1;
		PENDIDIKAN.fontParameters.borderColor=Warna.getOffsetBackronud("PENDIDIKAN");
		manager.load("PENDIDIKAN.ttf", BitmapFont.class, PENDIDIKAN);
		
		FreeTypeFontLoaderParameter PERKEMBANGAN = new FreeTypeFontLoaderParameter();
		PERKEMBANGAN.fontFileName = "arial.ttf";
		PERKEMBANGAN.fontParameters.size = 26;
		PERKEMBANGAN.fontParameters.genMipMaps = true;
		PERKEMBANGAN.fontParameters.magFilter=TextureFilter.Linear;
		PERKEMBANGAN.fontParameters.color = Warna.getOffsetBackronud("PERKEMBANGAN");
		PERKEMBANGAN.fontParameters.borderWidth=1;
		PERKEMBANGAN.fontParameters.borderColor=Warna.getOffsetBackronud("PERKEMBANGAN");
		manager.load("PERKEMBANGAN.ttf", BitmapFont.class, PERKEMBANGAN);
		
		FreeTypeFontLoaderParameter PIO = new FreeTypeFontLoaderParameter();
		PIO.fontFileName = "arial.ttf";
		PIO.fontParameters.size = 26;
		PIO.fontParameters.genMipMaps = true;
		PIO.fontParameters.magFilter=TextureFilter.Linear;
		PIO.fontParameters.color = Warna.getOffsetBackronud("PIO");
		PIO.fontParameters.borderWidth=1;
		PIO.fontParameters.borderColor=Warna.getOffsetBackronud("PIO");
		manager.load("PIO.ttf", BitmapFont.class, PIO);
		
		FreeTypeFontLoaderParameter PSIKOMETRI = new FreeTypeFontLoaderParameter();
		PSIKOMETRI.fontFileName = "arial.ttf";
		PSIKOMETRI.fontParameters.size = 26;
		PSIKOMETRI.fontParameters.genMipMaps = true;
		PSIKOMETRI.fontParameters.magFilter=TextureFilter.Linear;
		PSIKOMETRI.fontParameters.color = Warna.getOffsetBackronud("PSIKOMETRI");
		PSIKOMETRI.fontParameters.borderWidth=1;
		PSIKOMETRI.fontParameters.borderColor=Warna.getOffsetBackronud("PSIKOMETRI");
		manager.load("PSIKOMETRI.ttf", BitmapFont.class, PSIKOMETRI);
		
		FreeTypeFontLoaderParameter SOSIAL = new FreeTypeFontLoaderParameter();
		SOSIAL.fontFileName = "arial.ttf";
		SOSIAL.fontParameters.size = 26;
		SOSIAL.fontParameters.genMipMaps = true;
		SOSIAL.fontParameters.magFilter=TextureFilter.Linear;
		SOSIAL.fontParameters.color = Warna.getOffsetBackronud("SOSIAL");
		SOSIAL.fontParameters.borderWidth=1;
		SOSIAL.fontParameters.borderColor=Warna.getOffsetBackronud("SOSIAL");
		manager.load("SOSIAL.ttf", BitmapFont.class, SOSIAL);
		
		FreeTypeFontLoaderParameter UMUM = new FreeTypeFontLoaderParameter();
		UMUM.fontFileName = "arial.ttf";
		UMUM.fontParameters.size = 26;
		UMUM.fontParameters.genMipMaps = true;
		UMUM.fontParameters.magFilter=TextureFilter.Linear;
		UMUM.fontParameters.color = Warna.getOffsetBackronud("UMUM");
		UMUM.fontParameters.borderWidth=1;
		UMUM.fontParameters.borderColor=Warna.getOffsetBackronud("UMUM");
		manager.load("UMUM.ttf", BitmapFont.class, UMUM);
		
		// No colour is set, so the generator's default white is used.
		FreeTypeFontLoaderParameter size25 = new FreeTypeFontLoaderParameter();
		size25.fontFileName = "arial.ttf";
		size25.fontParameters.size = 25;
		size25.fontParameters.genMipMaps = true;
		size25.fontParameters.magFilter = TextureFilter.Linear;
		manager.load("size25.ttf", BitmapFont.class, size25);
		
		// Generated at size 17 with a 0.3 white border and no mipmaps; SoalBawah scales this font
		// at run time.
		FreeTypeFontLoaderParameter size20 = new FreeTypeFontLoaderParameter();
		size20.fontFileName = "arial.ttf";
		size20.fontParameters.size = 17;
		size20.fontParameters.magFilter = TextureFilter.Linear;
		size20.fontParameters.borderWidth=0.3f;
		size20.fontParameters.magFilter = TextureFilter.Linear;
		size20.fontParameters.color=Color.WHITE;
		size20.fontParameters.borderColor=Color.WHITE;
		manager.load("size20.ttf", BitmapFont.class, size20);
		
		manager.load("keyboard/key.png", Texture.class, param);
		manager.load("keyboard/keyBackround.png", Texture.class, param);
		manager.load("keyboard/keyDown.png", Texture.class, param);
		
		
		// Sound lookups must repeat these names exactly, including the space and the upper-case
		// extension.
		manager.load("alarm.mp3", Sound.class);
		manager.load("benar.MP3",Sound.class);
		manager.load("bintang.wav",Sound.class);
		manager.load("level sukses.mp3",Sound.class);
		manager.load("kalah.mp3",Sound.class);
		
	}
	
}
