/*
 * Builds one crossword answer slot as a Group of single-character text fields, one per character
 * of jawaban. The fields run rightward when logic is 0 and downward otherwise. The group sits on a
 * grid of sisi-unit cells, with the grid row y negated so that higher rows lie lower on the stage.
 * The two textures and the size25.ttf font must be loaded in the manager before construction.
 */
package com.obledex.tts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

public class TtsHandler {
	public Group group;
	Texture focusTexture;
	Texture backroundTexture;
	BitmapFont font;
	
	public AssetManager manager;
	public String pertanyaan;
	public String jawaban;
	int x, y, logic;

	/**
	 * Cell edge length, shared by every handler. It sets both the field size and the grid spacing.
	 */
	static float sisi = 40;
	static float offside = 80;

	public TtsHandler(String jawaban, String pertanyaan, int x, int y, int logic, AssetManager manager) {

		this.manager = manager;

		group = new Group();

		focusTexture = manager.get("textfield/unfocus.png");
		backroundTexture = manager.get("textfield/biasa.png");
		font = manager.get("size25.ttf",BitmapFont.class);
		this.pertanyaan = pertanyaan;
		this.jawaban = jawaban;
		this.x = x;
		this.y = y;
		this.logic = logic;

		// For jawaban "ABC" with logic 0, the fields sit at x 0, 40 and 80. With any other logic
		// they sit at y 0, -40 and -80. An empty jawaban yields an empty group.
		for (int i = 0; i < jawaban.length(); i++) {
			TextField t = new TextField("", createStyle());
	
			textSetup(t);
			if (logic == 0) {
				t.setPosition((i) * sisi, 0);
			} else {
				t.setPosition(0, 0 - (sisi) * (i));
			}
			group.addActor(t);
		}
		// For x = 3 and y = 2, the group is placed at (120, -80).
		group.setPosition(x * sisi, -y * sisi);
	}

	/**
	 * Each call builds new drawables and a new style object, so no two fields share one. The
	 * disabled background reuses the normal one, so disabled cells look unchanged.
	 */
	public TextField.TextFieldStyle createStyle() {
		NinePatchDrawable focusPatch = new NinePatchDrawable(new NinePatch(focusTexture));
		NinePatchDrawable backroundPatch = new NinePatchDrawable(new NinePatch(backroundTexture));
		
		TextField.TextFieldStyle style = new TextField.TextFieldStyle();
		style.focusedBackground = focusPatch;
		style.background = backroundPatch;
		style.font = font;
		style.disabledBackground =backroundPatch;
		style.fontColor=Color.BLACK;
		return style;
	}

	/**
	 * setMaxLength(1) limits each cell to one character. With focus traversal on, Tab moves to the
	 * next text field. Touching a cell hides the on-screen keyboard, and returning true keeps the
	 * touch focus on this listener.
	 */
	public static void textSetup(TextField text) {
		text.setMaxLength(1);
		text.setHeight(sisi);
		text.setWidth(sisi);
		text.setAlignment(Align.center);
		text.setFocusTraversal(true);
		text.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Gdx.input.setOnscreenKeyboardVisible(false);
				return true;
			}
		});

	}
}
