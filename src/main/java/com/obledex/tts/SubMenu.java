/*
 * Shows one menu category as a tappable list of entries on a 480x800 stretched stage, drawing from
 * textures and fonts that must already be loaded in the shared AssetManager. show() builds the
 * stage, its navigation buttons and the batches, then awal fills the list from StringStatik with
 * colours from Warna for the category. render draws the background layers with one batch, then the
 * connector lines with another, then the stage on top. Tapping an entry opens LevelScreen for that
 * category and entry, and the back and home buttons both return to MainMenu. hide disposes the
 * stage and batches, so leaving the screen releases them.
 */
package com.obledex.tts;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;

public class SubMenu implements Screen {

	Stage stage;

	Batch batch1, batch2;

	Game myGame;
	AssetManager manager;
	ArrayList<Label> buttonMenu = new ArrayList<Label>();
	ArrayList<Image> buttonBackround = new ArrayList<Image>();
	String subMenu;
	ArrayList<String> str = new ArrayList<String>();

	Texture backround, logoTengah, pattern;

	TextButton back, home, pc, title;
	Label lable;
	
	Texture line;

	float time = 0.0f;

	String menu;
	ShapeRenderer shape;

	public SubMenu(Game myGame, AssetManager manager, String menu) {
		this.myGame = myGame;
		this.manager = manager;
		this.menu = menu;

	}

