/*
 * Keeps one shared holder for the game's sound manager, screen-size table, font, game handler and
 * found words, and reads and writes string records in the app's private preferences. The first
 * getRefrenceWrapper call builds the instance and registers the sounds; each getter after that
 * creates its object on first use and returns the same one on every later call. The wordString
 * vector is public, so other classes fill and read it directly.
 */
package com.dorderel.wordsearch.factory;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import java.util.Vector;

public class RefrenceWrapper {
	private SoundManager soundManager;
	public Vector<String> wordString = new Vector<String>();

	private ScreenSizeClass screenSize = null;
	private Typeface typeface = null;
	private GameHandler gameHandler = null;
	public static RefrenceWrapper refrenceWrapper;

	/**
	 * Sets up the shared sound manager and registers the game's sounds. The
	 * single instance is obtained through getRefrenceWrapper.
	 */

	public RefrenceWrapper(Activity activity) {
		// Called for its side effect: it assigns soundManager, so the calls below never see a null
		// field.
		getSoundManager();
		soundManager.initSounds(activity);
		soundManager.addSound(MyConstants.SOUND_WORD_MADE, R.raw.word_made);
		soundManager.addSound(MyConstants.SOUND_WORD_NOT_MADE, R.raw.word_not_made);
		soundManager.addSound(MyConstants.SOUND_TICK_TACK, R.raw.tick_tock);
		soundManager.addSound(MyConstants.SOUND_CHARACTER_TOUCH, R.raw.character_touch);
		soundManager.addSound(MyConstants.SOUND_BUTTON_TOUCH, R.raw.dots_click);
	}

	/**
	 * The activity is used only on the first call; later calls return the existing instance and
	 * ignore the argument.
	 */
	public static RefrenceWrapper getRefrenceWrapper(Activity activity) {
		if (refrenceWrapper == null) {
			refrenceWrapper = new RefrenceWrapper(activity);
		}
		return refrenceWrapper;
	}

	public SoundManager getSoundManager() {
		if (soundManager == null)
			soundManager = new SoundManager();
		return soundManager;
	}

	public ScreenSizeClass getScreendisplay(Activity activity) {
		if (screenSize == null)
			screenSize = new ScreenSizeClass(refrenceWrapper, activity);
		return screenSize;
	}

	/**
	 * The font is loaded from the first context given and cached, so later contexts do not reload
	 * it.
	 */
	public Typeface getTypeface(Context ctx) {
		if (typeface == null) {
			typeface = Typeface.createFromAsset(ctx.getAssets(),
					"fonts/helveticaneueltw1gmdcn.ttf");
		}
		return typeface;
	}

	public GameHandler getGameHandler() {
		if (gameHandler == null) {
			gameHandler = new GameHandler(this);
		}
		return gameHandler;
	}
	
	/**
	 * Records live in a preferences file named after the package; a missing key gives null.
	 */
	public String getRecordStore (Activity activity, String key){
		
		SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		return prefs.getString(key, null);
		
	}
	
	/**
	 * commit writes synchronously, so a getRecordStore call right after sees the new value.
	 */
	public void addRecordStore(Activity activity, String key, String value) {
		
		SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
}
