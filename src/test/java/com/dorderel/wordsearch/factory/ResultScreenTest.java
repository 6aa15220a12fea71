/*
 * Plays a game to its end and checks ResultScreen: the score and stored high score, the grid and
 * word lists shown, playing again, the submit popup, and opening a word's meaning. Most tests
 * reach the results through findFirstWordAndFinish, which finds one word and ends the game at once
 * instead of waiting for the clock; the high score lives in ResultScreen's own getPreferences
 * file.
 */
package com.dorderel.wordsearch.factory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import org.junit.Test;

public class ResultScreenTest extends AppTestCase {

	private static GameHandler handler() {
		return RefrenceWrapper.refrenceWrapper.getGameHandler();
	}

	/** Finds the puzzle's first word, lets the game end and opens the results it starts. */
	private static ResultScreen findFirstWordAndFinish(GameScreen game) {
		// Calling gameFinish directly skips the ten-minute countdown; the results screen is then
		// built from the intent the game started.
		Game puzzle = handler().currentGridGame;
		drag(game, trace(puzzle.grid, puzzle.words[0]));
		game.gameFinish();
		return start(ResultScreen.class, shadowOf(game).getNextStartedActivity());
	}

	private static int highScore(ResultScreen results) {
		return results.getPreferences(0).getInt(MyConstants.SF_HIGH_SCORE_VALUE, 0);
	}

	/**
	 * Clicks a row with a freshly made row view, passing the position as both position and id.
	 */
	private static void clickItem(ResultScreen results, int listId, int position) {
		ListView list = (ListView) results.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void anEndedGameShowsItsScoreGridAndWords() {
		GameScreen game = newGame(3);
		Game puzzle = handler().currentGridGame;
		ResultScreen results = findFirstWordAndFinish(game);
		long score = Long.parseLong(text(results, R.id.scoreTextView));
		assertTrue(score > 0);
		// This is the first finished game, so its score becomes the high score.
		assertEquals(score, highScore(results));
		assertEquals("1 out of 300", text(results, R.id.resultWordsTextView));
		View grid = results.findViewById(R.id.mainLayout);
		for (int c = 0; c < 16; c++)
			assertEquals(puzzle.grid[c], ((TextView) grid.findViewWithTag("text" + c / 4 + c % 4)).getText().toString());
		ListView all = (ListView) results.findViewById(R.id.listLayout);
		assertEquals(puzzle.words.length, all.getAdapter().getCount());
		// The list of all words shows them upper-cased, while the found list keeps each word as
		// stored.
		assertEquals(puzzle.words[1].toUpperCase(), all.getAdapter().getItem(1));
		ListView found = (ListView) results.findViewById(R.id.resultsLayoutSubmit);
		assertEquals(1, found.getAdapter().getCount());
		assertEquals(puzzle.words[0], found.getAdapter().getItem(0));
		assertEquals(View.VISIBLE, results.findViewById(R.id.resultPopup).getVisibility());
		// The submit popup is open and blocks the Play button until it is dismissed.
		assertFalse(results.findViewById(R.id.playLayout).isClickable());
	}

	@Test
	public void playAgainShowsTheNextGamesOwnScoreAndTheHigherScoreIsKept() {
		GameScreen first = newGame(4);
		ResultScreen results = findFirstWordAndFinish(first);
		// A higher stored high score survives the next game; a lower one, 1, is replaced by the
		// third game's score.
		results.getPreferences(0).edit().putInt(MyConstants.SF_HIGH_SCORE_VALUE, 100000).commit();
		results = findFirstWordAndFinish(clickPlayAgain(results));
		assertEquals(100000, highScore(results));

		results.getPreferences(0).edit().putInt(MyConstants.SF_HIGH_SCORE_VALUE, 1).commit();
		GameScreen third = clickPlayAgain(results);
		// This is the third game of type 4 since the reset, so its index is "3".
		assertEquals("3", third.getSharedPreferences(third.getPackageName(), 0).getString("end_puzzle", null));
		Game puzzle = handler().currentGridGame;
		results = findFirstWordAndFinish(third);
		long score = Long.parseLong(text(results, R.id.scoreTextView));
		// The shown score covers only this game's first word, the sum of its cells' values, and is
		// not added to earlier games.
		assertEquals(cellValues(third, trace(puzzle.grid, puzzle.words[0])), score);
		assertEquals(score, highScore(results));
	}

	private static GameScreen clickPlayAgain(ResultScreen results) {
		// The popup must be dismissed with No before Play takes clicks, and leaving finishes the
		// results screen.
		results.findViewById(R.id.noSubmit).performClick();
		GameScreen next = clickThrough(results, R.id.playLayout, GameScreen.class);
		assertTrue(results.isFinishing());
		return next;
	}

	@Test
	public void submitPopupYesSignsInAndSubmitsTheHighScoreNoJustCloses() {
		ResultScreen results = findFirstWordAndFinish(newGame(1));
		// Yes signs in, submits the stored high score, closes the popup and frees the Play button.
		results.findViewById(R.id.yesSubmit).performClick();
		idle();
		assertTrue(results.isSignedIn());
		assertEquals(Long.valueOf(highScore(results)), Games.Leaderboards.submittedScores.get(MyConstants.LEDERBOARD_ID));
		assertNotEquals(View.VISIBLE, results.findViewById(R.id.resultPopup).getVisibility());
		assertTrue(results.findViewById(R.id.playLayout).isClickable());

		Games.Leaderboards.submittedScores.clear();
		// Opened with no intent; No closes the popup without signing in or submitting anything.
		ResultScreen again = start(ResultScreen.class, null);
		again.findViewById(R.id.noSubmit).performClick();
		assertFalse(again.isSignedIn());
		assertTrue(Games.Leaderboards.submittedScores.isEmpty());
		assertNotEquals(View.VISIBLE, again.findViewById(R.id.resultPopup).getVisibility());
	}

	@Test
	public void tappingAWordOpensItsMeaningOnlyWithANetwork() {
		GameScreen game = newGame(2);
		Game puzzle = handler().currentGridGame;
		ResultScreen results = findFirstWordAndFinish(game);
		String word = puzzle.words[1].toUpperCase();
		// Row 1 of all words sends the upper-cased word under WORD to the meaning screen, which
		// loads a dictionary page for it.
		clickItem(results, R.id.listLayout, 1);
		Intent meaning = shadowOf(results).getNextStartedActivity();
		assertEquals(word, meaning.getStringExtra("WORD"));
		WebviewScreen web = start(WebviewScreen.class, meaning);
		WebView view = (WebView) web.findViewById(R.id.webView1);
		assertEquals("https://www.wordnik.com/words/" + word, shadowOf(view).getLastLoadedUrl());
		// At 40% progress the title reads "Loading..."; at 100 it names the word.
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
		assertEquals("Loading...", web.getTitle().toString());
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
		assertEquals("Meaning of word: " + word, web.getTitle().toString());
		// A failed load turns the page background white.
		shadowOf(view).getWebViewClient().onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "no network", view.getUrl());
		assertEquals(Color.WHITE, shadowOf(view).getBackgroundColor());

		// A found word's row sends the word as found.
		clickItem(results, R.id.resultsLayoutSubmit, 0);
		assertEquals(puzzle.words[0], shadowOf(results).getNextStartedActivity().getStringExtra("WORD"));

		// With the default network inactive, taps on either list start nothing.
		shadowOf((ConnectivityManager) results.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		clickItem(results, R.id.listLayout, 0);
		clickItem(results, R.id.resultsLayoutSubmit, 0);
		assertNull(shadowOf(results).getNextStartedActivity());
	}
}
