// Stand-in for the Chartboost ad SDK, which no registry here serves: it shows no interstitials.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

	private static Chartboost chartboost;

	public static Chartboost sharedChartboost() {
		if (chartboost == null)
			chartboost = new Chartboost();
		return chartboost;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
	}

	public void onStart(Activity activity) {
	}

	public void startSession() {
	}

	public void showInterstitial() {
	}

	public void onDestroy(Activity activity) {
	}

	/** No interstitial is ever on screen, so back is never taken here. */
	public boolean onBackPressed() {
		return false;
	}
}
