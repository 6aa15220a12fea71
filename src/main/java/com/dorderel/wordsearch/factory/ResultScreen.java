/*
 * Shows the end-of-round screen: the final score, the found-word count out of 300, the 4x4 letter
 * grid, every word in the puzzle and the words the player found. onCreate fills the header texts,
 * then saveScore stores the high score and resets the live score, showPopup asks whether to
 * submit, and setGame fills the grid and both word lists. Answering yes starts a games sign-in;
 * onSignInSucceeded then submits the stored high score to the leaderboard. Tapping a listed word
 * opens WebviewScreen with that word, but only when checkNetwork finds a connected network.
 */
package com.dorderel.wordsearch.factory;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.Vector;

public class ResultScreen extends BaseGameActivity {

	private RefrenceWrapper refrenceWrapper;
	/**
	 * Set when the player chooses to submit, and read once sign-in finishes.
	 */
	private boolean submitOnSignIn = false;
	View.OnClickListener submitListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.yesSubmit) {
				// Sign-in answers later; onSignInSucceeded submits the score then.
				submitOnSignIn = true;
				beginUserInitiatedSignIn();
			}

			// Both the yes and no buttons reach this point, so either answer closes the popup and
			// lets the play area take taps again.
			findViewById(R.id.playLayout).setClickable(true);
			findViewById(R.id.resultPopup).setVisibility(View.INVISIBLE);
		}
	};

	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			TextView txt = (TextView) v;
			Intent intent = new Intent(ResultScreen.this, WebviewScreen.class);
			intent.putExtra("WORD", "" + txt.getText());
			startActivity(intent);
		}
	};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultscreen);
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);

		TextView topText = (TextView) findViewById(R.id.topTextView);
		topText.setTypeface(refrenceWrapper.getTypeface(this));

		TextView scoreHeaderText = (TextView) findViewById(R.id.scoreHeaderTextView);
		scoreHeaderText.setTypeface(refrenceWrapper.getTypeface(this));

		TextView scoreText = (TextView) findViewById(R.id.scoreTextView);
		scoreText.setTypeface(refrenceWrapper.getTypeface(this));

		// This must run before saveScore, which sets the score to 0 afterwards.
		scoreText.setText("" + refrenceWrapper.getGameHandler().getGame_score());

		TextView wordsHeaderText = (TextView) findViewById(R.id.wordsHeaderTextView);
		wordsHeaderText.setTypeface(refrenceWrapper.getTypeface(this));

		TextView resultWordsText = (TextView) findViewById(R.id.resultWordsTextView);
		resultWordsText.setTypeface(refrenceWrapper.getTypeface(this));

		resultWordsText.setText(refrenceWrapper.wordString.size() + " out of 300");

		TextView wordsFoundText = (TextView) findViewById(R.id.wordsFoundTextView);
		wordsFoundText.setTypeface(refrenceWrapper.getTypeface(this));

		TextView allWordsText = (TextView) findViewById(R.id.allWordsTextView);
		allWordsText.setTypeface(refrenceWrapper.getTypeface(this));

		TextView submitPopupText = (TextView) findViewById(R.id.submitPopup);
		submitPopupText.setTypeface(refrenceWrapper.getTypeface(this));

		TextView submitPopupBodyText = (TextView) findViewById(R.id.submitPopupBody);
		submitPopupBodyText.setTypeface(refrenceWrapper.getTypeface(this));

		LinearLayout playLayout = (LinearLayout) findViewById(R.id.playLayout);
		// Tapping the play area finishes this screen and starts a new GameScreen with a slide
		// transition.
		playLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent intent = new Intent(ResultScreen.this, GameScreen.class);
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
				startActivity(intent);
			}
		});
		saveScore();
		showPopup();
		setGame();
	}

	private void showPopup() {
		// Blocks the play area until the popup is answered, because the submit listener is what
		// turns it back on.
		findViewById(R.id.playLayout).setClickable(false);
		TextView yesSubmit = (TextView) findViewById(R.id.yesSubmit);
		TextView noSubmit = (TextView) findViewById(R.id.noSubmit);
		yesSubmit.setOnClickListener(submitListner);
		noSubmit.setOnClickListener(submitListner);

	}

	/**
	 * Keeps the stored high score up to date: a stored 0 is overwritten with the current score,
	 * otherwise the score is written only if it is larger. Example: stored 40, score 30 keeps 40,
	 * while score 55 stores 55.
	 */
	private void saveScore() {
		int val = getPreferences(MODE_PRIVATE).getInt(MyConstants.SF_HIGH_SCORE_VALUE, 0);
		if (val == 0) {
			SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE)
					.edit();
			editor.putInt(MyConstants.SF_HIGH_SCORE_VALUE,
					(int) refrenceWrapper.getGameHandler().getGame_score());
			editor.commit();
		} else {
			if (refrenceWrapper.getGameHandler().getGame_score() > val) {
				SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE)
						.edit();
				editor.putInt(MyConstants.SF_HIGH_SCORE_VALUE, (int) refrenceWrapper
						.getGameHandler().getGame_score());
				editor.commit();
			}
		}
		// Resetting here means the next round starts at 0, and a later leaderboard submit sends
		// the stored high score, not this round's.
		refrenceWrapper.getGameHandler().setGame_score(0);

	}

	/**
	 * Fills the 4x4 grid in row-major order, with c counting 0 to 15 alongside i and j. Example:
	 * i=1, j=2 finds the view tagged "text12" and gives it game.grid[6].
	 */
	public void setGame() {
		Game game = refrenceWrapper.getGameHandler().getResultScreenGrid(this);

		if (game.getNullCounter()) {
			finish();
			System.gc();
			
		}
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		int c = 0;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				TextView textView = (TextView) mainLayout.findViewWithTag(
						"text" + i + "" + j);
				textView.setText(game.grid[c]);
				textView.setTypeface(refrenceWrapper.getTypeface(this));
				c++;
			}
		}
		allWords(game);
	}

	private void allWords(Game game) {

		ListView view = (ListView) findViewById(R.id.listLayout);

		// Puzzle words are shown upper-cased, unlike the found-word list below.
		Vector<String> wordsVector = getVector(game.words);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.listtext, wordsVector);
		view.setAdapter(adapter);
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (checkNetwork()) {
					TextView txt = (TextView) view;
					Intent intent = new Intent(ResultScreen.this,
							WebviewScreen.class);
					intent.putExtra("WORD", "" + txt.getText());
					startActivity(intent);
				}
			}
		});

		wordsFound(game);
	}

	private Vector<String> getVector(String[] words) {
		Vector<String> tmpVector = new Vector<String>();
		for (int i = 0; i < words.length; i++) {
			tmpVector.add(words[i].toUpperCase());
		}
		return tmpVector;

	}

	public void wordsFound(final Game gtmp) {
		
		ListView view = (ListView) findViewById(R.id.resultsLayoutSubmit);
		// The adapter is backed by the shared wordString vector itself, so it lists exactly the
		// words collected during the round.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.listtext, refrenceWrapper.wordString);
		view.setAdapter(adapter);
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (checkNetwork()) {
					TextView txt = (TextView) view;
					Intent intent = new Intent(ResultScreen.this,
							WebviewScreen.class);
					intent.putExtra("WORD", "" + txt.getText());
					startActivity(intent);
				}

			}
		});

	}
	
	

	/**
	 * Does nothing, so submitOnSignIn stays set and a later successful sign-in still submits.
	 */
	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {
		if (submitOnSignIn) {
			// Cleared before submitting so that later sign-ins in this activity do not submit
			// again.
			submitOnSignIn = false;
			int val = getPreferences(MODE_PRIVATE).getInt(
					MyConstants.SF_HIGH_SCORE_VALUE, 0);
			Games.Leaderboards.submitScore(getApiClient(),
					MyConstants.LEDERBOARD_ID,
					val);
		}
	}

	/**
	 * Returns true as soon as any network reports CONNECTED; a null manager, a null list or no
	 * connected entry gives false.
	 */
	public boolean checkNetwork() {
		boolean val = false;
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager != null) {
			NetworkInfo[] info = connManager.getAllNetworkInfo();

			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return val;

	}

}
