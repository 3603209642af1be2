/*
 * Builds an on-screen letter keyboard as a scene2d Table of three rows placed near the bottom of a
 * 480x800 layout, where each key is an unlabelled TextButton drawn from its own texture in the
 * asset manager. Keys act on whichever actor holds the stage's keyboard focus, which has to be a
 * TextField, and the siblings they scan in its parent are cast to TextField. A letter key clears
 * the focused field, types its letter into it, then moves focus to the next enabled sibling, or
 * calls next(false) when none follows. The delete key clears the field and moves focus back to the
 * last enabled earlier sibling. The buttons only work once the returned table is added to a stage.
 */
package com.obledex.tts;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

public class KeyboardHandler {
	/**
	 * Layout size in world units; the keyboard takes a fifth of the height and the full width.
	 */
	static int screenHeigh = 800;
	static int screenWidth = 480;
	static String patchFont = "SFCartoonistHand-Bold.ttf";
	BitmapFont font;
	AssetManager manager;
	/**
	 * Horizontal gap between keys, also subtracted from each key's width and from each row's
	 * height.
	 */
	static float space = 2;
	/**
	 * Vertical gap between rows, also subtracted from each key's height.
	 */
	static float spaceHeight=1;

	public KeyboardHandler(AssetManager manager) {
		this.manager=manager;
		// The font must be loaded in the manager before the constructor runs.
		font = manager.get("size25.ttf", BitmapFont.class);
	}

