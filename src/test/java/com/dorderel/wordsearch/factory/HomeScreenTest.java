/*
 * Drives HomeScreen and the screens it opens: the opening animations and banner, the back-key exit
 * panel, the store review link, leaderboard sign-in and score submission, help, settings and
 * game-type selection. Tests share the static StoreType flags, the recorded leaderboard
 * submissions that AppTestCase clears, and shared preferences, so the test that changes the static
 * flags puts them back itself.
 */
package com.dorderel.wordsearch.factory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.adbridge.adsdk.adaptorImpl.BridgeBannerView;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class HomeScreenTest extends AppTestCase {

	/**
	 * Sends only a key down; the tests expect each one to toggle the exit panel or close the
	 * sign-in bar.
	 */
	private static void back(HomeScreen home) {
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static int visibility(HomeScreen home, int id) {
		return home.findViewById(id).getVisibility();
	}

	@Test
	public void opensWithTitleButtonsSlidingInAndBanner() {
		// After create() alone the Play button already animates and Help does not; Help, Settings
		// and the leaderboard button animate only after resume and two seconds of looper time.
		ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).create();
		HomeScreen home = controller.get();
		assertEquals("WordSearch Factory", text(home, R.id.topTextView));
		assertNotNull(home.findViewById(R.id.playLayout).getAnimation());
		assertNull(home.findViewById(R.id.helpLayout).getAnimation());

		controller.start().resume().visible();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		for (int id : new int[] { R.id.leaderboardLayout, R.id.settingLayout, R.id.helpLayout })
			assertNotNull(home.findViewById(id).getAnimation());
		// The first child of adLayout must be the ad banner.
		assertTrue(((android.view.ViewGroup) home.findViewById(R.id.adLayout)).getChildAt(0) instanceof BridgeBannerView);
	}

	@Test
	public void backOpensAndClosesTheExitPanel() {
		HomeScreen home = home();
		back(home);
		assertEquals(View.VISIBLE, visibility(home, R.id.exitLayout));
		// While the panel shows, the menu buttons stop taking clicks; closing it restores them.
		assertFalse(home.findViewById(R.id.playLayout).isClickable());
		back(home);
		assertEquals(View.GONE, visibility(home, R.id.exitLayout));
		assertTrue(home.findViewById(R.id.playLayout).isClickable());

		back(home);
		// The No button closes the panel just as back does.
		home.findViewById(R.id.noLayout).performClick();
		assertEquals(View.GONE, visibility(home, R.id.exitLayout));
		assertTrue(home.findViewById(R.id.settingLayout).isClickable());
		back(home);
		assertEquals(View.VISIBLE, visibility(home, R.id.exitLayout));

		home.findViewById(R.id.reviewLayout).performClick();
		Intent review = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		// Both store flags are false here, so the review link is the Play store page of the app's
		// package.
		assertEquals("https://play.google.com/store/apps/details?id=com.dorderel.wordsearch.factory",
				review.getDataString());
		assertFalse(home.isFinishing());
		// Reviewing leaves the screen open; only Yes finishes it.
		home.findViewById(R.id.yesLayout).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void reviewLinkFollowsTheStore() {
		// The flags are static and outlive the test, so finally puts both back to false; with both
		// set, the SAMSUNG short link is returned rather than the AMAZON one.
		try {
			StoreType.AMAZON = true;
			assertTrue(ReviewHandler.getReviewURL().startsWith("http://www.amazon.com/"));
			StoreType.SAMSUNG = true;
			assertEquals("http://goo.gl/Cq7H2O", ReviewHandler.getReviewURL());
		} finally {
			StoreType.AMAZON = false;
			StoreType.SAMSUNG = false;
		}
	}

	@Test
	public void leaderboardAsksForSignInThenSubmitsTheHighScore() {
		HomeScreen home = home();
		home.findViewById(R.id.leaderboardLayout).performClick();
		assertEquals(View.VISIBLE, visibility(home, R.id.sign_in_bar));
		// The sign-in bar blocks the menu as the exit panel does, and back closes the bar without
		// opening the panel.
		assertFalse(home.findViewById(R.id.helpLayout).isClickable());
		back(home);
		assertEquals(View.GONE, visibility(home, R.id.sign_in_bar));
		assertEquals(View.GONE, visibility(home, R.id.exitLayout));
		assertTrue(home.findViewById(R.id.helpLayout).isClickable());

		home.findViewById(R.id.leaderboardLayout).performClick();
		home.findViewById(R.id.sign_in_button).performClick();
		// Idling lets the sign-in finish before isSignedIn is checked.
		idle();
		assertTrue(home.isSignedIn());
		assertEquals(View.GONE, visibility(home, R.id.sign_in_bar));
		assertTrue(home.findViewById(R.id.helpLayout).isClickable());

		// Signed in but with no stored high score, a tap submits nothing and opens no leaderboard.
		home.findViewById(R.id.leaderboardLayout).performClick();
		assertNull(shadowOf(home).getNextStartedActivityForResult());
		assertTrue(Games.Leaderboards.submittedScores.isEmpty());

		// HomeScreen reads the high score from the file ResultScreen writes with getPreferences,
		// which is named after the activity class, "ResultScreen".
		SharedPreferences results = home.getSharedPreferences("ResultScreen", 0);
		results.edit().putInt(MyConstants.SF_HIGH_SCORE_VALUE, 42).commit();
		home.findViewById(R.id.leaderboardLayout).performClick();
		assertEquals(Long.valueOf(42), Games.Leaderboards.submittedScores.get(MyConstants.LEDERBOARD_ID));
		ShadowActivity.IntentForResult board = shadowOf(home).getNextStartedActivityForResult();
		// The leaderboard is started for a result with request code 9002 and the board's id as the
		// leaderboardId extra.
		assertEquals(9002, board.requestCode);
		assertEquals(MyConstants.LEDERBOARD_ID, board.intent.getStringExtra("leaderboardId"));
	}

	@Test
	public void helpShowsHowToPlayAndBackReturns() {
		HelpScreen help = clickThrough(home(), R.id.helpLayout, HelpScreen.class);
		TextView text = (TextView) help.findViewById(R.id.helpText);
		assertTrue(text.getText().toString().startsWith("Drag your finger"));
		help.onBackPressed();
		assertTrue(help.isFinishing());
	}

	@Test
	public void settingsToggleTheStoredSoundAndShareTheApp() {
		GameSetting settings = clickThrough(home(), R.id.settingLayout, GameSetting.class);
		SharedPreferences prefs = settings.getSharedPreferences(settings.getPackageName(), 0);
		TextView soundText = (TextView) settings.findViewById(R.id.settingSoundText);
		// Fresh preferences give sound on and promotions off.
		assertEquals("Sound On", soundText.getText().toString());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.settingSoundOn).getVisibility());
		assertEquals("Promotions Off", text(settings, R.id.promoText));

		shadowOf(soundPool()).clearPlayed();
		settings.findViewById(R.id.soundLayout).performClick();
		// The click sound still plays on the tap that turns sound off.
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.dots_click));
		// The default of true means only a stored false passes; the later check uses a default of
		// false the other way round.
		assertFalse(prefs.getBoolean(MyConstants.SF_SOUND_STATUS, true));
		assertEquals("Sound Off", soundText.getText().toString());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.settingSoundOff).getVisibility());
		assertEquals(View.INVISIBLE, settings.findViewById(R.id.settingSoundOn).getVisibility());

		shadowOf(soundPool()).clearPlayed();
		settings.findViewById(R.id.shareLayout).performClick();
		// Sharing plays no click sound and sends plain text holding the store link.
		assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.dots_click));
		Intent share = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details"));

		settings.findViewById(R.id.soundLayout).performClick();
		assertTrue(prefs.getBoolean(MyConstants.SF_SOUND_STATUS, false));
		assertEquals("Sound On", soundText.getText().toString());
	}

	@Test
	public void gameTypeTapSetsTheTypeAndOpensTheGame() {
		TypeSelectionScreen types = clickThrough(home(), R.id.playLayout, TypeSelectionScreen.class);
		assertNotNull(types.findViewById(R.id.normal1).getAnimation());
		for (int type = 1; type <= 4; type++) {
			// Each tap sets the shared handler's game type and starts GameScreen;
			// getNextStartedActivity removes each intent it returns, so every round sees its own.
			types.findViewById(TYPE_BUTTONS[type - 1]).performClick();
			assertEquals(type, RefrenceWrapper.refrenceWrapper.getGameHandler().CURRENT_GAME_TYPE);
			assertEquals(GameScreen.class.getName(),
					shadowOf(types).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
