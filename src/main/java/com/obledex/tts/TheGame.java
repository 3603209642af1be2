/*
 * A libGDX screen that plays one crossword round. show loads the words for the chosen menu,
 * sub-menu and level through ReadFile, puts each word's group of TextFields into one scrollable
 * group, and builds the keyboard, timer, hint star, sound and pause controls on a 480x800 stage.
 * Each render counts down the clock, and it tracks which word holds keyboard focus so it can
 * restyle cells and show that word's question. Each frame cekScore also checks the answers.
 * fillHashMap pairs cells that two words share, and rubahRubah keeps each pair in step. The fields
 * are built in show, so show must run before render.
 */
package com.obledex.tts;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class TheGame implements Screen {
	Game myGame;
	Stage stage;
	Batch batch;
	AssetManager manager;
	/**
	 * Whole seconds already counted out of time. render ticks one second each frame that time runs
	 * more than 1 ahead of this.
	 */
	float oldTime;
	int scor = 0;
	/**
	 * Hints left. Each use of the star costs one hint and ten seconds of the clock.
	 */
	int bantuan = 4;
	TextField barut;
	Table myKeyboard;
	Image back;
	Texture pc,theBack;
	Image on;
	Image star;
	TextField bantuanText;
	Sound benar;
	Sound bintang;
	Sound alarm;
	Image off;
	Image setting;
	TextArea bawah;
	Table tab;
	SoalBawah soalBawah;
	String level,menu,subMenu;
	ArrayList <TtsHandler> tts = new ArrayList<TtsHandler>();
	Image keyBackround;
	NinePatchDrawable patchBiasa;
	NinePatchDrawable patchUnFocus;
	ReadFile read;
	/**
	 * baru is the word group holding focus in this frame and lama is the one from the frame
	 * before. render compares them to notice when the player moves to another word.
	 */
	Group baru;
	Group lama;
	float time = 0;
	TextField lamat;
	TextField textTime;
	String clock = null;
	int menit = 0;
	/**
	 * Starting clock of 0:20. show replaces it only for "LEVEL 1", "LEVEL 2" and "LEVEL 3".
	 */
	int detik = 20;
	String path;
	/**
	 * Set to 1 once the focused word's cells have the focus background, so render restyles them
	 * only once per word.
	 */
	int cek = 0;
	boolean playAlarm = false;
	BitmapFont myFont;
	boolean pauseState = false;
	/**
	 * Key is a cell of an earlier word in tts, and the value is the cell of a later word at the
	 * same stage position.
	 */
	HashMap <TextField,TextField> cross = new HashMap<TextField,TextField>();
	Group ttsGroup;
	float maxSize;
	Image play;
	/**
	 * Holds the question text while the game is paused, so resuming can put it back.
	 */
	String tampung;
	Image pause;
	float volume = 0.5f;
	Image pauseScreen;
	/**
	 * True once the alarm loop has started in the last ten seconds.
	 */
	boolean alarmState = false;
	Preferences settings;
	GlyphLayout gll;
	Texture keyTexture;
	Skin skin, skinBawah, skinBantuan;
	public TheGame(Game myGame,AssetManager manager,String menu,String subMenu,String level){
		this.manager = manager;
		this.level = level;
		this.menu = menu;
		this.myGame = myGame;
		this.subMenu = subMenu;
		settings = Gdx.app.getPreferences("SOUND");
	}
	@Override
	public void show() {
		bantuanText = createBantuan();
		pc = manager.get("inGame/backround.png",Texture.class);
		theBack = manager.get("inGame/theBack.png",Texture.class);
		// This texture is loaded directly and not through the manager, so the screen owns it and
		// dispose releases it.
		keyTexture = new Texture(Gdx.files.internal("keyboard2/"+menu.toLowerCase()+"But.png"));
		keyBackround = new Image(keyTexture);
		keyBackround.setPosition(0,0);
		keyBackround.setSize(480,200);
		alarm = manager.get("alarm.mp3",Sound.class);
		play = new Image(manager.get("play.png",Texture.class));
		pause = new Image(manager.get("pause.png",Texture.class));
		play.setSize(60,60);
		play.setPosition(500,200);
		pause.setSize(60,60);
		pause.setPosition(100,730);
		pauseScreen = new Image(manager.get("transparant.png",Texture.class));
		pauseScreen.setSize(480,720);
		pauseScreen.setPosition(0,0);
		benar = manager.get("benar.MP3",Sound.class);
		bintang = manager.get("bintang.wav",Sound.class);
		patchBiasa = new NinePatchDrawable(new NinePatch(manager.get("textfield/biasa.png",Texture.class)));
		patchUnFocus = new NinePatchDrawable(new NinePatch(manager.get("textfield/focus.png",Texture.class)));
		baru = new Group();
		lama = new Group();
		back = new Image(manager.get("lock/back.png",Texture.class));
		back.setSize(60, 60);
		back.setPosition(20, 730);
		on = new Image(manager.get("on.png",Texture.class));
		on.setSize(60, 60);
		on.setPosition(320,730);
		off = new Image(manager.get("off.png",Texture.class));
		off.setSize(60,60);
		off.setPosition(320,730);
		clickedSound(on,0);
		clickedSound(off,1);
		star = new Image(manager.get("inGame/light.png",Texture.class));
		star.setSize(60, 60);
		star.setPosition(400,730);
		star.setOrigin(star.getWidth()/2, star.getHeight()/2);
		Image times = new Image(manager.get("inGame/clock.png",Texture.class));
		times.setPosition(190,730);
		times.setSize(100,60);
		bintangs(star);
		skin = new Skin(Gdx.files.internal("uiskin.json"));
		tab = new Table();
		tab.setSize(480,80);
		tab.setPosition(0,720);
		tab.background(new NinePatchDrawable(new NinePatch(manager.get("box.png",Texture.class))));
		tab.setColor(Warna.getBackronud(menu));
		textTime = new TextField("", skin);
		// getStyle returns the skin's shared style object, so these edits change it for every
		// field built from this skin. That is why bawah and the hint counter each get a Skin of
		// their own.
		textTime.getStyle().background = new NinePatchDrawable(new NinePatch(manager.get("transparant.png",Texture.class)));
		textTime.getStyle().fontColor = new Color(0,0,0,1);
		textTime.getStyle().font.getData().setScale(2,2);
		textTime.setSize(100,60);
		textTime.setPosition(190,740);
		textTime.setAlignment(Align.center);
		textTime.setDisabled(true);
		String path;
		// Android reads puzzle files from the internal soal folder, and other platforms read them
		// from ./bin/soal. This local path hides the field of the same name.
		if(Gdx.app.getType()==Application.ApplicationType.Android){
			path = "soal/"+menu+"/"+subMenu+"/"+level;
		}else{
			path = "./bin/soal/"+menu+"/"+subMenu+"/"+level;
		}
		textTime.setFocusTraversal(false);
		// If ReadFile throws, the trace is printed and tts stays empty.
		try {
			read = new ReadFile(path,manager);
			tts.addAll(read.tts);
		} catch (IOException e) {
			e.printStackTrace();
		}
		ttsGroup = new Group();
		// The grid is maxSize cells tall with its top edge at y 720, just under the top bar. For
		// example, maxSize 10 with a cell side of 40 gives a 400-high group placed at y 320.
		maxSize = getSize();
		ttsGroup.setSize(480,maxSize*TtsHandler.sisi);
		ttsGroup.setPosition(0,720-(maxSize*TtsHandler.sisi));
		// Each word group is raised by the grid height and moved one cell left before it is added
		// to ttsGroup.
		for (int i = 0; i < tts.size(); i++) {
			tts.get(i).group.setY(tts.get(i).group.getY()+ (maxSize*TtsHandler.sisi));
			tts.get(i).group.setX(tts.get(i).group.getX()-TtsHandler.sisi);
		}
		for (int i = 0; i < tts.size(); i++) {
			ttsGroup.addActor(tts.get(i).group);
		}
		// A StretchViewport of 480x800 gives every coordinate in this screen one fixed virtual
		// size on any display.
		stage = new Stage(new StretchViewport(480, 800));
		stage.addActor(ttsGroup);
		KeyboardHandler myKey = new KeyboardHandler(manager);
		myKeyboard = myKey.createKeyboard();
		myKeyboard.setTouchable(Touchable.enabled);
		// The backdrop is added before the keys so the keys draw on top of it.
		stage.addActor(keyBackround);
		stage.addActor(myKeyboard);
		skinBawah = new Skin(Gdx.files.internal("uiskin.json"));
		bawah = new TextArea("",skinBawah);
		bawah.getStyle().font = manager.get("size20.ttf",BitmapFont.class);
		bawah.getStyle().fontColor = Color.WHITE;
		bawah.getStyle().background = new NinePatchDrawable(new NinePatch(manager.get("box.png",Texture.class)));
		bawah.setColor(Warna.getBackronud(menu));
		bawah.setDisabled(true);
		bawah.setAlignment(Align.center);
		bawah.setPosition(0,keyBackround.getHeight());
		bawah.setSize(480,80);
		bawah.setFocusTraversal(false);
		soalBawah = new SoalBawah(manager);
		soalBawah.setSize(480,80);
		soalBawah.setPosition(0,keyBackround.getHeight());
		stage.addActor(tab);
		stage.addActor(back);
		stage.addActor(textTime);
		stage.addActor(times);
		stage.addActor(on);
		stage.addActor(star);
		stage.addActor(bawah);
		stage.addActor(soalBawah);
		soalBawah.setString("kalap kalap");
		stage.addActor(off);
		// Focus starts on the first cell of the first word. render casts the focused actor to
		// TextField every frame, so focus must always rest on a cell.
		stage.setKeyboardFocus(((Group)ttsGroup.getChildren().get(0)).getChildren().get(0));
		Gdx.input.setInputProcessor(stage);
		stage.addAction(Actions.sequence(Actions.fadeOut(0),Actions.fadeIn(1f)));
		barut = (TextField) stage.getKeyboardFocus();
		// This runs after the groups have been shifted and added, because cells are matched by
		// their final stage coordinates.
		fillHashMap();
		lamat = barut;
		stage.addActor(pause);
		stage.addActor(play);
		groupListener(ttsGroup);
		Gdx.input.setCatchBackKey(true);
		stage.addActor(bantuanText);
		bantuanText.setText(String.valueOf(bantuan));
		// The first sync hides the back cell of every crossing pair before the first frame.
		rubahRubah();
		rumah(back);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(stage.getCamera().combined);
		// The sound setting defaults to 0, so sound starts off on a first run.
		soundOnOff(Gdx.app.getPreferences("setting").getInteger("SOUND",0));
		playPauseClick(play,false);
		playPauseClick(pause,true);
		// pauseScreen stays behind everything until playPause(true) brings it to the front.
		stage.addActor(pauseScreen);
		pauseScreen.toBack();
		// Time limits per level. For example, LEVEL 2 starts at 4 : 30.
		if(level.equals("LEVEL 1")){
			menit = 6;
			detik = 30;
		}
		if(level.equals("LEVEL 2")){
			menit = 4;
			detik = 30;
		}
		if(level.equals("LEVEL 3")){
			menit = 3;
			detik = 0;
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The question is drawn by soalBawah, so bawah is emptied every frame.
		bawah.setText("");
		// The background is drawn with its own batch before stage.draw, so the stage actors appear
		// over it.
		batch.begin();
		batch.draw(theBack,0,0, 480, 800);
		batch.draw(pc,20,400,440,200);
		batch.end();
		barut = (TextField) stage.getKeyboardFocus();
		baru = stage.getKeyboardFocus().getParent();
		cekScore(scor);
		if(pauseState==false){
			time += delta;
			// Only one second can tick per frame. For example, time 3.05 with oldTime 2 ticks once
			// and sets oldTime to 3.
			if(time - oldTime >1){
				oldTime++;
				detik--;
				// Borrow a minute. For example, 4:00 becomes 3:59.
				if(detik <0){
					detik = 59;
					menit--;
				}
				// menit only drops below zero after 0:00 has been shown and one more second
				// passes, and that switch ends the round as lost.
				if(menit < 0){
					alarm.stop();
					myGame.setScreen(new Kalah(myGame,manager,menu,subMenu,level));
				}
				// alarmState lets the loop start only once in the final ten seconds. soundOnOff(1)
				// and resuming from pause clear it so the alarm can start again after they stopped it.
				if(detik<10&&menit==0&&alarmState==false){
					alarm.loop(volume);
					alarmState = true;
				}
				// Seconds under ten are padded with a 0. For example, 3 and 7 show as "3 : 07".
				if(detik >=10){
					textTime.setText(menit+" : "+detik);
				}else if (detik<0&&menit<=0){
					textTime.setText("00 : 00");
				}else{
					textTime.setText(menit+" : "+ 0 + detik);
				}
			}
			// While the same word keeps focus, its cells get the focus background once. When the
			// word changes, crossing cells are synced around toFront so the new word's cells take
			// the visible place, and the old word's cells go back to the plain background.
			if(stage.getKeyboardFocus()!=null) {
				if (baru == lama&&cek==0){
					for (int i = 0; i < baru.getChildren().size; i++) {
						((TextField) baru.getChildren().get(i)).getStyle().background = patchUnFocus;
					}
					cek=1;
				}
				if (baru != lama) {
					rubahRubah();
					baru.toFront();
					rubahRubah();
					// show the question of the newly focused word
					for (int k = 0; k < stage.getKeyboardFocus().getParent().getParent().getChildren().size; k++) {
						if (stage.getKeyboardFocus().getParent() == tts.get(k).group) {
							String ss = tts.get(k).pertanyaan;
							if (ss.substring(0, 1).equals(" ")) {
								ss = ss.substring(1, ss.length());
							}
							soalBawah.setString(ss);

						}
					}
					cek = 0;
					for (int i = 0; i < lama.getChildren().size; i++) {
						((TextField) lama.getChildren().get(i)).getStyle().background = patchBiasa;
					}
				}
				lama = baru;
			}
		}
		lamat = barut;
		// Revealed and solved cells are disabled and cannot take typing, so focus is passed on
		// with next(true).
		if(((TextField)stage.getKeyboardFocus()).isDisabled()) {
			((TextField) stage.getKeyboardFocus()).next(true);
		}
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// false keeps the camera where it is, so the stage does not re-centre on resize.
		stage.getViewport().update(width, height, false);
	}

	@Override
	public void pause() {
		// When the platform pauses the app, the whole application exits instead of pausing the
		// round.
		Gdx.app.exit();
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
		// Textures and sounds taken from the manager are not released here. The manager keeps
		// them.
		stage.dispose();
		batch.dispose();
		keyTexture.dispose();
		skin.dispose();
		skinBawah.dispose();
		skinBantuan.dispose();
	}
	/**
	 * Adds the hint behaviour to the star. A release with hints left reveals up to two random open
	 * letters of the focused word. The alpha is restored only on that path.
	 */
	public void bintangs(final Image image){
		image.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				image.addAction(Actions.alpha(0.5f));
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(bantuan > 0){
				 bintang.play(volume*2);
				 bantuan--;
				 bantuanText.setText(String.valueOf(bantuan));
				 image.addAction(Actions.alpha(1f));
				// Ten-second penalty with a borrow. For example, 2:05 gives detik -5, then menit 1
				// and detik 5+50, which shows as 1:55.
				int detikLama = detik;
					detik -= 10;
					if(detik <0){
						menit--;
						detik = detikLama + 50;
					}
				 Random r = new Random();
				ArrayList <Integer> p = new ArrayList<Integer>();
				Group gr = stage.getKeyboardFocus().getParent();
				int a = 100;
				for (int i = 0; i < tts.size(); i++) {
					if(gr.equals(tts.get(i).group)){
						a = i;
					}
				}
				// p collects the indices of the cells in the focused word that can still be typed
				// in.
				for (int i = 0; i < tts.get(a).group.getChildren().size; i++) {
					if(!((TextField)tts.get(a).group.getChildren().get(i)).isDisabled()){
						p.add(i);
					}
				}
				int kk;
				String ss;
				Vector2 xy;
				// reveal up to two random letters, also in crossing words
				if(p.size()>=2){
					for (int i = 0; i < 2; i++) {
						kk = r.nextInt(p.size());
						// The letter comes from jawaban at the cell's index, so cell i of a word
						// holds character i of its answer.
						ss = String.valueOf(tts.get(a).jawaban.charAt(p.get(kk)));
						// Every cell at the same stage position is filled and locked, including
						// the crossing word's cell, so both words receive the letter.
						xy = tts.get(a).group.getChildren().get(p.get(kk)).localToStageCoordinates(new Vector2(0, 0));
						for (int m = 0; m < tts.size(); m++) {
							for (int n = 0; n < tts.get(m).group.getChildren().size; n++) {
								Vector2 xy2 = tts.get(m).group.getChildren().get(n).localToStageCoordinates(new Vector2(0, 0));
								if(xy2.x == xy.x&&xy2.y==xy.y){
									((TextField)tts.get(m).group.getChildren().get(n)).setText(ss);
									((TextField)tts.get(m).group.getChildren().get(n)).setDisabled(true);
									((TextField) tts.get(m).group.getChildren().get(n)).setFocusTraversal(false);
								}
							}
						}
						p.remove(kk);
					}
				}else{
						kk = r.nextInt(p.size());
						ss = String.valueOf(tts.get(a).jawaban.charAt(p.get(kk)));
						xy = tts.get(a).group.getChildren().get(p.get(kk)).localToStageCoordinates(new Vector2(0, 0));
						for (int m = 0; m < tts.size(); m++) {
							for (int n = 0; n < tts.get(m).group.getChildren().size; n++) {
								Vector2 xy2 = tts.get(m).group.getChildren().get(n).localToStageCoordinates(new Vector2(0, 0));
								if(xy2.x == xy.x&&xy2.y==xy.y){
									((TextField)tts.get(m).group.getChildren().get(n)).setText(ss);
									((TextField)tts.get(m).group.getChildren().get(n)).setDisabled(true);
									((TextField) tts.get(m).group.getChildren().get(n)).setFocusTraversal(false);
								}
							}
						}
				}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	/**
	 * Releasing this image stops the alarm and goes back to SubMenu for the current menu.
	 */
	public void rumah(final Image img){
		img.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				img.addAction(Actions.alpha(0.5f));
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				alarm.stop();
				myGame.setScreen(new SubMenu(myGame,manager,menu));
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	// keeps crossing cells in sync, showing the one of the front-most word
	public void rubahRubah(){
		for (TextField key : cross.keySet()) {
			if (key.getParent().getZIndex()<cross.get(key).getParent().getZIndex()){
				key.addAction(Actions.hide());
				key.setDisabled(cross.get(key).isDisabled());
				key.setText(cross.get(key).getText());
				cross.get(key).addAction(Actions.show());
			}else{
				cross.get(key).addAction(Actions.hide());
				cross.get(key).setDisabled(key.isDisabled());
				cross.get(key).setText(key.getText());
				key.addAction(Actions.show());
			}
		}
	}
	// maps cells of different words that share the same stage position
	public void fillHashMap(){
		// Each word is compared only with later words in tts, so each shared position is stored
		// once. If a cell matched several cells, the last one found would be kept. Positions must
		// be exactly equal as floats.
		for (int i = 0; i < tts.size()-1; i++) {
			for (int j = 0; j < tts.get(i).group.getChildren().size; j++) {
				for (int p = i+1; p <tts.size(); p++) {
					if(p!=i){
						for (int q = 0; q < tts.get(p).group.getChildren().size; q++) {
							Vector2 ii = tts.get(i).group.getChildren().get(j).localToStageCoordinates(new Vector2(0,0));
							Vector2 pp = tts.get(p).group.getChildren().get(q).localToStageCoordinates(new Vector2(0,0));
							if(ii.equals(pp)){
								cross.put((TextField) tts.get(i).group.getChildren().get(j),(TextField)tts.get(p).group.getChildren().get(q));
							}
						}
					}
				}
			}
		}
	}
	public void groupListener(final Group group){
		group.addListener(new InputListener(){
		 // Returning true keeps the drag events coming to this listener.
		 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return true;
		}
		 public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// getDeltaY is in screen pixels and grows downward, so subtracting it moves the
				// grid with the finger. The grid's y stays between its starting y and the top of
				// bawah, which is 200+80.
				float a = Gdx.input.getDeltaY();
			 if(group.getY()-a >720-(maxSize*TtsHandler.sisi)){
				 if(group.getY()-a<bawah.getY()+bawah.getHeight()){
					 group.setPosition(0,group.getY()-a);
				 }
			 }
			super.touchDragged(event, x, y, pointer);
		}
		});
	}
	/**
	 * Grid height in cells is the largest y plus answer length among words with logic 1. For
	 * example, y 3 with "RUMAH" gives 8.
	 */
	public float getSize(){
		float k = 0;
		for (int i = 0; i < tts.size(); i++) {
			if(tts.get(i).logic==1){
				if(tts.get(i).y+tts.get(i).jawaban.length()>k){
					k = tts.get(i).y+tts.get(i).jawaban.length();
				}
			}
		}
		return k;
	}

	/**
	 * Works like rumah but goes to MainMenu.
	 */
	public void setHome(final Image image){
		image.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				image.addAction(Actions.alpha(0.7f));
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				alarm.stop();
				myGame.setScreen(new MainMenu(myGame,manager));
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	/**
	 * This is built first in show, and it fills skinBantuan, which dispose releases.
	 */
	public TextField createBantuan(){
		NinePatchDrawable patch = new NinePatchDrawable(new NinePatch(manager.get("bantuan.png",Texture.class)));
		skinBantuan = new Skin(Gdx.files.internal("uiskin.json"));
		TextField t = new TextField("", skinBantuan);
		t.getStyle().background = patch;
		t.getStyle().focusedBackground = patch;
		t.setAlignment(Align.center);
		t.setPosition(440,720);
		t.setSize(20,20);
		t.setFocusTraversal(false);
		t.setDisabled(true);
		return t;
	}
	/**
	 * 1 turns sound on and anything else turns it off. The hidden button moves to (500,0), off the
	 * 480-wide stage, and the choice is saved to the "setting" preferences. Turning sound on
	 * clears alarmState so the alarm can start again.
	 */
	public void soundOnOff(int a){
		if(a==1){
			 off.addAction(Actions.moveTo(500, 0));
			 on.addAction(Actions.moveTo(320,730));
			 Preferences preff = Gdx.app.getPreferences("setting");
			 preff.putInteger("SOUND", 1);
			 preff.flush();
			volume = 0.5f;
			alarmState = false;
		}else{
			 on.addAction(Actions.moveTo(500, 0));
			 off.addAction(Actions.moveTo(320, 730));
			 Preferences preff = Gdx.app.getPreferences("setting");
			 preff.putInteger("SOUND", 0);
			 preff.flush();
			 alarm.stop();
			volume = 0;
		}
	}
	/**
	 * The "on" image is registered with 0 and "off" with 1, so tapping the visible button switches
	 * to the other state.
	 */
	public void clickedSound(final Image img,final int a){
		img.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				img.addAction(Actions.alpha(0.5f));
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				soundOnOff(a);
				img.addAction(Actions.alpha(1f));
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	/**
	 * Resuming puts back the star listener and the saved question. Pausing stops the timer branch
	 * in render, silences the alarm and removes the star's listeners so no hint can be used.
	 * pauseScreen, 720 high, covers the board while the play button at y 730 stays reachable.
	 */
	public void playPause(boolean a){
		if(a==false){
			play.addAction(Actions.moveTo(500,0));
			pause.addAction(Actions.moveTo(100,730));
			pauseState=false;
			alarmState = false;
			pauseScreen.toBack();
			bintangs(star);
			bawah.setText(tampung);
			soalBawah.setString(tampung);
		}else{
			 pause.addAction(Actions.moveTo(500,0));
			 play.addAction(Actions.moveTo(100,730));
			 pauseState=true;
			 alarm.stop();
			 star.clearListeners();
			 pauseScreen.toFront();
			 tampung = soalBawah.getString();
			 soalBawah.setString("");
		}
	}
	public void playPauseClick(final Image img,final boolean a){
		img.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				img.addAction(Actions.alpha(0.5f));
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				playPause(a);
				img.addAction(Actions.alpha(1f));
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	/**
	 * Each word's cell texts are joined and compared with jawaban. A full match locks every cell
	 * of that word. scor only rises, so the correct-answer sound plays once per newly solved word,
	 * and it is skipped when the last word wins the round.
	 */
	public void cekScore(int k){
		int lcl = 0;
		for (int i = 0; i < tts.size(); i++) {
			String str = "";
			for (int j = 0; j < tts.get(i).group.getChildren().size; j++) {
				str = str+ ((TextField)tts.get(i).group.getChildren().get(j)).getText();
				// Revealed and solved cells are tinted each frame.
				if(((TextField)tts.get(i).group.getChildren().get(j)).isDisabled()){
					tts.get(i).group.getChildren().get(j).setColor(new Color(0.95686275f,0.8392157f,1,1));
				}
			}
			if(str.equals(tts.get(i).jawaban)){
				for (int kk = 0; kk < tts.get(i).group.getChildren().size; kk++) {
					((TextField)tts.get(i).group.getChildren().get(kk)).setDisabled(true);
					((TextField)tts.get(i).group.getChildren().get(kk)).setFocusTraversal(false);
				}
				lcl++;
			}
		}
		if(scor < lcl){
			scor = lcl;
			if(scor<tts.size()){
				benar.play(volume*2);
			}
		}
		// When every word matches, the alarm stops and the round ends as won.
		if(scor >= tts.size()){
			alarm.stop();
			myGame.setScreen(new Menang(myGame,manager,menu,subMenu,level));
		}
	}
}