	public Table createKeyboard() {
		Table mainTable = new Table();
		// Integer division gives 800 / 5 = 160, so each key is 160 / 3 - 1 ≈ 52.3 high and each
		// row cell 160 / 3 - 2 ≈ 51.3 high.
		mainTable.setHeight(screenHeigh / 5);
		mainTable.setWidth(screenWidth);
		// With y = 30 and a height of 160, the keyboard covers y 30 to 190.
		mainTable.setPosition(0, 30);

		Table table1, table2, table3;
		table1 = new Table();
		table2 = new Table();
		table3 = new Table();

		// Each key is 480 / 10 - 2 = 46 units wide. Ten keys plus nine 2-unit gaps make 478, which
		// just fits in 480.
		table1.add(createButton("Q", manager.get("keyboard2/Q.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table1.add(createButton("W", manager.get("keyboard2/W.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table1.add(createButton("E", manager.get("keyboard2/E.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table1.add(createButton("R", manager.get("keyboard2/R.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table1.add(createButton("T", manager.get("keyboard2/T.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table1.add(createButton("Y", manager.get("keyboard2/Y.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table1.add(createButton("U", manager.get("keyboard2/U.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table1.add(createButton("I", manager.get("keyboard2/I.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table1.add(createButton("O", manager.get("keyboard2/O.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table1.add(createButton("P", manager.get("keyboard2/P.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);

		// Each row is a nested table in a full-width cell; row() makes the next row start below
		// it.
		mainTable.add(table1).height(mainTable.getHeight() / 3-space).width(screenWidth).align(Align.top).spaceBottom(spaceHeight);
		mainTable.row();

		// This row has nine 46-wide keys, so 9 * 46 + 8 * 2 = 430 of the 480 units are used.
		table2.add(createButton("A", manager.get("keyboard2/A.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table2.add(createButton("S", manager.get("keyboard2/S.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table2.add(createButton("D", manager.get("keyboard2/D.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table2.add(createButton("F", manager.get("keyboard2/F.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table2.add(createButton("G", manager.get("keyboard2/G.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table2.add(createButton("H", manager.get("keyboard2/H.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table2.add(createButton("J", manager.get("keyboard2/J.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table2.add(createButton("K", manager.get("keyboard2/K.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);
		table2.add(createButton("L", manager.get("keyboard2/L.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space).align(Align.center).spaceLeft(space);

		mainTable.add(table2).height(mainTable.getHeight() / 3-space).width(screenWidth) .align(Align.top).spaceBottom(spaceHeight);
		mainTable.row();

		table3.add(createButton("Z", manager.get("keyboard2/Z.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space) .align(Align.center).spaceLeft(space);
		table3.add(createButton("X", manager.get("keyboard2/X.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space) .align(Align.center).spaceLeft(space);
		table3.add(createButton("C", manager.get("keyboard2/C.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space) .align(Align.center).spaceLeft(space);
		table3.add(createButton("V", manager.get("keyboard2/V.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space) .align(Align.center).spaceLeft(space);
		table3.add(createButton("B", manager.get("keyboard2/B.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space) .align(Align.center).spaceLeft(space);
		table3.add(createButton("N", manager.get("keyboard2/N.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space) .align(Align.center).spaceLeft(space);
		table3.add(createButton("M", manager.get("keyboard2/M.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width(screenWidth / 10-space) .align(Align.center).spaceLeft(space);
		// The delete key is one and a half keys wide, (48 - 2) * 1.5 = 69, so this row takes 7 *
		// 46 + 69 + 7 * 2 = 405 units.
		table3.add(createDeleteButton(manager.get("keyboard2/DEL.png", Texture.class))).height(mainTable.getHeight() / 3-spaceHeight).width((screenWidth / 10-space) * 1.5f).align(Align.center).spaceLeft(space);

		// No row() follows because this is the last row.
		mainTable.add(table3).height(mainTable.getHeight() / 3-space).width(screenWidth).align(Align.top) .spaceBottom(spaceHeight);

		return mainTable;
	}

	/**
	 * Only the first character of label is typed, and the button text is empty, so the letter is
	 * seen only through the texture.
	 */
	public TextButton createButton(String label, Texture texture) {
		final char key = label.charAt(0);
		NinePatchDrawable patchKey = new NinePatchDrawable(new NinePatch(texture));
		// The up and down drawables wrap the same texture, so a pressed key looks the same as a
		// released one.
		NinePatchDrawable patchKeyDown = new NinePatchDrawable(new NinePatch(texture));
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.up = patchKey;
		style.down = patchKeyDown;
		style.font = font;
		final TextButton textButton = new TextButton("", style);
		textButton.getStyle().fontColor = Color.BLACK;
		textButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				// Returning true claims the touch so that touchUp is delivered to this listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				((TextField) textButton.getStage().getKeyboardFocus()).setText("");
				// The stage routes the letter to the focused field, which was just emptied, so the
				// field ends up holding only this letter.
				textButton.getStage().keyTyped(key);
				// move focus to the next enabled field after the focused one
				int index=0;
				// Finds the focused field's position among its parent's children; for example,
				// with siblings A, B (focused), C (disabled), D this stops at 1, the step below
				// makes it 2, and the skip loop moves past C to 3, so D gets focus.
				while((textButton.getStage().getKeyboardFocus().getParent().getChildren().get(index)!= textButton.getStage().getKeyboardFocus())&&(index<textButton.getStage().getKeyboardFocus().getParent().getChildren().size))
					index++;
				index++;
				// When the focused field is its parent's last child, the else branch hands over to
				// TextField.next(false) to choose the next field.
				if(index<textButton.getStage().getKeyboardFocus().getParent().getChildren().size){
					while((index < textButton.getStage().getKeyboardFocus().getParent().getChildren().size)&&(((TextField)textButton.getStage().getKeyboardFocus().getParent().getChildren().get(index)).isDisabled()))
						index++;

					// When every later sibling is disabled, the index has run past the end and the
					// same next(false) fallback applies.
					if(index<textButton.getStage().getKeyboardFocus().getParent().getChildren().size){
						textButton.getStage().setKeyboardFocus(textButton.getStage().getKeyboardFocus().getParent().getChildren().get(index));
					}else
						((TextField) textButton.getStage().getKeyboardFocus()).next(false);
				}else
					((TextField) textButton.getStage().getKeyboardFocus()).next(false);
			}
		});
		return textButton;
	}
	/**
	 * Built like a letter key, but it types nothing and only clears the field and moves focus
	 * backwards.
	 */
	public TextButton createDeleteButton(Texture texture) {
		NinePatchDrawable patchKey = new NinePatchDrawable(new NinePatch(texture));
		NinePatchDrawable patchKeyDown = new NinePatchDrawable(new NinePatch(texture));
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.up = patchKey;
		style.down = patchKeyDown;
		style.font = font;
		final TextButton textButton = new TextButton("", style);
		textButton.getStyle().fontColor = Color.BLACK;
		textButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {

				((TextField) textButton.getStage().getKeyboardFocus()).setText("");

				// move focus back to the last enabled field before the focused one
				int p=0;
				// Finds the focused field's index p among its siblings in the same way as the
				// letter key does.
				while((textButton.getStage().getKeyboardFocus().getParent().getChildren().get(p)!= textButton.getStage().getKeyboardFocus())&&(p<textButton.getStage().getKeyboardFocus().getParent().getChildren().size))
					p++;
				// When the focused field is the first child, there is nothing before it, so only
				// the clear happens.
				if(p!=0){
					int target=0;
					// Keeps the highest enabled index below p; for example, with A, B (disabled),
					// C, D (focused), p is 3 and target ends at 2, so C gets focus.
					for (int i = 0; i < p; i++) {
						if(!((TextField) textButton.getStage().getKeyboardFocus().getParent().getChildren().get(i)).isDisabled())
							target=i;
					}
					if(target>0){
						textButton.getStage().setKeyboardFocus(textButton.getStage().getKeyboardFocus().getParent().getChildren().get(target));
					}
					// A target of 0 means either child 0 is the last enabled one or no earlier
					// child is enabled, so this checks child 0 itself, and if every earlier field
					// is disabled the focus stays where it is.
					if(target==0 && !((TextField) textButton.getStage().getKeyboardFocus().getParent().getChildren().get(target)).isDisabled()){
						textButton.getStage().setKeyboardFocus(textButton.getStage().getKeyboardFocus().getParent().getChildren().get(target));
					}
				}
			}
		});
		return textButton;
	}
}
