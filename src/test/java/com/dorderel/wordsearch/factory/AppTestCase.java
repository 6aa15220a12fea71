package com.dorderel.wordsearch.factory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Clears the app's singletons between tests and walks the app the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/** The game types' buttons and puzzle files, for types 1 to 4. */
	static final int[] TYPE_BUTTONS = { R.id.normal1, R.id.normal2, R.id.normal3, R.id.normal4 };
	static final String[] PUZZLE_FILES = { "NormalList.csv", "DigramList.csv", "StartsList.csv", "EndsList.csv" };

	@Before
	public void resetApp() {
		RefrenceWrapper.refrenceWrapper = null;
		NormalList.NORMAL_LIST = null;
		DiagramList.DIAGRAM_LIST = null;
		StartList.START_LIST = null;
		EndList.END_LIST = null;
		Games.Leaderboards.submittedScores.clear();
		// The host plays media only once told of it; the game's tick-tock loop lasts a whole game.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks the view and starts the activity that the click started, checking its class. */
	static <T extends Activity> T clickThrough(Activity from, int viewId, Class<T> next) {
		from.findViewById(viewId).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(next.getName(), intent.getComponent().getClassName());
		return start(next, intent);
	}

	static HomeScreen home() {
		return start(HomeScreen.class, null);
	}

	/** Home, Play, then the game type's button (1 to 4). */
	static GameScreen newGame(int type) {
		TypeSelectionScreen types = clickThrough(home(), R.id.playLayout, TypeSelectionScreen.class);
		return clickThrough(types, TYPE_BUTTONS[type - 1], GameScreen.class);
	}

	static SoundPool soundPool() {
		return RefrenceWrapper.refrenceWrapper.getSoundManager().soundPool;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The lines of a puzzle file in the app's assets. */
	static List<String> lines(String file) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getAssets().open(file)));
		List<String> lines = new ArrayList<String>();
		for (String line; (line = in.readLine()) != null;)
			lines.add(line);
		return lines;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The sum of the values that the game shows in the given cells. */
	static long cellValues(GameScreen game, int[] cells) {
		View grid = game.findViewById(R.id.mainGridLayout);
		long sum = 0;
		for (int c : cells)
			sum += Integer.parseInt(((TextView) grid.findViewWithTag("side" + c / 4 + c % 4)).getText().toString());
		return sum;
	}

	/** Drags a finger over the given cells (row * 4 + column) of the game's grid and lifts it. */
	static void drag(GameScreen game, int... cells) {
		LinearLayout grid = (LinearLayout) game.findViewById(R.id.mainGridLayout);
		long now = SystemClock.uptimeMillis();
		for (int k = 0; k <= cells.length; k++) {
			int c = cells[Math.min(k, cells.length - 1)];
			View cell = grid.findViewWithTag("text" + c / 4 + c % 4);
			int[] at = new int[2];
			cell.getLocationOnScreen(at);
			int action = k == 0 ? MotionEvent.ACTION_DOWN
					: k == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			game.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
					at[0] + cell.getWidth() / 2f, at[1] + cell.getHeight() / 2f, 0));
		}
		idle();
	}

	/** The cells, in order, that spell the word through touching cells, each used once; or null. */
	static int[] trace(String[] grid, String word) {
		for (int c = 0; c < 16; c++) {
			List<Integer> path = trace(grid, word, c, new ArrayList<Integer>());
			if (path != null) {
				int[] cells = new int[path.size()];
				for (int i = 0; i < cells.length; i++)
					cells[i] = path.get(i);
				return cells;
			}
		}
		return null;
	}

	private static List<Integer> trace(String[] grid, String rest, int cell, List<Integer> path) {
		if (path.contains(cell) || !rest.toUpperCase().startsWith(grid[cell]))
			return null;
		path.add(cell);
		rest = rest.substring(grid[cell].length());
		if (rest.isEmpty())
			return path;
		for (int n = 0; n < 16; n++) {
			if (Math.abs(n / 4 - cell / 4) <= 1 && Math.abs(n % 4 - cell % 4) <= 1) {
				List<Integer> found = trace(grid, rest, n, new ArrayList<Integer>(path));
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
