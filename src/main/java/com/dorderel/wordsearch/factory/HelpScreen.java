/*
 * Shows the how-to-play text in RefrenceWrapper's typeface and, on back, slides the screen out to
 * the right.
 */
package com.dorderel.wordsearch.factory;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows how to play.
 */
public class HelpScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpscreen);
		TextView helpText = (TextView) findViewById(R.id.helpText);
		helpText.setTypeface(RefrenceWrapper.getRefrenceWrapper(this).getTypeface(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Set after super so it replaces the default closing animation.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