	@Override
	public void show() {

		batch2 = new SpriteBatch();
		batch1 = new SpriteBatch();
		shape = new ShapeRenderer();

		stage = new Stage(new StretchViewport(480, 800));

		// The back and home buttons get the same listener, so both lead to MainMenu.
		back = createButton(manager.get("lock/back.png", Texture.class), 20, 730, 60, 60);
		// The same box.png texture backs the list rows; render tints it with batch1's colour to
		// draw the connector lines.
		line = manager.get("box.png");
		backClick(back);

		home = createButton(manager.get("lock/home.png", Texture.class), 210, 30, 60, 60);
		backClick(home);
		pc = createButton(manager.get("lock/pc.png", Texture.class), 380, 740, 80, 50);

		Gdx.input.setInputProcessor(stage);

		// The stage root starts fully transparent and fades in over one second. The batch-drawn
		// background is not part of the stage and does not fade.
		stage.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(1)));
		// The projection is copied once, so the batches draw in the same 480x800 world units as
		// the stage actors.
		batch1.setProjectionMatrix(stage.getCamera().combined);
		batch2.setProjectionMatrix(stage.getCamera().combined);
		shape.setProjectionMatrix(stage.getCamera().combined);

		backround = manager.get("menu/backround.png", Texture.class);
		logoTengah = manager.get("logoTengah.png", Texture.class);
		pattern = manager.get("menu/pattern.png", Texture.class);

		stage.addActor(back);// add actor buttonBack ke stage
		stage.addActor(home);
		stage.addActor(pc);

		// This must run after the stage exists, because awal adds its actors to it.
		awal(menu);
	}

	@Override
	public void render(float delta) {

		time += delta;

		Gdx.gl20.glClear(Gdx.gl20.GL_COLOR_BUFFER_BIT);

		Gdx.gl20.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		batch2.begin();
		batch2.draw(backround, 0, 0, 480, 800);
		batch2.draw(logoTengah, 0, 0, 480, 800);
		batch2.draw(pattern, 0, 0, 480, 800);
		batch2.end();
		batch1.begin();
		// The lines wait until the one-second fade-in started in show() has finished, since batch
		// drawing cannot fade with the stage.
		if (time > 1.0f) {
			batch1.setColor(Warna.getOffsetBackronud(menu));
			// The vertical line always ends at y 660, because y + height = 550 - k + 730 - 620 +
			// k. Its bottom meets the last entry's tick. With 3 entries, k = 115, so y = 435 and
			// height = 225.
			batch1.draw(line, 20, 550 - ((str.size() - 1) * 70 - 25), 5, 730 -(620 - ((str.size() - 1) * 70 - 25)));
			for (int i = 0; i < str.size(); i++) {
				// The tick for entry i sits at 575 - 70i, a little below the middle of that
				// entry's label, which spans 550 - 70i to 610 - 70i.
				batch1.draw(line, 20, 550 - i*70 + 25, 25, 5);
			}
			
		}
		batch1.end();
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
		// setScreen calls hide on the outgoing screen, so every navigation listener ends up
		// freeing this screen's stage and batches. The textures stay with the AssetManager.
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch1.dispose();
		batch2.dispose();
		shape.dispose();
	}

	/**
	 * Builds the darker band drawn behind each list label, a box.png image tinted with the given
	 * colour.
	 */
	public Image createBack(Color clr, float x, float y, float w, float h) {
		Image img = new Image(manager.get("box.png", Texture.class));
		img.setPosition(x, y);
		img.setSize(w, h);
		img.setColor(clr);
		return img;
	}

	/**
	 * The font is looked up as the category name plus ".ttf". touchDown returns true so that
	 * touchUp is delivered, and touchUp opens LevelScreen with the category and this label's text.
	 */
	public Label createSubMenuLabel(Color clr, BitmapFont font, String s, float x, float y, float w, float h) {
		LabelStyle lb = new LabelStyle();
		lb.background = new NinePatchDrawable(new NinePatch(manager.get("box.png", Texture.class)));
		lb.font = manager.get(menu + ".ttf", BitmapFont.class);
		final Label lbl = new Label(s, lb);
		lbl.setPosition(x, y);
		lbl.setSize(w, h);
		lbl.setWrap(true);
		lbl.setAlignment(Align.center);
		lbl.setColor(clr);

		lbl.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				lbl.addAction(Actions.alpha(0.5f));
				myGame.setScreen(new LevelScreen(myGame, manager, menu,s));
				System.out.println(s);
				super.touchUp(event, x, y, pointer, button);
			}

		});

		return lbl;
	}

	/**
	 * The same patch is used for the up and down states, so the button shows no pressed look. It
	 * carries no text.
	 */
	public TextButton createButton(Texture img, float x, float y, float w, float h) {
		NinePatchDrawable myPatch = new NinePatchDrawable(new NinePatch(img));
		TextButtonStyle myStyle = new TextButtonStyle();

		myStyle.up = myPatch;
		myStyle.down = myPatch;
		myStyle.font = manager.get("PERKEMBANGAN.ttf", BitmapFont.class);

		TextButton myButton = new TextButton("", myStyle);
		myButton.setPosition(x, y);
		myButton.setHeight(h);
		myButton.setWidth(w);
		return myButton;
	}

	/**
	 * Returning true from touchDown is what makes the stage send the later touchUp to this
	 * listener.
	 */
	public void backClick(TextButton btn) {
		btn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				myGame.setScreen(new MainMenu(myGame, manager));
				super.touchUp(event, x, y, pointer, button);
			}

		});
	}

	/**
	 * Row i places its label at x 70, y 550 - 70i with size 340x60, and its band at x 40, y 545 -
	 * 70i with size 370x65. With a 70-unit step, neighbouring bands are 5 units apart. For i = 2
	 * the label sits at y 410 and the band at y 405.
	 */
	public void awal(String ss) {
		StringStatik st = new StringStatik(ss);
		str.addAll(st.str);

		Color c = Warna.getBackronud(ss);
		Color cc = Warna.getOffsetBackronud(ss);

		for (int i = 0; i < str.size(); i++) {
			buttonMenu.add(createSubMenuLabel(c,
					manager.get(menu + ".ttf", BitmapFont.class),
					str.get(i), 70, 550 - i * 70, 340, 60));
			buttonBackround.add(createBack(cc, 40, 545 - i * 70, 370, 65));

		}

		// Each band is added before its label because the stage draws actors in the order they
		// were added, which keeps the text on top.
		for (int i = 0; i < buttonMenu.size(); i++) {

			stage.addActor(buttonBackround.get(i)); // add buttonBackround ke
													// stage
			stage.addActor(buttonMenu.get(i));// add label ke stage
		}

		for (int i = 0; i < buttonMenu.size(); i++) {
			buttonMenu.get(i).invalidate();
		}
		Label title = createSubMenuLabel(c,
				manager.get(menu + ".ttf", BitmapFont.class),
				menu, 30, 620, 340, 60);
		// The title is built with the same helper as the entries, so its tap-to-open listener is
		// removed here to make it inert.
		title.clearListeners();
		Image img = createBack(cc, 0, 615, 370, 65);
		stage.addActor(img);
		stage.addActor(title);
	}
}
