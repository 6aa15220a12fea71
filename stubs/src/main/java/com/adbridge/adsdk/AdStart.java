// Stand-in for the AdBridge ad SDK, which no registry here serves: it shows a placeholder banner
// and no interstitials.
package com.adbridge.adsdk;

import android.app.Activity;

import com.adbridge.adsdk.adaptorImpl.BridgeBannerView;

public class AdStart {

	public enum StoreType { GOOGLE }

	public static void initialize(Activity activity, String appName, StoreType storeType) {
	}

	public static void setUpInGameInterstitial(Activity activity) {
	}

	public static BridgeBannerView getBanner(Activity activity) {
		return new BridgeBannerView(activity);
	}

	public static void showInGameInterstitial() {
	}

	public static void showInterstitial() {
	}
}
