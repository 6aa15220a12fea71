package com.dorderel.wordsearch.factory;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Loads the game's short sounds into a SoundPool and plays them by the index they were added
 * under (see MyConstants).
 */
public class SoundManager {

	SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private Context context;

	public void initSounds(Context context) {
		this.context = context.getApplicationContext();
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundPoolMap = new HashMap<Integer, Integer>();
	}

	public void addSound(int index, int soundId) {
		soundPoolMap.put(index, soundPool.load(context, soundId, 1));
	}

	public void playSound(int index) {
		soundPool.play(soundPoolMap.get(index), 1f, 1f, 1, 0, 1f);
	}
}
