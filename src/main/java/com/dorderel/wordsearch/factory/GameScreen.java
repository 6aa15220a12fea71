/*
 * Runs a timed word-search round on a 4x4 letter grid. onCreate builds the grid from the game
 * handler's Game, places the banner and prepares the exit overlay. onResume starts the one-second
 * countdown and the looping tick sound, unless the lock screen is up, in which case an unlock
 * receiver starts them later. A drag gathers letters from the cells under the finger. On release
 * the letters are joined and checked against game.words, and each new word is listed and its
 * points added to the handler's score. selectedGrid, gameScore, the letters in wordLayout and the
 * flags exitCounter and screenTouch are shared by touch handling, the timer and the exit overlay.
 */
package com.dorderel.wordsearch.factory;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adbridge.adsdk.AdStart;
import com.adbridge.adsdk.adaptorImpl.BridgeBannerView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GameScreen extends Activity {

	BridgeBannerView banner;
	/**
	 * Indexed [row][column]; true while that cell belongs to the current drag, so each cell can
	 * join a drag only once.
	 */
	boolean[][] selectedGrid = new boolean[4][4];

	/**
	 * Screen position of mainGridLayout, filled on the first touch and refreshed each time a cell
	 * is picked.
	 */
	int[] location;
	/**
	 * Sum of the point values of the cells picked in the current drag; banked by insertWords on a
	 * new word, zeroed on every release.
	 */
	private long gameScore = 0;
	/**
	 * False while the exit overlay shows, so onTouchEvent passes events to the superclass instead
	 * of selecting cells.
	 */
	private boolean screenTouch = true;

	private Timer timer;
	private Game game;

	private RefrenceWrapper refrenceWrapper;
	/**
	 * Cell size and grid position are measured once, on the first ACTION_DOWN, after layout has
	 * sized the views.
	 */
	boolean isCordinateInitialize = false;
	/**
	 * Highlight colour for the current drag, drawn from backImage on each ACTION_DOWN and reused
	 * for the found-word overlay.
	 */
	String selectedColor = "";
	/**
	 * Set only when a cell is picked with sound on, so the "word not made" sound is skipped for
	 * releases that touched no cell.
	 */
	private boolean touchGrid = false;

	// Countdown timer values
	int sec = 00, min = 10;

	// timer color
	private String timerColor = "white";

	/**
	 * Counts ticks since the last startTimer call.
	 */
	int scoreSecCount = 0;
	String currentTimeSctring = "";
	/**
	 * Letters of the released drag, joined in pick order; emptied after every check.
	 */
	private StringBuilder ansString = new StringBuilder();

	/**
	 * Toggles between 0 and 1 to choose which of the two found-word rows receives the next word.
	 */
	private int insertCount = 0;

	// Exit
	private LinearLayout exitLayout;
	/**
	 * True while the exit overlay is open; startTimer and initSound then leave the clock and the
	 * tick sound stopped.
	 */
	private boolean exitCounter = false;

	/**
	 * Height and width of cell "text00", used as the size of every cell when hit-testing;
	 * onCreate's local width does not set this field.
	 */
	int height;

	int width;

	/**
	 * Registered in onResume and unregistered in onPause, so each resume adds exactly one
	 * receiver.
	 */
	private SoundBroadcastReceiver soundBroadcast;
	/**
	 * Looping tick sound, created by initSound and released and nulled in onPause.
	 */
	private MediaPlayer mPlayer;

	// context menu for exit
	View.OnTouchListener exitTouchListener = new View.OnTouchListener() {

		// Acts on any touch action, including the first ACTION_DOWN, so Yes or No takes effect as
		// soon as the finger lands. Calling startTimer more than once does nothing extra because
		// it returns while a timer exists. Returning false for other views leaves their events to
		// default handling.
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean consume = true;
			exitCounter = false;
			if (v.getId() == R.id.yesExit) {
				screenTouch = true;
				exitLayout.setVisibility(View.INVISIBLE);
				finish();
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
				

			} else if (v.getId() == R.id.noExit) {
				screenTouch = true;
				exitLayout.setVisibility(View.INVISIBLE);
				startTimer();
				
				if (soundFlag && mPlayer != null) {

					if (mPlayer.isPlaying() == false) {
						mPlayer.start();
					}

				}
				
			} else {
				consume = false;
			}

			return consume;
		}
	};

	// Context Menu For exit
	View.OnClickListener exitClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Same Yes/No handling as exitTouchListener, but Yes finishes without the slide
			// transition.
			exitCounter = false;
			if (v.getId() == R.id.yesExit) {
				screenTouch = true;
				exitLayout.setVisibility(View.INVISIBLE);
				finish();

			} else if (v.getId() == R.id.noExit) {
				screenTouch = true;
				exitLayout.setVisibility(View.INVISIBLE);
				startTimer();
				if (soundFlag && mPlayer != null) {

					if (mPlayer.isPlaying() == false) {
						mPlayer.start();
					}

				}

			}

		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamescreen);
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		// The found-word list lives in the shared wrapper, so it is emptied here to start each
		// round at zero found words.
		refrenceWrapper.wordString.clear();
		AdStart.setUpInGameInterstitial(this);

		TextView topText = (TextView) findViewById(R.id.topTextView);
		topText.setTypeface(refrenceWrapper.getTypeface(this));

		
		
		// A local variable, so the banner field is not assigned here.
		BridgeBannerView banner=AdStart.getBanner(this);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adLayout);
		layout.addView(banner);
		
		// Screen width in pixels; init divides it among the four columns.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;

		exitLayout = (LinearLayout) findViewById(R.id.gameExitLayout);

		init(width);
		exitInit();

	}

	private void registerBroadCast() {
		soundBroadcast = new SoundBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		// USER_PRESENT arrives when the user unlocks the device, letting the clock start after
		// onResume skipped it behind the lock screen.
		intentFilter.addAction(Intent.ACTION_USER_PRESENT);

		registerReceiver(soundBroadcast, intentFilter);
	}

	public class SoundBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Repeats what onResume does once the lock screen is dismissed. The extra start is
			// harmless, since it runs only when the player is not already playing.
			if (intent.getAction().equalsIgnoreCase(Intent.ACTION_USER_PRESENT)) {
				startTimer();
				initSound();
				if (soundFlag && exitCounter == false) {

					if (mPlayer.isPlaying() == false) {
						mPlayer.start();
					}
				}

			}

		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
			
		KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// The activity can resume behind the keyguard; the clock and sound then wait for the
		// unlock broadcast.
		boolean phoneLock = myKM.inKeyguardRestrictedInputMode();
		if (phoneLock == false) {
		
			startTimer();
			initSound();

		}
		// Registered on every resume, locked or not, to balance the unregister in onPause.
		registerBroadCast();

	}

	private void init(int _width) {

		// Four equal square cells across the screen after a converted 20-unit margin on each side;
		// e.g. width 1080 and a converted margin of 60 give (1080 − 120) / 4 = 240 px.
		int squareSize = (_width - (2 * PxToDp.pxToDpConverter(this, 20))) / 4;

		game = refrenceWrapper.getGameHandler().getGridGame(this);

		LinearLayout mainGridLayout = (LinearLayout) findViewById(R.id.mainGridLayout);

		// Flat index into game.grid, read row by row, so cell (i, j) shows grid[i * 4 + j].
		int c = 0;

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				squareSize, squareSize);

		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < 4; i++) {
			LinearLayout h_layout = new LinearLayout(this);
			h_layout.setOrientation(LinearLayout.HORIZONTAL);
			for (int j = 0; j < 4; j++) {

				FrameLayout frame = (FrameLayout) inflator.inflate(
						R.layout.cellgrid, null);
				frame.setLayoutParams(params);
				FrameLayout blockFrame = (FrameLayout) frame
						.findViewById(R.id.frameGrid);
				// Tags hold the row then the column as single digits, e.g. "block12" is row 1,
				// column 2; the selection and reset code find views through these tags.
				blockFrame.setTag("block" + i + j);
				blockFrame.setLayoutParams(param);
				TextView sideText = (TextView) frame.findViewById(R.id.sideHero);
				sideText.setTextColor(Color.BLACK);
				sideText.setTag("side" + i + j);
				
				// The small corner number is the cell's point value. getSelectedGrid parses it
				// back to an int for the score.
				sideText.setTextSize(PxToDp.pxToDpConverter(this, refrenceWrapper.getScreendisplay(this).getSideSize()));
				sideText.setText("" + getCharactervalue(game.grid[c]));
				
				
				TextView text = (TextView) frame.findViewById(R.id.textViewGrid);
				text.setText(game.grid[c]);
				text.setLayoutParams(param);
				text.setTextSize(PxToDp.pxToDpConverter(this, refrenceWrapper
						.getScreendisplay(this).getTextSize()));
				text.setTextColor(Color.BLACK);
				text.setTypeface(refrenceWrapper.getTypeface(this));
				text.setTag("text" + i + j);
				text.setGravity(Gravity.CENTER);

				h_layout.addView(frame);
				c++;

			}
			mainGridLayout.addView(h_layout);

		}

	}

	/**
	 * Sums Character.getNumericValue over a one- or two-character cell, so letters count 10 to 35
	 * regardless of case, then maps the sum to points. A–F give 3, G–L 4, M–R 5, S–X 6, Y–Z 7.
	 * Longer strings stay at 0 and score 3, while two-letter sums of 36 or more score 9; e.g. "K"
	 * is 20 and scores 4, "Qu" is 26 + 30 = 56 and scores 9.
	 */
	private int getCharactervalue(String gridValue) {
		
		int value=0;
		
		if(gridValue.length()==1){
			Log.e("Values", gridValue+"---"+Character.getNumericValue(gridValue.charAt(0)));
			value=Character.getNumericValue(gridValue.charAt(0));
		}else if(gridValue.length()==2){
			value=Character.getNumericValue(gridValue.charAt(0))+Character.getNumericValue(gridValue.charAt(1));
		}
		
		if(value<16){
			value=3; 
		}else if(value>=16 && value<22){
			value=4; 
		}else if(value>=22 && value <28){
			value=5;
		}else if(value>=28 && value <34){
			value=6;
		}else if(value>=34 && value <36){
			value=7;
		}else{
			value=9;
		}
		
		
		return value;
	}

	 /**
	  * Highlight colours; one is drawn at random for each drag.
	  */
	 static String[] backImage = { "#e8df78", "#b1b04d", "#8392ff", "#79f4a0",
			"#91ea68", "#f1b962", "#f8957d", "#b8e775", "#a3ca63", "#6f98e5",
			"#9687fb", "#eb87c5", "#af84ea", "#7796e7", "#e67070", "#da78e8",
			"#6cb0e5", "#74cbe6", "#7ae8be" };

	/**
	 * Uniform pick over the whole array.
	 */
	public static String getBackImage() {
		Random r = new Random();
		int index = r.nextInt(backImage.length);
		return backImage[index];

	}
	
	
	 /**
	  * Receives only touches that no child view consumed. getAction is compared unmasked, so
	  * second-finger pointer actions fall through to the superclass.
	  */
	 @Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean consume = true;

		if (screenTouch) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Geometry is measured before the hit test because getSelectedGrid reads location,
				// width and height.
				initCordinates();
				selectedColor = getBackImage();
				getSelectedGrid((int) event.getX(), (int) event.getY());

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				getSelectedGrid((int) event.getX(), (int) event.getY());

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				// Checks the word first, because checkMatchedWords reads the letter views that the
				// lines below then remove.
				checkMatchedWords();

				
				returnToPreviousState();
				// Drops the points of a drag that produced no new word.
				gameScore = 0;

				
				 LinearLayout linearLayout = (LinearLayout)
				 findViewById(R.id.wordLayout);
				 linearLayout.setVisibility(View.VISIBLE);
				 
				 if(linearLayout.getChildCount()!=0){
					 linearLayout.removeAllViews();
				 }

			} else {
				consume = super.onTouchEvent(event);
			}
		} else {
			consume = super.onTouchEvent(event);
		}

		return consume;

	}

	public void initCordinates() {

		if (!isCordinateInitialize) {

			isCordinateInitialize = true;

			location = new int[2];

			LinearLayout mainGridLayout = (LinearLayout) findViewById(R.id.mainGridLayout);

			mainGridLayout.getLocationOnScreen(location);

			TextView text = (TextView) mainGridLayout.findViewWithTag("text"
					+ "00");

			height = text.getHeight();
			width = text.getWidth();


		}

	}

	public void getSelectedGrid(int x, int y) {

		// Outer loop walks columns by x and inner loop walks rows by y, so iFound ends as the row
		// and jFound as the column. With location (0, 300), 240-px cells and a touch at (500,
		// 700), column 2 matches (495 ≤ 500 < 705) and row 1 matches (555 ≤ 700 < 765), giving
		// "text12". A touch at x = 485 lies in the dead band and selects nothing.
		int x_d = location[0];
		int y_d = location[1];

		int iFound = -1;
		int jFound = -1;
		// A 15px margin inside each cell is ignored so diagonal drags don't hit neighbours
		for (int i = 0; i < 4; i++) {

			if (x >= (i * width) + x_d + 15 && x < (x_d + (i + 1) * width) - 15) {

				for (int j = 0; j < 4; j++) {

					if (y >= (j * height) + y_d + 15 && y < (y_d + (j + 1) * height) - 15) {

						iFound = j;
						jFound = i;
						break;

					}

				}

				// Column ranges do not overlap, so once a row is found the search ends.
				if (jFound != -1) {

					break;
				}
			}

		}

		if (iFound != -1 && jFound != -1) {

			// Dragging back over a picked cell adds neither its letter nor its points again. Any
			// touched cell is added, with no adjacency check.
			if (!selectedGrid[iFound][jFound]) {

				selectedGrid[iFound][jFound] = true;

				if (soundFlag) {
					refrenceWrapper.getSoundManager().playSound(MyConstants.SOUND_CHARACTER_TOUCH);
					touchGrid = true;
				}
				
				LinearLayout mainGridLayout1 = (LinearLayout) findViewById(R.id.mainGridLayout);

				mainGridLayout1.getLocationOnScreen(location);

				TextView t = (TextView) mainGridLayout1
						.findViewWithTag("text" + iFound + jFound);

			
				// Cell grows to 1.25 and stays there through fillAfter, until
				// returnToPreviousState scales it back.
				ScaleAnimation animation = new ScaleAnimation(1f, 1.25f, 1f,
						1.25f, Animation.RELATIVE_TO_SELF, .5f,
						Animation.RELATIVE_TO_SELF, .5f);
				animation.setDuration(500);
				animation.setInterpolator(new BounceInterpolator());
				animation.setFillAfter(true);
				t.startAnimation(animation);

				FrameLayout fl = (FrameLayout) mainGridLayout1
						.findViewWithTag("block" + iFound + jFound);

				fl.setBackgroundColor(Color.parseColor(selectedColor));

				AlphaAnimation aa = new AlphaAnimation(0f, 1f);
				aa.setDuration(500);

				fl.startAnimation(aa);

				TextView sideText = (TextView) mainGridLayout1
						.findViewWithTag("side" + iFound + jFound);

			
				// The side text always holds the integer written by init, so the parse sees digits
				// only.
				gameScore = gameScore+Integer.parseInt(sideText.getText().toString());
				

				// Letters are appended in pick order, and checkMatchedWords joins them in that
				// order.
				addTextView("" + t.getText());
			}
		}

		

	}

	/**
	 * Shows the picked letter in wordLayout with a bounce and fade-in; these child views are the
	 * source of the word checked on release.
	 */
	public void addTextView(String str) {

		

		Log.e("Inside", "" + str);

		LinearLayout linLayout = (LinearLayout) findViewById(R.id.wordLayout);
		linLayout.setVisibility(View.VISIBLE);
		TextView newText = new TextView(this);
		LayoutParams linParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		newText.setLayoutParams(linParams);
		newText.setText("" + str);
		newText.setTextColor(Color.parseColor("#000000"));
		newText.setTextSize(40);
		newText.setTypeface(refrenceWrapper.getTypeface(this));
		

		linLayout.addView(newText);

		AnimationSet aSet = new AnimationSet(true);

		ScaleAnimation animation = new ScaleAnimation(.75f, 1f, .75f, 1f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);
		animation.setDuration(500);
		animation.setInterpolator(new BounceInterpolator());
		animation.setFillAfter(true);
		aSet.addAnimation(animation);

		AlphaAnimation aa = new AlphaAnimation(0f, 1f);
		aa.setDuration(500);
		aa.setFillAfter(true);

		aSet.addAnimation(aa);

		aSet.setFillAfter(true);

		newText.startAnimation(aSet);
	}

	/**
	 * Clears every cell marked in selectedGrid, reversing its 1.25 scale and restoring the white
	 * background, so the next drag starts from an empty selection.
	 */
	public void returnToPreviousState() {

		touchGrid = false;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {

				if (selectedGrid[i][j]) {
					selectedGrid[i][j] = false;

					LinearLayout mainGridLayout1 = (LinearLayout) findViewById(R.id.mainGridLayout);

					mainGridLayout1.getLocationOnScreen(location);

					TextView t = (TextView) mainGridLayout1
							.findViewWithTag("text" + i + j);

					
					ScaleAnimation animation = new ScaleAnimation(1.25f, 1f,
							1.25f, 1f, Animation.RELATIVE_TO_SELF, .5f,
							Animation.RELATIVE_TO_SELF, .5f);
					animation.setDuration(500);
					animation.setInterpolator(new BounceInterpolator());
					animation.setFillAfter(true);
					t.startAnimation(animation);

					FrameLayout fl = (FrameLayout) mainGridLayout1
							.findViewWithTag("block" + i + j);

					fl.setBackgroundColor(Color.WHITE);

				}
			}
		}
	}

	/**
	 * Does nothing if a timer already runs, so calls from onResume, the unlock receiver and the
	 * exit dialog never stack timers, and while the exit overlay shows, so that a paused game
	 * stays paused. scoreSecCount restarts on every call.
	 */
	public void startTimer() {

		scoreSecCount = 0;
		if (timer == null && exitCounter == false) {
			timer = new Timer("DigitalClock");

			final TextView timerView = (TextView) findViewById(R.id.topTextViewTimer);

			// The tick decrements sec first, so getCurrentTimeString sees the new value and can
			// borrow a minute.
			final Runnable updateTask = new Runnable() {

				@Override
				public void run() {
					sec--;
					timerView.setText(getCurrentTimeString());
					timerView.setTextColor(Color.parseColor(timerColor));
				}
			};

			// TimerTask runs on the timer thread, so view updates are posted to the UI thread. A
			// delay of 0 makes the first tick fire at once, so each restart removes a second
			// straight away.
			timer.scheduleAtFixedRate(new TimerTask() {

				@Override
				public void run() {

					runOnUiThread(updateTask);
				}

			}, 0, 1000);

		}

	}

	/**
	 * Runs on each tick. Seconds count down 60 to 1 within each minute and 0 is never shown: from
	 * 10:00 the first tick makes sec −1, borrows a minute and shows "09:60". After "00:01", sec
	 * hits 0, min becomes −1 and gameFinish runs.
	 */
	protected String getCurrentTimeString() {

		scoreSecCount++;

		if (sec <= 0) {
			min--;
			sec = 60;
		}

		String minString = "0" + min;
		String secString = "" + sec;

		if (sec < 10) {
			secString = "0" + sec;
		}
		if (min < 10) {
			// Math.abs keeps the text two digits when min has gone to −1 on the final tick.
			minString = "0" + Math.abs(min);

		}
		if (min < 0) {

			
			gameFinish();

		}
		currentTimeSctring = minString + ":" + secString;

		// Last minute: show the timer in red
		if (currentTimeSctring.equalsIgnoreCase("00:60")) {

			timerColor = "red";

		}

		return minString + ":" + secString;

	}

	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			// Nulling the timer is what lets startTimer create a new one; repeated calls leave it
			// null.
			timer = null;
		}
		System.gc();
	}

	/**
	 * Reached from a tick on the UI thread. Stopping the timer ends the ticks, and the score
	 * already banked in the game handler is what carries over to ResultScreen.
	 */
	public void gameFinish() {

		gameScore = 0;
		stopTimer();
		finish();

		Intent intent = new Intent(this, ResultScreen.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		finish();

	}

	private void checkMatchedWords() {

		boolean matchSound = false;

		LinearLayout linLayout = (LinearLayout) findViewById(R.id.wordLayout);

		// Joins the letters of wordLayout in pick order and stops their animations.
		for (int i = 0; i < linLayout.getChildCount(); i++) {
			ansString.append(((TextView) linLayout.getChildAt(i)).getText());
			((TextView) linLayout.getChildAt(i)).clearAnimation();
		}

		for (int i = 0; i < game.words.length; i++) {

			if (ansString.toString().equalsIgnoreCase(game.words[i])) {

				// Only the first equal word, ignoring case, is passed on. ansString is still full
				// here because insertWords hands it to animationStart before it is cleared below.
				matchSound = insertWords(ansString.toString(), matchSound);

			
				break;
			}
		}

		ansString.delete(0, ansString.length());

		// Covers both a non-word and a word already found, since insertWords then returns false.
		if (!matchSound) {
			if (touchGrid && soundFlag) {
				refrenceWrapper.getSoundManager().playSound(MyConstants.SOUND_WORD_NOT_MADE);
			}
		}

	}

	/**
	 * Flashes the found word in the drag's colour at the centre of fakeLayout. setAnimation starts
	 * it at the next draw. Its start hides wordLayout, and its end removes the overlay text and
	 * any letters left, then shows wordLayout again.
	 */
	private void animationStart(final String string) {

		final RelativeLayout fake = (RelativeLayout) findViewById(R.id.fakeLayout);
		RelativeLayout.LayoutParams linParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		linParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		final TextView newText = new TextView(this);
		newText.setShadowLayer(2f, 2f, 2f, Color.BLACK);
		newText.setText("" + string);
		newText.setTextSize(40);
		newText.setTextColor(Color.parseColor(selectedColor));
		newText.setGravity(Gravity.CENTER);
		newText.setLayoutParams(linParams);

		fake.addView(newText);

	
		ScaleAnimation animation = new ScaleAnimation(1f, 1.25f, 1f, 1.25f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);
		animation.setDuration(500);
		animation.setInterpolator(new BounceInterpolator());
		animation.setFillAfter(true);

		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				LinearLayout linLayout = (LinearLayout) findViewById(R.id.wordLayout);
				Log.e("Animation Start", "" + linLayout.getChildCount());
				for (int i = 0; i < linLayout.getChildCount(); i++) {
					((TextView) linLayout.getChildAt(i)).clearAnimation();
				}

				linLayout.setVisibility(View.GONE);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				fake.removeView(newText);

				LinearLayout linLayout = (LinearLayout) findViewById(R.id.wordLayout);
				Log.e("Animation End", "" + linLayout.getChildCount());
				if (linLayout.getChildCount() > 0) {

					linLayout.removeAllViews();

				}
				linLayout.setVisibility(View.VISIBLE);

			}
		});

		newText.setAnimation(animation);
	}

	/**
	 * Only words not yet in the shared list count. Returns true after playing the success sound,
	 * lists the word at the front of the current row, updates the found count and banks gameScore.
	 * A repeat returns the flag unchanged and banks nothing.
	 */
	private boolean insertWords(String str, boolean matchSound) {

		if (!refrenceWrapper.wordString.contains(str)) {
			
			matchSound=true;

			if (soundFlag) {
				refrenceWrapper.getSoundManager().playSound(MyConstants.SOUND_WORD_MADE);
			}

			// Found words alternate between the two rows

			if (insertCount == 0) {

				LinearLayout linLayout = (LinearLayout) findViewById(R.id.insertedRowOne);

				TextView newText = new TextView(this);
				newText.setTextColor(Color.BLACK);
				newText.setText("" + str);
				newText.setTextSize(refrenceWrapper.getScreendisplay(this)
						.getListText());
				newText.setGravity(Gravity.CENTER);

				linLayout.addView(newText, 0);

				refrenceWrapper.wordString.add(str);

				insertCount = 1;

			} else {
				LinearLayout linLayout = (LinearLayout) findViewById(R.id.insertedRowTwo);

				TextView newText = new TextView(this);

				newText.setTextColor(Color.BLACK);
				newText.setTextSize(refrenceWrapper.getScreendisplay(this)
						.getListText());
				newText.setText("" + str);
				newText.setGravity(Gravity.CENTER);

				linLayout.addView(newText, 0);

				refrenceWrapper.wordString.add(str);

				insertCount = 0;
			}

			animationStart(ansString.toString());

			TextView newText = (TextView) findViewById(R.id.topTextViewWordFound);
			// Found-word counter shown against a fixed total of 300.
			newText.setText(refrenceWrapper.wordString.size() + "/300");

			refrenceWrapper.getGameHandler().setGame_score(refrenceWrapper.getGameHandler().getGame_score() + gameScore);
			gameScore = 0;

		}
		
		return matchSound;
	}

	@Override
	public void onBackPressed() {
		// An interstitial is requested on every back press, whether the overlay opens or closes.
		AdStart.showInterstitial();
		// Back toggles the overlay. The first press pauses the clock, sound and grid touches; the
		// second resumes them, just as No does.
		if(exitCounter==false){
		exitCounter = true;
		exitLayout.setVisibility(View.VISIBLE);
		screenTouch = false;
		stopTimer();
		if (soundFlag && mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.pause();
			}
		}

		}else{
			exitCounter=false;
			screenTouch=true;
			exitLayout.setVisibility(View.GONE);
			startTimer();
			if (soundFlag && mPlayer != null) {

				if (mPlayer.isPlaying() == false) {
					mPlayer.start();
				}

			}
		}

	}

	/**
	 * Applies the shared typeface to the overlay texts and attaches exitTouchListener to Yes and
	 * No.
	 */
	private void exitInit() {


		TextView header = (TextView) findViewById(R.id.exitHeader);
		header.setTypeface(refrenceWrapper.getTypeface(this));

		

		TextView body = (TextView) findViewById(R.id.exitQuitBody);
		body.setTypeface(refrenceWrapper.getTypeface(this));

		

		TextView yesExit = (TextView) findViewById(R.id.yesExit);
		yesExit.setTypeface(refrenceWrapper.getTypeface(this));

		

		TextView noExit = (TextView) findViewById(R.id.noExit);
		noExit.setTypeface(refrenceWrapper.getTypeface(this));

		
		yesExit.setOnTouchListener(exitTouchListener);
		noExit.setOnTouchListener(exitTouchListener);

	}

	@Override
	protected void onPause() {

		// Pairs with registerBroadCast in onResume; onResume must run first, or no receiver is
		// registered.
		unregisterReceiver(soundBroadcast);

		stopTimer();

		if (soundFlag && mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			// Released here, paused or playing; null until initSound makes the next one.
			mPlayer.release();
			mPlayer = null;
		}

		super.onPause();
	}

	/**
	 * Starts true and is reloaded from preferences by each initSound call.
	 */
	private boolean soundFlag = true;

	/**
	 * The sound preference defaults to on when no value has been saved. The looping MediaPlayer is
	 * made when none is held, at first or after onPause released it; it does not start while the
	 * exit overlay shows.
	 */
	public void initSound() {

		SharedPreferences sharedPreference = getSharedPreferences(
				getPackageName(), MODE_PRIVATE);

		// Reads the preferences file named after the package.
		soundFlag = sharedPreference.getBoolean(MyConstants.SF_SOUND_STATUS, true);

		if (soundFlag) {
			if (mPlayer == null) {
				mPlayer = MediaPlayer.create(this, R.raw.tick_tock);
				mPlayer.setLooping(true);
			}

			if (mPlayer.isPlaying() == false && exitCounter == false) {
				mPlayer.start();
			}

		}

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Requests an interstitial on every start, including a return from the background.
		AdStart.showInterstitial();
	}

}
