/*
 * Plays GameScreen under Robolectric the way a user would: opening each type's next puzzle, sizing
 * cells at a phone density, dragging words, running the countdown to its end, the back-key exit
 * overlay and the hold while the screen is locked. Tests read the current puzzle and score from
 * the RefrenceWrapper singleton that AppTestCase clears before each test, and find word paths with
 * its trace helper. Clock checks let real time pass in 50 ms sleeps and idle the main looper after
 * each, so the game's ticks get run.
 */
package com.dorderel.wordsearch.factory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class GameScreenTest extends AppTestCase {

	/**
	 * Puzzle-index preference keys for types 1 to 4, in TYPE_BUTTONS order, so type n reads entry
	 * n - 1.
	 */
	private static final String[] INDEX_KEYS = { "normal_puzzle", "twogrid_puzzle", "start_puzzle", "end_puzzle" };

	/** Lets the game's clock tick until the condition holds, for three seconds at most. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 60 rounds of 50 ms, about three seconds; on timeout it just returns, so callers
		// assert the condition themselves.
		for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	/**
	 * Asserting after the wait turns a timeout into a failure that shows the expected and the
	 * actual timer text.
	 */
	private static void waitForTimer(GameScreen game, String expected) throws InterruptedException {
		waitFor(() -> text(game, R.id.topTextViewTimer).equals(expected));
		assertEquals(expected, text(game, R.id.topTextViewTimer));
	}

	@Test
	public void eachTypeOpensItsNextPuzzleWithTheCellsShown() throws Exception {
		for (int type = 1; type <= 4; type++) {
			GameScreen game = newGame(type);
			assertEquals("1", game.getSharedPreferences(game.getPackageName(), 0).getString(INDEX_KEYS[type - 1], null));
			Game expected = Puzzle_Separator.returnGame(lines(PUZZLE_FILES[type - 1]).get(1));
			LinearLayout grid = (LinearLayout) game.findViewById(R.id.mainGridLayout);
			for (int c = 0; c < 16; c++) {
				TextView cell = (TextView) grid.findViewWithTag("text" + c / 4 + c % 4);
				assertEquals(expected.grid[c], cell.getText().toString());
				String value = ((TextView) grid.findViewWithTag("side" + c / 4 + c % 4)).getText().toString();
				// Each value must be one digit: 3 to 7, or 9.
				assertTrue(value.matches("[3-79]"));
			}
		}
	}

	/**
	 * A 360 by 640 dp screen at xhdpi, two pixels per dp, so sizes are checked at a phone's scale.
	 */
	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void atAPhonesDensityEachCellsLetterAndValueFitTheCell() {
		GameScreen game = newGame(1);
		View grid = game.findViewById(R.id.mainGridLayout);
		for (int c = 0; c < 16; c++) {
			int height = grid.findViewWithTag("block" + c / 4 + c % 4).getHeight();
			assertTrue(height > 0);
			// Text size and height are both in pixels, so the comparison needs no conversion.
			assertTrue(((TextView) grid.findViewWithTag("text" + c / 4 + c % 4)).getTextSize() < height);
			assertTrue(((TextView) grid.findViewWithTag("side" + c / 4 + c % 4)).getTextSize() < height);
		}
	}

	@Test
	public void draggingAListedWordFindsItOnce() {
		GameScreen game = newGame(1);
		Game puzzle = RefrenceWrapper.refrenceWrapper.getGameHandler().currentGridGame;
		int[] cells = trace(puzzle.grid, puzzle.words[0]);
		// The expected score is the sum of the values shown under the traced cells; a word over
		// cells valued 3, 5 and 9 scores 17.
		long score = cellValues(game, cells);

		drag(game, cells);
		LinearLayout found = (LinearLayout) game.findViewById(R.id.insertedRowOne);
		assertEquals(1, found.getChildCount());
		assertEquals(puzzle.words[0], ((TextView) found.getChildAt(0)).getText().toString());
		assertEquals("1/300", text(game, R.id.topTextViewWordFound));
		assertEquals(score, RefrenceWrapper.refrenceWrapper.getGameHandler().getGame_score());
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.word_made));
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.character_touch));
		assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.word_not_made));

		// Dragging the same word again is refused: one stored word, nothing in the second row, the
		// score unchanged and the failure sound played.
		drag(game, cells);
		assertEquals(1, RefrenceWrapper.refrenceWrapper.wordString.size());
		assertEquals(0, ((LinearLayout) game.findViewById(R.id.insertedRowTwo)).getChildCount());
		assertEquals(score, RefrenceWrapper.refrenceWrapper.getGameHandler().getGame_score());
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.word_not_made));

		// Clearing the played sounds means the next check sees only what the short drag plays.
		shadowOf(soundPool()).clearPlayed();
		// The word's first two cells alone are not accepted as a word, and the in-progress letters
		// in wordLayout are cleared when the finger lifts.
		drag(game, cells[0], cells[1]);
		assertEquals("1/300", text(game, R.id.topTextViewWordFound));
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.word_not_made));
		assertEquals(0, ((LinearLayout) game.findViewById(R.id.wordLayout)).getChildCount());
	}

	@Test
	public void countdownTextTurnsRedInTheLastMinuteAndItsEndOpensTheResults() throws Exception {
		GameScreen game = newGame(1);
		waitForTimer(game, "09:60");
		// Writing min and sec moves the clock on; each pair is checked against the text its next
		// tick shows, so 3 and 6 show "03:05" and 1 and 1 show "00:60".
		game.min = 3;
		game.sec = 6;
		waitForTimer(game, "03:05");
		game.min = 1;
		game.sec = 1;
		waitForTimer(game, "00:60");
		// At "00:60" the game is in its last minute and the timer text is red.
		assertEquals(Color.RED, ((TextView) game.findViewById(R.id.topTextViewTimer)).getCurrentTextColor());
		// Zero minutes and one second let the next tick end the game, which finishes the screen
		// and starts ResultScreen.
		game.min = 0;
		game.sec = 1;
		waitFor(game::isFinishing);
		assertTrue(game.isFinishing());
		assertEquals(ResultScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backShowsTheExitOverlayThatPausesTheGame() throws Exception {
		GameScreen game = newGame(2);
		waitForTimer(game, "09:60");
		// While the overlay shows, dragging a listed word finds nothing and the timer stays at
		// "09:60" across 1.2 seconds.
		game.onBackPressed();
		View overlay = game.findViewById(R.id.gameExitLayout);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		Game puzzle = RefrenceWrapper.refrenceWrapper.getGameHandler().currentGridGame;
		drag(game, trace(puzzle.grid, puzzle.words[0]));
		assertEquals("0/300", text(game, R.id.topTextViewWordFound));
		Thread.sleep(1200);
		idle();
		assertEquals("09:60", text(game, R.id.topTextViewTimer));

		game.onBackPressed();
		assertNotEquals(View.VISIBLE, overlay.getVisibility());
		waitForTimer(game, "09:59");

		game.onBackPressed();
		long now = SystemClock.uptimeMillis();
		// The exit buttons get a raw ACTION_DOWN at (1, 1) rather than a click; noExit closes the
		// overlay and the clock goes on.
		game.findViewById(R.id.noExit).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertNotEquals(View.VISIBLE, overlay.getVisibility());
		waitForTimer(game, "09:58");

		game.onBackPressed();
		game.findViewById(R.id.yesExit).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(game.isFinishing());
	}

	@Test
	public void lockedScreenHoldsTheTimerUntilUnlocked() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Restricted input mode makes the keyguard report a locked screen.
		shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setInRestrictedInputMode(true);
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Every MediaPlayer created from here on is collected, so all of them can be made strict
		// later.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		TypeSelectionScreen types = clickThrough(home(), R.id.playLayout, TypeSelectionScreen.class);
		types.findViewById(TYPE_BUTTONS[2]).performClick();
		// Built by hand rather than with clickThrough so the controller stays at hand for pause
		// and resume.
		ActivityController<GameScreen> screen = Robolectric.buildActivity(GameScreen.class, shadowOf(types).getNextStartedActivity()).setup();
		GameScreen game = screen.get();
		Thread.sleep(1200);
		idle();
		assertEquals("10:00", text(game, R.id.topTextViewTimer));
		// ACTION_USER_PRESENT is the unlock broadcast; only after it does the clock start.
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		waitForTimer(game, "09:60");

		// Paused, then resumed behind the lock, the game still takes back.
		screen.pause().resume();
		// As on a device, a player called once released throws.
		players.forEach(p -> p.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
		// Back must still open the overlay after pause and resume without calling a player already
		// released, or the strict shadows fail.
		game.onBackPressed();
		assertEquals(View.VISIBLE, game.findViewById(R.id.gameExitLayout).getVisibility());
	}
}
