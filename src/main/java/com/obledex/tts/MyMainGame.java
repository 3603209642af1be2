/*
 * Starts the game: on the first run it seeds stored progress for every category, then opens
 * SplashScreen. Each category has its own Preferences file. The names in each StringStatik list
 * serve as keys whose values LevelScreen and Menang read and raise.
 */
package com.obledex.tts;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;

public class MyMainGame extends Game{
	Stage stage;
	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void pause() {
		super.pause();
		
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void setScreen(Screen screen) {
		super.setScreen(screen);
	}

	@Override
	public Screen getScreen() {
		return super.getScreen();
	}

	@Override
	public void create() {		
		
		ArrayList<String> menuNya = new ArrayList<String>();
		menuNya.add("UMUM");
		menuNya.add("PIO");
		menuNya.add("SOSIAL");
		menuNya.add("DIAGNOSTIK");
		menuNya.add("KLINIS");
		menuNya.add("PENDIDIKAN");
		menuNya.add("PERKEMBANGAN");
		menuNya.add("PSIKOMETRI");
		ArrayList<Preferences> pref = new ArrayList<Preferences>();
		ArrayList<StringStatik> st = new ArrayList<StringStatik>();
		
		for(int i=0;i<menuNya.size();i++)
		{
			pref.add(Gdx.app.getPreferences(menuNya.get(i)));
		}
		
		for( int i=0;i<menuNya.size();i++)
		{
			st.add(new StringStatik(menuNya.get(i)));
		}
		// Unlock only the first level of every sub menu the first time a menu is seen
		for(int i=0;i<menuNya.size();i++)
		{
			// A file is seeded only when it lacks its first key, so a file that already has that
			// key keeps all its stored values.
			if(!pref.get(i).contains(st.get(i).str.get(0)))
			{
					for(int j=0;j<st.get(i).str.size();j++)
					{
						pref.get(i).putInteger(st.get(i).str.get(j),1);
						
					}
					// Flushing once per file writes all of its keys together.
					pref.get(i).flush();
			}
		}
		
		setScreen(new SplashScreen(this));
		
	}

	@Override
	public void render() {
		super.render();
	}
}
