/*
 * Shows four game-type choices that slide in from the right one after another, and opens the game
 * screen for whichever is tapped. onCreate hides the four rows, gives them their font and click
 * listener, starts the first slide and sets aniDone to 1. Each finished slide reaches
 * onAnimationEnd, which uses aniDone to start the next row and advance the counter, and stops
 * after the fourth. A tap plays the button sound if the saved sound setting allows it, stores the
 * chosen game type on the shared game handler, and starts GameScreen with a slide transition.
 */
package com.dorderel.wordsearch.factory;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adbridge.adsdk.AdStart;
import com.adbridge.adsdk.adaptorImpl.BridgeBannerView;

public class TypeSelectionScreen extends Activity implements
		Animation.AnimationListener {

	private RefrenceWrapper refrenceWrapper;
	private LinearLayout normal1;
	private LinearLayout normal2;
	private LinearLayout normal3;
	private LinearLayout normal4;

	/**
	 * Which row was last set sliding, from 1 to 4; any value outside 1 to 3 makes onAnimationEnd
	 * start nothing, which ends the chain.
	 */
	private int aniDone = 0;
	/**
	 * Screen width in pixels, used as the start offset so each row begins fully off-screen to the
	 * right.
	 */
	private int widhtScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.typeselectionscreen);
		widhtScreen = getResources().getDisplayMetrics().widthPixels;
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		normal1 = (LinearLayout) findViewById(R.id.normal1);
		normal1.setOnClickListener(onClickListener);
		// Each row is hidden so it does not show at its final spot before its own slide starts.
		normal1.setVisibility(View.INVISIBLE);

		normal2 = (LinearLayout) findViewById(R.id.normal2);
		normal2.setOnClickListener(onClickListener);
		normal2.setVisibility(View.INVISIBLE);

		normal3 = (LinearLayout) findViewById(R.id.normal3);
		normal3.setOnClickListener(onClickListener);
		normal3.setVisibility(View.INVISIBLE);

		normal4 = (LinearLayout) findViewById(R.id.normal4);
		normal4.setOnClickListener(onClickListener);
		normal4.setVisibility(View.INVISIBLE);

		getAnimationTranslate(normal1, 700);
		// Set after the slide is started, which is safe because its end callback runs later on the
		// UI thread and will then see 1 and start the second row.
		aniDone = 1;

		TextView txtTop = (TextView) findViewById(R.id.topTextView);
		txtTop.setTypeface(refrenceWrapper.getTypeface(this));

		TextView txtType1 = (TextView) findViewById(R.id.type1TextView1);
		txtType1.setTypeface(refrenceWrapper.getTypeface(this));
		TextView txtType2 = (TextView) findViewById(R.id.type1TextView2);
		txtType2.setTypeface(refrenceWrapper.getTypeface(this));
		txtType1 = (TextView) findViewById(R.id.type2TextView1);
		txtType1.setTypeface(refrenceWrapper.getTypeface(this));
		txtType2 = (TextView) findViewById(R.id.type2TextView2);
		txtType2.setTypeface(refrenceWrapper.getTypeface(this));

		txtType1 = (TextView) findViewById(R.id.type3TextView1);
		txtType1.setTypeface(refrenceWrapper.getTypeface(this));
		txtType2 = (TextView) findViewById(R.id.type3TextView2);
		txtType2.setTypeface(refrenceWrapper.getTypeface(this));

		txtType1 = (TextView) findViewById(R.id.type4TextView1);
		txtType1.setTypeface(refrenceWrapper.getTypeface(this));
		txtType2 = (TextView) findViewById(R.id.type4TextView2);
		txtType2.setTypeface(refrenceWrapper.getTypeface(this));

		// @Adbridge: Banner - Start
		BridgeBannerView baner = AdStart.getBanner(this);
		RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.adLayout);
		adsLayout.addView(baner);
		// @Adbridge: End

	}

	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The setting is read again on every tap and defaults to true, so sound plays until it
			// has been saved as off.
			SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
			boolean soundFlag = prefs.getBoolean(MyConstants.SF_SOUND_STATUS, true);
			if (soundFlag) {
				refrenceWrapper.getSoundManager().playSound(MyConstants.SOUND_BUTTON_TOUCH);
			}

			// The four branches differ only in the game type they store; a view with any other id
			// just plays the sound.
			if (R.id.normal1 == v.getId()) {
				refrenceWrapper.getGameHandler().setCurrentGame(
						TypeSelectionScreen.this, GameHandler.BASIC);
				startActivity(new Intent(TypeSelectionScreen.this,
						GameScreen.class));
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
			} else if (R.id.normal2 == v.getId()) {
				refrenceWrapper.getGameHandler().setCurrentGame(
						TypeSelectionScreen.this, GameHandler.TWOINONE);
				startActivity(new Intent(TypeSelectionScreen.this,
						GameScreen.class));
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
			} else if (R.id.normal3 == v.getId()) {
				refrenceWrapper.getGameHandler().setCurrentGame(
						TypeSelectionScreen.this, GameHandler.STARTWITH);
				startActivity(new Intent(TypeSelectionScreen.this,
						GameScreen.class));
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
			} else if (R.id.normal4 == v.getId()) {
				refrenceWrapper.getGameHandler().setCurrentGame(
						TypeSelectionScreen.this, GameHandler.ENDSWITH);
				startActivity(new Intent(TypeSelectionScreen.this,
						GameScreen.class));
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
			}
		}
	};

	private TranslateAnimation getAnimationTranslate(View v, long speed) {

		// Slides along x only, from the full width to just left of the laid-out spot: with a width
		// of 1080 px the row moves from 1080 to -8.64 px. Fill-after holds that end offset, and
		// the listener lets each end start the next row.
		TranslateAnimation animation = new TranslateAnimation(widhtScreen,
				-(widhtScreen * 0.008f), 0, 0);
		animation.setDuration(speed);
		animation.setFillAfter(true);
		animation.setFillEnabled(true);
		animation.setAnimationListener(this);
		v.startAnimation(animation);
		return animation;

	}

	/**
	 * Closes the screen with the reverse of the forward slide, so going back mirrors the way in.
	 */
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// slide in the next option once the previous one has finished
		switch (aniDone) {
		case 1:
			getAnimationTranslate(normal2, 300);
			aniDone = 2;
			break;
		case 2:
			getAnimationTranslate(normal3, 300);
			aniDone = 3;
			break;
		case 3:
			getAnimationTranslate(normal4, 300);
			aniDone = 4;
			break;
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
