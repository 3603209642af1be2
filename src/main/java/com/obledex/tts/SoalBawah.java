/*
 * Actor that draws one string in white, wrapped and centred in its width and vertically centred in
 * its height, using the size20.ttf font from the AssetManager. setString picks a scale that fits
 * the height, and draw reuses that scale every frame.
 */
package com.obledex.tts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class SoalBawah extends Actor{

	AssetManager manager;
	Texture text;
	String string = "";
	BitmapFont font;
	GlyphLayout gll;
	
	float wd = Gdx.graphics.getWidth();
	float hg = Gdx.graphics.getHeight();
	
	public SoalBawah(AssetManager manager){
		this.manager = manager;
		this.text = manager.get("box.png", Texture.class);
		this.font = manager.get("size20.ttf", BitmapFont.class);
		
		this.gll = new GlyphLayout();
		gll.setText(font, string, Color.WHITE, this.getWidth(), Align.center, true);
		
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		gll.setText(font, string, Color.WHITE, this.getWidth(), Align.center, true);
		// BitmapFont draws downward from y, so y is the actor's middle plus half the text height.
		font.draw(batch, gll, getX(), getY()+getHeight()/2+gll.height/2);
		super.draw(batch, parentAlpha);
	}
	
	public void setString(String string){
		this.string = string;
		
		// shrink the font until the text fits the actor's height
		font.getData().setScale(2);
		gll.setText(font, this.string, Color.WHITE, this.getWidth(), Align.center, true);
		int i=1;
		
		// From scale 2 the loop steps down 0.1 at a time (1.9, 1.8, ...) until the wrapped text is
		// no taller than the height minus 2. The scale sits on the font data, which every other
		// user of size20.ttf shares.
		while(gll.height > this.getHeight()-2){		
			font.getData().setScale(2-i*0.1f);
			gll.setText(font, this.string, Color.WHITE, this.getWidth(), Align.center, true);
			i++;
		}
		System.out.println(getVirtualHeight(gll.height));
	}
	
	/**
	 * With hg 1600, 100 screen pixels map to 50 on the 800-high scale.
	 */
	public float getVirtualHeight(float h){
		return (h/hg)*800;
	}
	
	public float getActualHeight(float h){
		return (h/800)*hg;
	}
	
	public String getString(){
		return this.string;
	}
}
